/*
 * Wraps a Settings object so it can travel through an Android Parcel. write flattens its fields in
 * a fixed order, and read builds a new Settings by consuming them in that same order. Both
 * directions go through an IdentityCollection that maps each object to an int key. The first time
 * an object is seen, its key and fields are written; later sightings write only the key, so shared
 * references come back as one instance. CREATOR is the entry point Android uses to unparcel and
 * writeToParcel the entry point for parceling, and each starts a fresh IdentityCollection.
 */
package com.calnerix.fieldnet.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Settings$$Parcelable
    implements Parcelable, ParcelWrapper<Settings>
{

    /**
     * The wrapped instance, returned unchanged by getParcel and flattened by writeToParcel.
     */
    private Settings settings$$0;
    public final static Parcelable.Creator<Settings$$Parcelable> CREATOR = new Creator<Settings$$Parcelable>() {


        // Each top-level unparcel gets its own IdentityCollection, so keys from one parcel never
        // resolve to objects built from another.
        public Settings$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Settings$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        public Settings$$Parcelable[] newArray(int size) {
            return new Settings$$Parcelable[size] ;
        }

    }
    ;

    public Settings$$Parcelable(Settings settings$$2) {
        settings$$0 = settings$$2;
    }

    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(settings$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * Both branches write the key first, so a reader always starts with one int. Example: writing
     * the same Settings twice with one collection writes its new key plus all fields the first
     * time, and just that key the second time.
     */
    public static void write(Settings settings$$1, Parcel parcel$$5, int flags$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(settings$$1);
        if (identity$$1 != -1) {
            parcel$$5 .writeInt(identity$$1);
        } else {
            parcel$$5 .writeInt(identityMap$$1 .put(settings$$1));
            parcel$$5 .writeString(settings$$1 .phoneNumber);
            // A nullable Boolean is written as -1 when null, or as 1 followed by 1 for true or 0
            // for false, so a non-null value takes two ints.
            if (settings$$1 .notificationPushOn == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeInt(((settings$$1 .notificationPushOn)?1 :0));
            }
            if (settings$$1 .notificationEmailOn == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeInt(((settings$$1 .notificationEmailOn)?1 :0));
            }
            if (settings$$1 .notificationTextOn == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeInt(((settings$$1 .notificationTextOn)?1 :0));
            }
            if (settings$$1 .alertLevel1On == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeInt(((settings$$1 .alertLevel1On)?1 :0));
            }
            if (settings$$1 .alertLevel2On == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeInt(((settings$$1 .alertLevel2On)?1 :0));
            }
            // Strings and booleans interleave in this order, and read consumes the fields in the
            // same sequence, so reordering one side without the other shifts every later value.
            parcel$$5 .writeString(settings$$1 .email);
            if (settings$$1 .alertLevel3On == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeInt(((settings$$1 .alertLevel3On)?1 :0));
            }
            parcel$$5 .writeString(settings$$1 .username);
        }
    }

    public Settings getParcel() {
        return settings$$0;
    }

    /**
     * If the leading key is already known and complete, returns the existing instance; otherwise
     * builds a new Settings field by field. A key that is known but still only reserved means the
     * object refers to itself mid-construction, and this method refuses that with
     * ParcelerRuntimeException.
     */
    public static Settings read(Parcel parcel$$6, IdentityCollection identityMap$$2) {
        Boolean boolean$$3 = null;
        Boolean boolean$$4 = null;
        Boolean boolean$$5 = null;
        Boolean boolean$$6 = null;
        Boolean boolean$$7 = null;
        int parc$key$$0 = parcel$$6 .readInt();
        if (identityMap$$2 .containsKey(parc$key$$0)) {
            if (identityMap$$2 .isReserved(parc$key$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Settings) identityMap$$2 .get(parc$key$$0));
        }
        // The new object is registered under a reserved key before its fields are read, so any
        // lookup during construction sees it as still in progress.
        int identity$$2 = identityMap$$2 .reserve();
        Settings settings$$4 = new Settings();
        identityMap$$2 .put(identity$$2, settings$$4);
        settings$$4 .phoneNumber = parcel$$6 .readString();
        Settings settings$$3 = settings$$4;
        // Each nullable Boolean here is decoded from a single int: a negative value gives null,
        // exactly 1 gives TRUE, and any other non-negative value gives FALSE. Example: -1 yields
        // null, 0 yields FALSE, 1 yields TRUE.
        int int$$19 = parcel$$6 .readInt();
        if (int$$19 < 0) {
            boolean$$3 = null;
        } else {
            boolean boolean$$8 = int$$19 == 1;
            boolean$$3 = Boolean.valueOf(boolean$$8);
        }
        settings$$3 .notificationPushOn = boolean$$3;
        Settings settings$$5 = settings$$4;
        int int$$20 = parcel$$6 .readInt();
        if (int$$20 < 0) {
            boolean$$4 = null;
        } else {
            boolean boolean$$9 = int$$20 == 1;
            boolean$$4 = Boolean.valueOf(boolean$$9);
        }
        settings$$5 .notificationEmailOn = boolean$$4;
        Settings settings$$6 = settings$$4;
        int int$$21 = parcel$$6 .readInt();
        if (int$$21 < 0) {
            boolean$$5 = null;
        } else {
            boolean boolean$$10 = int$$21 == 1;
            boolean$$5 = Boolean.valueOf(boolean$$10);
        }
        settings$$6 .notificationTextOn = boolean$$5;
        Settings settings$$7 = settings$$4;
        int int$$22 = parcel$$6 .readInt();
        if (int$$22 < 0) {
            boolean$$6 = null;
        } else {
            boolean boolean$$11 = int$$22 == 1;
            boolean$$6 = Boolean.valueOf(boolean$$11);
        }
        settings$$7 .alertLevel1On = boolean$$6;
        Settings settings$$8 = settings$$4;
        int int$$23 = parcel$$6 .readInt();
        if (int$$23 < 0) {
            boolean$$7 = null;
        } else {
            boolean boolean$$12 = int$$23 == 1;
            boolean$$7 = Boolean.valueOf(boolean$$12);
        }
        settings$$8 .alertLevel2On = boolean$$7;
        settings$$4 .email = parcel$$6 .readString();
        Settings settings$$9 = settings$$4;
        int int$$24 = parcel$$6 .readInt();
        if (int$$24 < 0) {
            boolean$$3 = null;
        } else {
            boolean boolean$$13 = int$$24 == 1;
            boolean$$3 = Boolean.valueOf(boolean$$13);
        }
        settings$$9 .alertLevel3On = boolean$$3;
        settings$$4 .username = parcel$$6 .readString();
        // Storing the object under the key read from the parcel lets later back-references
        // carrying that key resolve to this same object.
        identityMap$$2 .put(parc$key$$0, settings$$4);
        return(settings$$4);
    }

    /**
     * Zero, because the flattened form holds no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

}
