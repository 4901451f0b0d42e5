/*
 * Parcels an IrrigatorIdSettings whose only field is a nullable Integer, writing an identity key
 * and then that value behind a null marker. read undoes the same steps and returns an earlier
 * instance for a repeated key.
 */
package com.calnerix.fieldnet.data.model.field;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class IrrigatorIdSettings$$Parcelable implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.field.IrrigatorIdSettings> {

    private com.calnerix.fieldnet.data.model.field.IrrigatorIdSettings irrigatorIdSettings$$0;

    public IrrigatorIdSettings$$Parcelable(com.calnerix.fieldnet.data.model.field.IrrigatorIdSettings irrigatorIdSettings$$2) {
        irrigatorIdSettings$$0 = irrigatorIdSettings$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Top-level writes start a fresh identity collection.
        write(irrigatorIdSettings$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.calnerix.fieldnet.data.model.field.IrrigatorIdSettings irrigatorIdSettings$$1, Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
        // -1 from getKey means this object has not been written in this pass.
        int identity$$0 = identityMap$$0.getKey(irrigatorIdSettings$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(irrigatorIdSettings$$1));
            // Null writes just -1, while a value writes 1 then the id, so an id of -5 becomes 1,
            // -5 and still reads back as -5 because only the marker is tested for being negative.
            if (irrigatorIdSettings$$1.attachedIrrigationSystemId == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(irrigatorIdSettings$$1.attachedIrrigationSystemId);
            }
        }
    }

    @Override
    public com.calnerix.fieldnet.data.model.field.IrrigatorIdSettings getParcel() {
        return irrigatorIdSettings$$0;
    }

    public static com.calnerix.fieldnet.data.model.field.IrrigatorIdSettings read(Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // Known keys return the earlier instance; a reserved key means a loop and throws.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calnerix.fieldnet.data.model.field.IrrigatorIdSettings) identityMap$$1.get(identity$$1);
        }
        // The blank instance is registered before its field is read.
        int key$$0 = identityMap$$1.reserve();
        com.calnerix.fieldnet.data.model.field.IrrigatorIdSettings irrigatorIdSettings$$3 = new com.calnerix.fieldnet.data.model.field.IrrigatorIdSettings();
        identityMap$$1.put(key$$0, irrigatorIdSettings$$3);
        // The marker is read before the value; a negative marker leaves the field null and
        // consumes nothing more.
        irrigatorIdSettings$$3.attachedIrrigationSystemId = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt();
        // Records the instance under the identity from the parcel for later references.
        identityMap$$1.put(identity$$1, irrigatorIdSettings$$3);
        return irrigatorIdSettings$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IrrigatorIdSettings$$Parcelable> CREATOR = new Parcelable.Creator<IrrigatorIdSettings$$Parcelable>() {
        @Override
        public IrrigatorIdSettings$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each createFromParcel starts a fresh identity collection.
            return new IrrigatorIdSettings$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
        }

        @Override
        public IrrigatorIdSettings$$Parcelable[] newArray(int size) {
            return new IrrigatorIdSettings$$Parcelable[size];
        }
    };
}
