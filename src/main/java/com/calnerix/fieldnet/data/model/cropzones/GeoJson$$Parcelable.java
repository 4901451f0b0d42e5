/*
 * Wraps a GeoJson for an Android Parcel: identity key, rawGeoJson, the features list, then type.
 * Each feature goes through CropZone$$Parcelable with the same IdentityCollection, so a zone
 * appearing twice in the list is sent once and then as its key. read mirrors the layout and
 * rebuilds the list as an ArrayList.
 */
package com.calnerix.fieldnet.data.model.cropzones;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GeoJson$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.cropzones.GeoJson>
{

    private com.calnerix.fieldnet.data.model.cropzones.GeoJson geoJson$$0;
    public final static Creator<GeoJson$$Parcelable> CREATOR = new Creator<GeoJson$$Parcelable>() {


        public GeoJson$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new GeoJson$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public GeoJson$$Parcelable[] newArray(int size) {
            return new GeoJson$$Parcelable[size] ;
        }

    }
    ;

    public GeoJson$$Parcelable(com.calnerix.fieldnet.data.model.cropzones.GeoJson geoJson$$2) {
        super();
        this.geoJson$$0 = geoJson$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A fresh identity map per top-level write keeps keys local to this parcel.
        write(geoJson$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.calnerix.fieldnet.data.model.cropzones.GeoJson geoJson$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 means new in this pass; otherwise only the key is written.
        int identity$$0 = identityMap$$0 .getKey(geoJson$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(geoJson$$1));
            parcel$$2 .writeString(geoJson$$1 .rawGeoJson);
            // The list is sent as a count then its elements; null is -1, so an empty list writes 0
            // and comes back empty rather than null.
            if (geoJson$$1 .features == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(geoJson$$1 .features.size());
                for (Object o: geoJson$$1 .features) {
                    // Each element is cast to CropZone and written with the shared map, so a
                    // repeated zone costs only its key.
                    CropZone$$Parcelable.write(((com.calnerix.fieldnet.data.model.cropzones.CropZone)o), parcel$$2, flags, identityMap$$0);
                }
            }
            parcel$$2 .writeString(geoJson$$1 .type);
        }
    }

    @Override
    public com.calnerix.fieldnet.data.model.cropzones.GeoJson getParcel() {
        return geoJson$$0;
    }

    public static com.calnerix.fieldnet.data.model.cropzones.GeoJson read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // A reserved key throws; any other known key returns the GeoJson built earlier.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.calnerix.fieldnet.data.model.cropzones.GeoJson) identityMap$$1 .get(identity$$1));
        } else {
            // Registered under a reserved key before the features are read, which nest further
            // objects into the same map.
            int reserved$$0 = identityMap$$1 .reserve();
            com.calnerix.fieldnet.data.model.cropzones.GeoJson geoJson$$0 = new com.calnerix.fieldnet.data.model.cropzones.GeoJson();
            identityMap$$1 .put(reserved$$0, geoJson$$0);
            geoJson$$0 .rawGeoJson = parcel$$3 .readString();
            List<CropZone> features$$0;
            int count$$0 = parcel$$3 .readInt();
            // A negative count means a null list; 0 yields an empty ArrayList.
            if (count$$0<0) {
                features$$0 = null;
            } else {
                // Presized to the count read; the list comes back as an ArrayList whatever type
                // was written.
                features$$0 = new ArrayList<CropZone>(count$$0);
                for (int i$$0 = 0; (i$$0 <count$$0); i$$0 ++) {
                    // Each read consumes one zone in the order write emitted them, keeping
                    // back-references resolvable.
                    features$$0 .add(CropZone$$Parcelable.read(parcel$$3, identityMap$$1));
                }
            }
            geoJson$$0 .features = features$$0;
            geoJson$$0 .type = parcel$$3 .readString();
            // Files the result under the key from the parcel for later back-references.
            identityMap$$1 .put(identity$$1, geoJson$$0);
            return geoJson$$0;
        }
    }

}
