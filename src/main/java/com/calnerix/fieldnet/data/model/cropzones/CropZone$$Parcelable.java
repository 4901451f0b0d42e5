/*
 * Wraps a CropZone for an Android Parcel, writing an identity key and then geometry, id, type and
 * properties. The geometry and properties objects go through Geometry$$Parcelable and
 * ZoneProperties$$Parcelable with the same IdentityCollection, so the whole object graph shares
 * one key space. GeoJson$$Parcelable calls these static routines for each feature in its list.
 * read must take the fields in the same order write puts them.
 */
package com.calnerix.fieldnet.data.model.cropzones;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CropZone$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.cropzones.CropZone>
{

    private com.calnerix.fieldnet.data.model.cropzones.CropZone cropZone$$0;
    public final static Creator<CropZone$$Parcelable> CREATOR = new Creator<CropZone$$Parcelable>() {


        public CropZone$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new CropZone$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public CropZone$$Parcelable[] newArray(int size) {
            return new CropZone$$Parcelable[size] ;
        }

    }
    ;

    public CropZone$$Parcelable(com.calnerix.fieldnet.data.model.cropzones.CropZone cropZone$$2) {
        super();
        this.cropZone$$0 = cropZone$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        // Each top-level write begins with an empty identity map.
        write(cropZone$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.calnerix.fieldnet.data.model.cropzones.CropZone cropZone$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 means the zone has not been written in this pass; any other key is sent alone as a
        // back-reference.
        int identity$$0 = identityMap$$0 .getKey(cropZone$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(cropZone$$1));
            // Geometry is written inline before the strings; read takes it back at the same
            // position.
            Geometry$$Parcelable.write(cropZone$$1 .geometry, parcel$$2, flags, identityMap$$0);
            // id and type are Strings here, written without null markers.
            parcel$$2 .writeString(cropZone$$1 .id);
            parcel$$2 .writeString(cropZone$$1 .type);
            ZoneProperties$$Parcelable.write(cropZone$$1 .properties, parcel$$2, flags, identityMap$$0);
        }
    }

    @Override
    public com.calnerix.fieldnet.data.model.cropzones.CropZone getParcel() {
        return cropZone$$0;
    }

    public static com.calnerix.fieldnet.data.model.cropzones.CropZone read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // A reserved key throws; any other known key returns the zone built earlier, so a zone
        // listed twice stays one object.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.calnerix.fieldnet.data.model.cropzones.CropZone) identityMap$$1 .get(identity$$1));
        } else {
            // Reserving and filling a slot before the nested reads lets them register their own
            // objects after this one.
            int reserved$$0 = identityMap$$1 .reserve();
            com.calnerix.fieldnet.data.model.cropzones.CropZone cropZone$$0 = new com.calnerix.fieldnet.data.model.cropzones.CropZone();
            identityMap$$1 .put(reserved$$0, cropZone$$0);
            // The order geometry, id, type, properties matches write exactly.
            cropZone$$0 .geometry = Geometry$$Parcelable.read(parcel$$3, identityMap$$1);
            cropZone$$0 .id = parcel$$3 .readString();
            cropZone$$0 .type = parcel$$3 .readString();
            cropZone$$0 .properties = ZoneProperties$$Parcelable.read(parcel$$3, identityMap$$1);
            // Files the zone under the key from the parcel for later back-references.
            identityMap$$1 .put(identity$$1, cropZone$$0);
            return cropZone$$0;
        }
    }

}
