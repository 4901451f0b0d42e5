/*
 * Parcels an IrrigationSettings by writing its identity key and, on first visit, its two
 * UnitOfMeasure values through Android's writeParcelable. Reading mirrors that order and rebuilds
 * the pair with this wrapper's class loader, returning the earlier instance when the key was
 * already seen in the same pass.
 */
package com.calnerix.fieldnet.data.model.field;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnerix.fieldnet.data.model.UnitOfMeasure;

import org.parceler.ParcelWrapper;

public class IrrigationSettings$$Parcelable implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.field.IrrigationSettings> {

    private com.calnerix.fieldnet.data.model.field.IrrigationSettings irrigationSettings$$0;

    public IrrigationSettings$$Parcelable(com.calnerix.fieldnet.data.model.field.IrrigationSettings irrigationSettings$$2) {
        irrigationSettings$$0 = irrigationSettings$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new identity collection per top-level write keeps keys local to this parcel.
        write(irrigationSettings$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.calnerix.fieldnet.data.model.field.IrrigationSettings irrigationSettings$$1, Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(irrigationSettings$$1);
        // Seen before in this pass, so only the key is written.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(irrigationSettings$$1));
            // UnitOfMeasure goes through writeParcelable, so it bypasses identityMap; min must
            // come before max to match read.
            parcel$$1.writeParcelable(irrigationSettings$$1.minIrrigation, flags$$0);
            parcel$$1.writeParcelable(irrigationSettings$$1.maxIrrigation, flags$$0);
        }
    }

    @Override
    public com.calnerix.fieldnet.data.model.field.IrrigationSettings getParcel() {
        return irrigationSettings$$0;
    }

    public static com.calnerix.fieldnet.data.model.field.IrrigationSettings read(Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A repeated key returns the earlier object, unless it is still only reserved, which means
        // a loop and throws.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calnerix.fieldnet.data.model.field.IrrigationSettings) identityMap$$1.get(identity$$1);
        }
        // Registering the blank instance before reading lets back-references resolve to it.
        int key$$0 = identityMap$$1.reserve();
        com.calnerix.fieldnet.data.model.field.IrrigationSettings irrigationSettings$$3 = new com.calnerix.fieldnet.data.model.field.IrrigationSettings();
        identityMap$$1.put(key$$0, irrigationSettings$$3);
        // readParcelable resolves the stored class name with this wrapper's class loader; the cast
        // requires the stored object to be a UnitOfMeasure.
        irrigationSettings$$3.minIrrigation = (UnitOfMeasure)parcel$$2.readParcelable(com.calnerix.fieldnet.data.model.field.IrrigationSettings$$Parcelable.class.getClassLoader());
        irrigationSettings$$3.maxIrrigation = (UnitOfMeasure)parcel$$2.readParcelable(com.calnerix.fieldnet.data.model.field.IrrigationSettings$$Parcelable.class.getClassLoader());
        // Stores the result under the identity read from the parcel.
        identityMap$$1.put(identity$$1, irrigationSettings$$3);
        return irrigationSettings$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IrrigationSettings$$Parcelable> CREATOR = new Parcelable.Creator<IrrigationSettings$$Parcelable>() {
        @Override
        public IrrigationSettings$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level read starts with a fresh identity collection.
            return new IrrigationSettings$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
        }

        @Override
        public IrrigationSettings$$Parcelable[] newArray(int size) {
            return new IrrigationSettings$$Parcelable[size];
        }
    };
}
