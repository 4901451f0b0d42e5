/*
 * Wraps a History so Android can pass it in a Parcel, writing its seven fields in one fixed order
 * and reading them back in that same order. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read, which tag every object with an
 * integer key so that an instance met twice is sent only once.
 */
package com.calnerix.fieldnet.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class History$$Parcelable
    implements Parcelable, ParcelWrapper<History>
{

    private History history$$0;
    public static final Parcelable.Creator<History$$Parcelable> CREATOR = new Parcelable.Creator<History$$Parcelable>() {


            public History$$Parcelable createFromParcel(Parcel parcel$$0) {
                return new History$$Parcelable(read(parcel$$0, new IdentityCollection()));
            }

            public History$$Parcelable[] newArray(int size) {
                return new History$$Parcelable[size] ;
            }

    }
    ;

    public History$$Parcelable(History history$$2) {
        history$$0 = history$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(history$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(History history$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an object not yet in this map; for any other key, only that key is
        // written.
        int identity$$0 = identityMap$$0 .getKey(history$$1);
        if (identity$$0 != (-1)) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(history$$1));
            // Boxed fields carry a marker int first: a null duration writes just -1, while 2.5
            // writes 1 then 2.5.
            if (history$$1 .duration == null) {
                parcel$$2 .writeInt((-1));
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeDouble(history$$1 .duration);
            }
            // Strings need no marker, because Parcel.writeString accepts null and readString
            // returns it as null.
            parcel$$2 .writeString(history$$1 .pivotStatus);
            // null writes -1, true writes 1 then 1, and false writes 1 then 0.
            if (history$$1 .irrigating == null) {
                parcel$$2 .writeInt((-1));
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(history$$1 .irrigating ? 1 : 0);
            }
            parcel$$2 .writeString(history$$1 .created);
            if (history$$1 .accountDeviceId == null) {
                parcel$$2 .writeInt((-1));
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(history$$1 .accountDeviceId);
            }
            if (history$$1 .id == null) {
                parcel$$2 .writeInt((-1));
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(history$$1 .id);
            }
            parcel$$2 .writeString(history$$1 .direction);
        }
    }

    public History getParcel() {
        return history$$0;
    }

    public int describeContents() {
        return  0;
    }

    public static History read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        History history$$3;
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved key marks an instance whose fields are still being read, so meeting it
            // again stops with an exception.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            history$$3 = ((History) identityMap$$1 .get(identity$$1));
        } else {
            // The instance is stored under a reserved key before its fields are read and under the
            // stream key afterwards.
            int reservation$$0 = identityMap$$1 .reserve();
            history$$3 = new History();
            identityMap$$1 .put(reservation$$0, history$$3);
            // Reads must match the write order exactly; a marker below zero means null and skips
            // the value.
            history$$3 .duration = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readDouble());
            history$$3 .pivotStatus = parcel$$3 .readString();
            // Only a stored 1 gives true; any other int after the marker gives false.
            history$$3 .irrigating = ((parcel$$3 .readInt()<0)?null:(parcel$$3 .readInt() == 1));
            history$$3 .created = parcel$$3 .readString();
            history$$3 .accountDeviceId = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readInt());
            history$$3 .id = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readInt());
            history$$3 .direction = parcel$$3 .readString();
            identityMap$$1 .put(identity$$1, history$$3);
        }
        return history$$3;
    }

}
