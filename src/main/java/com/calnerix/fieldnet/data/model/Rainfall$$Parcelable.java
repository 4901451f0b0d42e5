/*
 * Wraps a Rainfall so Android can pass it in a Parcel. The static write and read exchange an
 * integer identity key and then five fields in a fixed order, with the two UnitOfMeasure values
 * sent as nested Parcelables. writeToParcel and CREATOR each start with an empty
 * IdentityCollection.
 */
package com.calnerix.fieldnet.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Rainfall$$Parcelable
    implements Parcelable, ParcelWrapper<Rainfall>
{

    private Rainfall rainfall$$0;
    public static final Parcelable.Creator<Rainfall$$Parcelable> CREATOR = new Parcelable.Creator<Rainfall$$Parcelable>() {


            public Rainfall$$Parcelable createFromParcel(Parcel parcel$$0) {
                return new Rainfall$$Parcelable(read(parcel$$0, new IdentityCollection()));
            }

            public Rainfall$$Parcelable[] newArray(int size) {
                return new Rainfall$$Parcelable[size] ;
            }

    }
    ;

    public Rainfall$$Parcelable(Rainfall rainfall$$2) {
        rainfall$$0 = rainfall$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(rainfall$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(Rainfall rainfall$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // A key other than -1 means this instance is already in the parcel, so only the key is
        // written.
        int identity$$0 = identityMap$$0 .getKey(rainfall$$1);
        if (identity$$0 != (-1)) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(rainfall$$1));
            // writeParcelable records the value's type along with its data, which is why read
            // needs a class loader to rebuild it.
            parcel$$2 .writeParcelable(rainfall$$1 .adjustedRain, flags);
            parcel$$2 .writeString(rainfall$$1 .created);
            // accountDeviceId and id are primitive ints, so they carry no null marker.
            parcel$$2 .writeInt(rainfall$$1 .accountDeviceId);
            parcel$$2 .writeInt(rainfall$$1 .id);
            parcel$$2 .writeParcelable(rainfall$$1 .virtualRain, flags);
        }
    }

    public Rainfall getParcel() {
        return rainfall$$0;
    }

    public int describeContents() {
        return  0;
    }

    public static Rainfall read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Rainfall rainfall$$3;
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved key means the instance is still being read, so seeing it again throws.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            rainfall$$3 = ((Rainfall) identityMap$$1 .get(identity$$1));
        } else {
            // The instance is held under a reserved key while its fields are read, then under the
            // stream key.
            int reservation$$0 = identityMap$$1 .reserve();
            rainfall$$3 = new Rainfall();
            identityMap$$1 .put(reservation$$0, rainfall$$3);
            // Uses this class's loader to resolve the stored type, and the cast assumes it is a
            // UnitOfMeasure.
            rainfall$$3 .adjustedRain = ((UnitOfMeasure) parcel$$3 .readParcelable(Rainfall$$Parcelable.class .getClassLoader()));
            rainfall$$3 .created = parcel$$3 .readString();
            rainfall$$3 .accountDeviceId = parcel$$3 .readInt();
            rainfall$$3 .id = parcel$$3 .readInt();
            rainfall$$3 .virtualRain = ((UnitOfMeasure) parcel$$3 .readParcelable(Rainfall$$Parcelable.class .getClassLoader()));
            identityMap$$1 .put(identity$$1, rainfall$$3);
        }
        return rainfall$$3;
    }

}
