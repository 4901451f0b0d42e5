/*
 * Wraps a CropBrand for an Android Parcel and defines its wire layout: identity key, then
 * cropTypeId, name and id. write records each brand in the IdentityCollection it is given, so when
 * Crop$$Parcelable passes its own map in, a brand shared by several crops is written once and then
 * as a key. read mirrors that order exactly and rebuilds one instance per key.
 */
package com.calnerix.fieldnet.data.model.cropzones;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CropBrand$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.cropzones.CropBrand>
{

    private com.calnerix.fieldnet.data.model.cropzones.CropBrand cropBrand$$0;
    public final static Creator<CropBrand$$Parcelable> CREATOR = new Creator<CropBrand$$Parcelable>() {


        public CropBrand$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new CropBrand$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public CropBrand$$Parcelable[] newArray(int size) {
            return new CropBrand$$Parcelable[size] ;
        }

    }
    ;

    public CropBrand$$Parcelable(com.calnerix.fieldnet.data.model.cropzones.CropBrand cropBrand$$2) {
        super();
        this.cropBrand$$0 = cropBrand$$2;
    }

    public int describeContents() {
        // 0 says the contents hold no file descriptors or other special objects.
        return  0;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(cropBrand$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.calnerix.fieldnet.data.model.cropzones.CropBrand cropBrand$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // getKey returns -1 only for a brand not yet written in this pass; otherwise the key alone
        // is written.
        int identity$$0 = identityMap$$0 .getKey(cropBrand$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(cropBrand$$1));
            // Example: cropTypeId null, name "Late", id 4 writes key, -1, "Late", 1, 4.
            if (cropBrand$$1 .cropTypeId == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(cropBrand$$1 .cropTypeId);
            }
            // Strings carry no marker; a null name is left to Parcel.writeString.
            parcel$$2 .writeString(cropBrand$$1 .name);
            if (cropBrand$$1 .id == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(cropBrand$$1 .id);
            }
        }
    }

    @Override
    public com.calnerix.fieldnet.data.model.cropzones.CropBrand getParcel() {
        return cropBrand$$0;
    }

    public static com.calnerix.fieldnet.data.model.cropzones.CropBrand read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // A reserved key aborts with ParcelerRuntimeException; any other known key returns the
        // existing brand.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.calnerix.fieldnet.data.model.cropzones.CropBrand) identityMap$$1 .get(identity$$1));
        } else {
            // Reserving and filling a slot before the fields keeps the map's keys in step with
            // write's numbering.
            int reserved$$0 = identityMap$$1 .reserve();
            com.calnerix.fieldnet.data.model.cropzones.CropBrand cropBrand$$0 = new com.calnerix.fieldnet.data.model.cropzones.CropBrand();
            identityMap$$1 .put(reserved$$0, cropBrand$$0);
            Integer cropTypeId$$0;
            // A negative marker is null; otherwise the next int is cropTypeId.
            if (parcel$$3 .readInt()<0) {
                cropTypeId$$0 = null;
            } else {
                cropTypeId$$0 = parcel$$3 .readInt();
            }
            cropBrand$$0 .cropTypeId = cropTypeId$$0;
            cropBrand$$0 .name = parcel$$3 .readString();
            Integer id$$0;
            if (parcel$$3 .readInt()<0) {
                id$$0 = null;
            } else {
                id$$0 = parcel$$3 .readInt();
            }
            cropBrand$$0 .id = id$$0;
            // The brand is also stored under the key from the parcel, which later back-references
            // look up.
            identityMap$$1 .put(identity$$1, cropBrand$$0);
            return cropBrand$$0;
        }
    }

}
