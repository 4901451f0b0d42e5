/*
 * Moves a GrowthStageInfo, a name and an int id, through a Parcel, writing an identity key first
 * and then the two fields only when the object is new to this pass. read consumes them in the same
 * order and returns the earlier instance for a repeated key.
 */
package com.calnerix.fieldnet.data.model.field;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class GrowthStageInfo$$Parcelable implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.field.GrowthStageInfo> {

    private com.calnerix.fieldnet.data.model.field.GrowthStageInfo growthStageInfo$$0;

    public GrowthStageInfo$$Parcelable(com.calnerix.fieldnet.data.model.field.GrowthStageInfo growthStageInfo$$2) {
        growthStageInfo$$0 = growthStageInfo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(growthStageInfo$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.calnerix.fieldnet.data.model.field.GrowthStageInfo growthStageInfo$$1, Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(growthStageInfo$$1);
        // Repeat visit, so only the key is written and no fields.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put returns the key assigned to this first visit.
            parcel$$1.writeInt(identityMap$$0.put(growthStageInfo$$1));
            parcel$$1.writeString(growthStageInfo$$1.name);
            // id is a primitive int written raw after the name, so read must take readString
            // before readInt.
            parcel$$1.writeInt(growthStageInfo$$1.id);
        }
    }

    @Override
    public com.calnerix.fieldnet.data.model.field.GrowthStageInfo getParcel() {
        return growthStageInfo$$0;
    }

    public static com.calnerix.fieldnet.data.model.field.GrowthStageInfo read(Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // Reaching a key that is reserved but not yet filled means a reference loop, and
            // reading stops with an exception.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calnerix.fieldnet.data.model.field.GrowthStageInfo) identityMap$$1.get(identity$$1);
        }
        // The blank instance is registered before its fields are read.
        int key$$0 = identityMap$$1.reserve();
        com.calnerix.fieldnet.data.model.field.GrowthStageInfo growthStageInfo$$3 = new com.calnerix.fieldnet.data.model.field.GrowthStageInfo();
        identityMap$$1.put(key$$0, growthStageInfo$$3);
        growthStageInfo$$3.name = parcel$$2.readString();
        growthStageInfo$$3.id = parcel$$2.readInt();
        // Also stores it under the key from the parcel so later references in this pass find it.
        identityMap$$1.put(identity$$1, growthStageInfo$$3);
        return growthStageInfo$$3;
    }

    @Override
    public int describeContents() {
        // Reports no file descriptors or other special contents.
        return 0;
    }

    public static final Parcelable.Creator<GrowthStageInfo$$Parcelable> CREATOR = new Parcelable.Creator<GrowthStageInfo$$Parcelable>() {
        @Override
        public GrowthStageInfo$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new GrowthStageInfo$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
        }

        @Override
        public GrowthStageInfo$$Parcelable[] newArray(int size) {
            return new GrowthStageInfo$$Parcelable[size];
        }
    };
}
