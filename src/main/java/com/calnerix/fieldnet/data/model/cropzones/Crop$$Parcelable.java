/*
 * Wraps a Crop for passing through an Android Parcel and lays out its fields, including a nested
 * CropBrand and CropType. write and read walk the same field order: cropBrandId, cropBrand,
 * cropVariety, cropTypeId, id, cropType, relativeMaturity, growingDegreeUnits. Nested objects are
 * handed to their own wrappers' static write and read with the same IdentityCollection. An object
 * reached twice in one pass is therefore written once and then only by key. Any change to the
 * order on one side must be made on the other, or every later value is read from the wrong
 * position.
 */
package com.calnerix.fieldnet.data.model.cropzones;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Crop$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.cropzones.Crop>
{

    private com.calnerix.fieldnet.data.model.cropzones.Crop crop$$0;
    public final static Creator<Crop$$Parcelable> CREATOR = new Creator<Crop$$Parcelable>() {


        public Crop$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Crop$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public Crop$$Parcelable[] newArray(int size) {
            return new Crop$$Parcelable[size] ;
        }

    }
    ;

    public Crop$$Parcelable(com.calnerix.fieldnet.data.model.cropzones.Crop crop$$2) {
        super();
        this.crop$$0 = crop$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        // Each top-level write starts its own identity map, so keys from one parcel never leak
        // into another.
        write(crop$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.calnerix.fieldnet.data.model.cropzones.Crop crop$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 means this crop has not been written yet in this pass; any other key is sent alone
        // and the fields are skipped.
        int identity$$0 = identityMap$$0 .getKey(crop$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(crop$$1));
            // Boxed numbers use a marker int: -1 for null, else 1 then the value, so a cropBrandId
            // of 12 writes 1, 12.
            if (crop$$1 .cropBrandId == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(crop$$1 .cropBrandId);
            }
            // The brand is written inline at this point through its own wrapper, sharing the
            // identity map, so a brand already seen costs only its key.
            CropBrand$$Parcelable.write(crop$$1 .cropBrand, parcel$$2, flags, identityMap$$0);
            parcel$$2 .writeString(crop$$1 .cropVariety);
            if (crop$$1 .cropTypeId == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(crop$$1 .cropTypeId);
            }
            // id is a boxed Integer here, so it too takes the marker, unlike the primitive id in
            // Account.
            if (crop$$1 .id == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(crop$$1 .id);
            }
            CropType$$Parcelable.write(crop$$1 .cropType, parcel$$2, flags, identityMap$$0);
            if (crop$$1 .relativeMaturity == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(crop$$1 .relativeMaturity);
            }
            // The marker stays an int even though the value after it is a double.
            if (crop$$1 .growingDegreeUnits == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeDouble(crop$$1 .growingDegreeUnits);
            }
        }
    }

    @Override
    public com.calnerix.fieldnet.data.model.cropzones.Crop getParcel() {
        return crop$$0;
    }

    public static com.calnerix.fieldnet.data.model.cropzones.Crop read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // A known key is a back-reference; a reserved key throws, and any other returns the crop
        // built earlier.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.calnerix.fieldnet.data.model.cropzones.Crop) identityMap$$1 .get(identity$$1));
        } else {
            // Registering the blank crop before its fields lets nested brand and type reads share
            // the same map.
            int reserved$$0 = identityMap$$1 .reserve();
            com.calnerix.fieldnet.data.model.cropzones.Crop crop$$0 = new com.calnerix.fieldnet.data.model.cropzones.Crop();
            identityMap$$1 .put(reserved$$0, crop$$0);
            Integer cropBrandId$$0;
            if (parcel$$3 .readInt()<0) {
                cropBrandId$$0 = null;
            } else {
                cropBrandId$$0 = parcel$$3 .readInt();
            }
            crop$$0 .cropBrandId = cropBrandId$$0;
            // The brand is read at the same place write put it, between cropBrandId and
            // cropVariety.
            crop$$0 .cropBrand = CropBrand$$Parcelable.read(parcel$$3, identityMap$$1);
            crop$$0 .cropVariety = parcel$$3 .readString();
            Integer cropTypeId$$0;
            if (parcel$$3 .readInt()<0) {
                cropTypeId$$0 = null;
            } else {
                cropTypeId$$0 = parcel$$3 .readInt();
            }
            crop$$0 .cropTypeId = cropTypeId$$0;
            Integer id$$0;
            if (parcel$$3 .readInt()<0) {
                id$$0 = null;
            } else {
                id$$0 = parcel$$3 .readInt();
            }
            crop$$0 .id = id$$0;
            crop$$0 .cropType = CropType$$Parcelable.read(parcel$$3, identityMap$$1);
            Integer relativeMaturity$$0;
            if (parcel$$3 .readInt()<0) {
                relativeMaturity$$0 = null;
            } else {
                relativeMaturity$$0 = parcel$$3 .readInt();
            }
            crop$$0 .relativeMaturity = relativeMaturity$$0;
            Double growingDegreeUnits$$0;
            // A negative marker gives null; otherwise a double, not an int, follows.
            if (parcel$$3 .readInt()<0) {
                growingDegreeUnits$$0 = null;
            } else {
                growingDegreeUnits$$0 = parcel$$3 .readDouble();
            }
            crop$$0 .growingDegreeUnits = growingDegreeUnits$$0;
            // Filed under the key read from the parcel so later back-references resolve to this
            // instance.
            identityMap$$1 .put(identity$$1, crop$$0);
            return crop$$0;
        }
    }

}
