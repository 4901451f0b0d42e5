/*
 * Writes a GrowthStage into a Parcel and reads it back, keyed through an IdentityCollection so an
 * instance seen twice in one pass is written once and rebuilt as the same object. The field order
 * in write and read must match exactly.
 */
package com.calnerix.fieldnet.data.model.field;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class GrowthStage$$Parcelable implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.field.GrowthStage> {

    private com.calnerix.fieldnet.data.model.field.GrowthStage growthStage$$0;

    public GrowthStage$$Parcelable(com.calnerix.fieldnet.data.model.field.GrowthStage growthStage$$2) {
        growthStage$$0 = growthStage$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(growthStage$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.calnerix.fieldnet.data.model.field.GrowthStage growthStage$$1, Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
        // A result of -1 means first visit; otherwise only the existing key is written.
        int identity$$0 = identityMap$$0.getKey(growthStage$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The new key precedes the fields, and read uses it to register the rebuilt object.
            parcel$$1.writeInt(identityMap$$0.put(growthStage$$1));
            parcel$$1.writeString(growthStage$$1.projectedDate);
            parcel$$1.writeString(growthStage$$1.growthStage);
            // accountDeviceId is a primitive int, so it carries no null marker and takes exactly
            // one int slot between the strings around it.
            parcel$$1.writeInt(growthStage$$1.accountDeviceId);
            parcel$$1.writeString(growthStage$$1.adjustedDate);
            parcel$$1.writeString(growthStage$$1.cropZoneId);
        }
    }

    @Override
    public com.calnerix.fieldnet.data.model.field.GrowthStage getParcel() {
        return growthStage$$0;
    }

    public static com.calnerix.fieldnet.data.model.field.GrowthStage read(Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A known key returns the earlier instance; a key still only reserved means a loop back
        // into an unfinished object and throws.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calnerix.fieldnet.data.model.field.GrowthStage) identityMap$$1.get(identity$$1);
        }
        // Storing the blank instance before reading fields lets any reference back to it resolve.
        int key$$0 = identityMap$$1.reserve();
        com.calnerix.fieldnet.data.model.field.GrowthStage growthStage$$3 = new com.calnerix.fieldnet.data.model.field.GrowthStage();
        identityMap$$1.put(key$$0, growthStage$$3);
        growthStage$$3.projectedDate = parcel$$2.readString();
        growthStage$$3.growthStage = parcel$$2.readString();
        growthStage$$3.accountDeviceId = parcel$$2.readInt();
        growthStage$$3.adjustedDate = parcel$$2.readString();
        growthStage$$3.cropZoneId = parcel$$2.readString();
        // Registers the instance under the identity read from the parcel for later
        // back-references.
        identityMap$$1.put(identity$$1, growthStage$$3);
        return growthStage$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GrowthStage$$Parcelable> CREATOR = new Parcelable.Creator<GrowthStage$$Parcelable>() {
        @Override
        public GrowthStage$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each createFromParcel uses a fresh identity collection.
            return new GrowthStage$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
        }

        @Override
        public GrowthStage$$Parcelable[] newArray(int size) {
            return new GrowthStage$$Parcelable[size];
        }
    };
}
