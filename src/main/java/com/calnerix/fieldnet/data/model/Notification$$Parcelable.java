/*
 * Wraps a Notification so Android can pass it in a Parcel. writeToParcel and CREATOR each start an
 * empty IdentityCollection and call the static write and read. These send an integer key per
 * object, and its seven fields only the first time that object appears; read returns the earlier
 * instance for a repeated key.
 */
package com.calnerix.fieldnet.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Notification$$Parcelable
    implements Parcelable, ParcelWrapper<Notification>
{

    private Notification notification$$0;
    public static final Parcelable.Creator<Notification$$Parcelable> CREATOR = new Parcelable.Creator<Notification$$Parcelable>() {


            public Notification$$Parcelable createFromParcel(Parcel parcel$$0) {
                return new Notification$$Parcelable(read(parcel$$0, new IdentityCollection()));
            }

            public Notification$$Parcelable[] newArray(int size) {
                return new Notification$$Parcelable[size] ;
            }

    }
    ;

    public Notification$$Parcelable(Notification notification$$2) {
        notification$$0 = notification$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(notification$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(Notification notification$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 means the instance is new to this map; any other key is written alone.
        int identity$$0 = identityMap$$0 .getKey(notification$$1);
        if (identity$$0 != (-1)) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(notification$$1));
            // contactId and id are primitive ints, written with no null marker, unlike
            // accountDeviceId.
            parcel$$2 .writeInt(notification$$1 .contactId);
            parcel$$2 .writeString(notification$$1 .created);
            // null writes -1 only; a value such as 7 writes 1 then 7.
            if (notification$$1 .accountDeviceId == null) {
                parcel$$2 .writeInt((-1));
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(notification$$1 .accountDeviceId);
            }
            parcel$$2 .writeInt(notification$$1 .id);
            // Strings need no marker, because writeString takes null and readString restores it.
            parcel$$2 .writeString(notification$$1 .message);
            parcel$$2 .writeString(notification$$1 .equipmentType);
            parcel$$2 .writeString(notification$$1 .url);
        }
    }

    public Notification getParcel() {
        return notification$$0;
    }

    public int describeContents() {
        return  0;
    }

    public static Notification read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Notification notification$$3;
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved key means the instance is still being built, so a repeat of it throws
            // instead of returning a half-read object.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            notification$$3 = ((Notification) identityMap$$1 .get(identity$$1));
        } else {
            // The object is held under a reserved key while its fields are read and under the
            // stream key afterwards.
            int reservation$$0 = identityMap$$1 .reserve();
            notification$$3 = new Notification();
            identityMap$$1 .put(reservation$$0, notification$$3);
            // Reads follow the write order exactly; an accountDeviceId marker below zero yields
            // null and skips the value.
            notification$$3 .contactId = parcel$$3 .readInt();
            notification$$3 .created = parcel$$3 .readString();
            notification$$3 .accountDeviceId = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readInt());
            notification$$3 .id = parcel$$3 .readInt();
            notification$$3 .message = parcel$$3 .readString();
            notification$$3 .equipmentType = parcel$$3 .readString();
            notification$$3 .url = parcel$$3 .readString();
            identityMap$$1 .put(identity$$1, notification$$3);
        }
        return notification$$3;
    }

}
