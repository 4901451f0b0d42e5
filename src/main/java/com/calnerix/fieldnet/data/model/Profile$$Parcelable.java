/*
 * Wraps a Profile so Android can pass it in a Parcel. It writes the two names and the measurement
 * id, then hands the account to Account$$Parcelable with the same IdentityCollection. Sharing that
 * collection keeps one key space for the profile and everything nested under it, so read can match
 * repeated instances. CREATOR and writeToParcel each begin with an empty collection.
 */
package com.calnerix.fieldnet.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnerix.fieldnet.data.model.account.Account$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Profile$$Parcelable
    implements Parcelable, ParcelWrapper<Profile>
{

    private Profile profile$$0;
    public static final Parcelable.Creator<Profile$$Parcelable> CREATOR = new Parcelable.Creator<Profile$$Parcelable>() {


            public Profile$$Parcelable createFromParcel(Parcel parcel$$0) {
                return new Profile$$Parcelable(read(parcel$$0, new IdentityCollection()));
            }

            public Profile$$Parcelable[] newArray(int size) {
                return new Profile$$Parcelable[size] ;
            }

    }
    ;

    public Profile$$Parcelable(Profile profile$$2) {
        profile$$0 = profile$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(profile$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(Profile profile$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(profile$$1);
        if (identity$$0 != (-1)) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            // put returns a fresh key that is written before the fields, and read meets it first.
            parcel$$2 .writeInt(identityMap$$0 .put(profile$$1));
            parcel$$2 .writeString(profile$$1 .lastName);
            parcel$$2 .writeString(profile$$1 .firstName);
            parcel$$2 .writeInt(profile$$1 .measurementSysId);
            // The account goes last, through the same identity map, so the matching read call must
            // also come last.
            Account$$Parcelable .write(profile$$1 .account, parcel$$2, flags, identityMap$$0);
        }
    }

    public Profile getParcel() {
        return profile$$0;
    }

    public int describeContents() {
        return  0;
    }

    public static Profile read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        Profile profile$$3;
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                // A reserved key belongs to a profile whose fields are still being read, so a
                // repeat throws.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            profile$$3 = ((Profile) identityMap$$1 .get(identity$$1));
        } else {
            int reservation$$0 = identityMap$$1 .reserve();
            // The profile is held under a reserved key before reading, so the nested account read
            // runs while the profile is already in the map.
            profile$$3 = new Profile();
            identityMap$$1 .put(reservation$$0, profile$$3);
            profile$$3 .lastName = parcel$$3 .readString();
            profile$$3 .firstName = parcel$$3 .readString();
            // measurementSysId is a plain int with no marker, matching its writeInt.
            profile$$3 .measurementSysId = parcel$$3 .readInt();
            profile$$3 .account = Account$$Parcelable .read(parcel$$3, identityMap$$1);
            identityMap$$1 .put(identity$$1, profile$$3);
        }
        return profile$$3;
    }

}
