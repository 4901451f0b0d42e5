/*
 * Wraps a Battery so Android can carry it inside a Parcel, writing and reading its five fields in
 * one fixed order. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand
 * off to the static write and read. Other wrappers call those same static methods with their own
 * shared collection, so a Battery reached twice in one parcel is written once and read back as one
 * object. The order of fields in write must match read exactly, or every later value is taken from
 * the wrong place in the parcel.
 */
package com.calnerix.fieldnet.data.model.equipment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Battery$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.equipment.Battery>
{

    /**
     * The wrapped instance: getParcel returns it as is, and writeToParcel serializes it.
     */
    private com.calnerix.fieldnet.data.model.equipment.Battery battery$$0;
    public final static Creator<Battery$$Parcelable> CREATOR = new Creator<Battery$$Parcelable>() {


        public Battery$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Battery$$Parcelable(Battery$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public Battery$$Parcelable[] newArray(int size) {
            return new Battery$$Parcelable[size] ;
        }

    }
    ;

    public Battery$$Parcelable(com.calnerix.fieldnet.data.model.equipment.Battery battery$$2) {
        battery$$0 = battery$$2;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        Battery$$Parcelable.write(battery$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.calnerix.fieldnet.data.model.equipment.Battery battery, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 the first time this battery is seen in the pass; any other value means
        // it was already written, so only that id goes out as a back-reference.
        int identity$$0 = identityMap$$0 .getKey(battery);
        if (identity$$0 != -1 ) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put registers the instance, and the id it returns leads the record so read can file
            // the rebuilt object under the same key; each boolean then goes out as the int 1 or 0.
            parcel$$1 .writeInt(identityMap$$0 .put(battery));
            parcel$$1 .writeInt(battery.charging ?  1  :  0 );
            parcel$$1 .writeInt(battery.hasControl ?  1  :  0 );
            parcel$$1 .writeString(battery.state);
            parcel$$1 .writeInt(battery.battery ?  1  :  0 );
            parcel$$1 .writeString(battery.updated);
        }
    }

    @Override
    public com.calnerix.fieldnet.data.model.equipment.Battery getParcel() {
        return battery$$0;
    }

    public static com.calnerix.fieldnet.data.model.equipment.Battery read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        com.calnerix.fieldnet.data.model.equipment.Battery battery$$1;
        int identity$$1 = parcel$$3 .readInt();
        // A known id is either a finished object, returned so a shared reference stays shared, or
        // a slot still reserved while its own fields are being read, which means a loop.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.calnerix.fieldnet.data.model.equipment.Battery) identityMap$$1 .get(identity$$1);
            }
        } else {
            // The slot is reserved and filled before any field is read, so a nested read that
            // points back here finds this instance.
            int id$$0 = identityMap$$1 .reserve();
            com.calnerix.fieldnet.data.model.equipment.Battery battery$$0 = new com.calnerix.fieldnet.data.model.equipment.Battery();
            identityMap$$1 .put(id$$0, battery$$0);
            // Only 1 reads as true; any other int gives false.
            battery$$0.charging = parcel$$3 .readInt() ==  1 ? true : false;
            battery$$0.hasControl = parcel$$3 .readInt() ==  1 ? true : false;
            battery$$0.state = parcel$$3 .readString();
            battery$$0.battery = parcel$$3 .readInt() ==  1 ? true : false;
            battery$$0.updated = parcel$$3 .readString();
            // Storing the object under the id taken from the parcel lets later back-references
            // with that number resolve to this same instance.
            identityMap$$1 .put(identity$$1, battery$$0);
            battery$$1 = battery$$0;
        }
        return battery$$1;
    }

}
