/*
 * Writes an IrrigatorCapabilities into an Android Parcel and reads it back, using a fixed field
 * order that read must mirror exactly. One IdentityCollection is passed through the nested
 * EndgunCapabilities and Plan writes and reads, so an object met twice in the same parcel is
 * stored once and read back as a single shared instance. Most fields are booleans stored as 1 or
 * 0. The plans list gets a count prefix. plansCapabilities goes through the platform's own
 * writeParcelable and readParcelable and does not use the identity keys.
 */
package com.calnerix.fieldnet.data.model.equipment;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnerix.fieldnet.data.model.EndgunCapabilities$$Parcelable;
import com.calnerix.fieldnet.data.model.plan.Plan;
import com.calnerix.fieldnet.data.model.plan.Plan$$Parcelable;
import com.calnerix.fieldnet.data.model.plan.PlansCapabilities;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class IrrigatorCapabilities$$Parcelable implements Parcelable, ParcelWrapper<IrrigatorCapabilities> {

    /**
     * Android calls this to rebuild the wrapper; each call starts a new IdentityCollection for
     * that parcel.
     */
    public static final Parcelable.Creator<IrrigatorCapabilities$$Parcelable> CREATOR = new Parcelable.Creator<IrrigatorCapabilities$$Parcelable>() {
        @Override
        public IrrigatorCapabilities$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new IrrigatorCapabilities$$Parcelable(IrrigatorCapabilities$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public IrrigatorCapabilities$$Parcelable[] newArray(int size) {
            return new IrrigatorCapabilities$$Parcelable[size];
        }
    };
    /**
     * The wrapped instance, written by writeToParcel and handed back by getParcel.
     */
    private IrrigatorCapabilities irrigatorCapabilities$$0;

    public IrrigatorCapabilities$$Parcelable(IrrigatorCapabilities irrigatorCapabilities$$1) {
        this.irrigatorCapabilities$$0 = irrigatorCapabilities$$1;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags$$0) {
        write(irrigatorCapabilities$$0, parcel$$0, flags$$0, new IdentityCollection());
    }

    /**
     * The IdentityCollection comes from the caller so nested calls from another wrapper share one
     * key space; the order of writes below is the format read expects.
     */
    public static void write(IrrigatorCapabilities irrigatorCapabilities$$1, android.os.Parcel parcel$$0, int flags$$0, IdentityCollection identity$$0) {
        // A key other than -1 means this object was already written into this parcel, so only its
        // key is written.
        int identity$$1 = identity$$0.getKey(irrigatorCapabilities$$1);
        if (identity$$1 != -1) {
            parcel$$0.writeInt(identity$$1);
        } else {
            // The object is registered before its fields are written, so nested Plan or endgun
            // writes that reach it again write just its key.
            identity$$1 = identity$$0.put(irrigatorCapabilities$$1);
            parcel$$0.writeInt(identity$$1);
            parcel$$0.writeInt(irrigatorCapabilities$$1.hasPressureSwitch ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.serviceStopRepeat ? 1 : 0);
            // writeParcelable records the object's class and its own contents, so this field is
            // outside the shared identity keys and must be read back with readParcelable.
            parcel$$0.writeParcelable(irrigatorCapabilities$$1.plansCapabilities, flags$$0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.aux2Key ? 1 : 0);
            // increment is the only numeric field and is written as a plain double with no null
            // marker.
            parcel$$0.writeDouble(irrigatorCapabilities$$1.increment);
            parcel$$0.writeInt(irrigatorCapabilities$$1.battery ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.chemKey ? 1 : 0);
            // endgun is written inline through its own wrapper, sharing this identity collection.
            EndgunCapabilities$$Parcelable.write(irrigatorCapabilities$$1.endgun, parcel$$0, flags$$0, identity$$0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.rate ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.waterKey ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.autoReverse ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.serviceStop ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.windSpeed ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.flow ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.autoRestart ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.rainfall ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.aux1Key ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.stoppedKey ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.manualAlignmentConfirmation ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.pressure ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.lockedKey ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.forwardKey ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.voltage ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.isUnderLoadControl ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.airTemperature ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.runningKey ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.hasAuxPressureSwitch ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.soilTemperature ? 1 : 0);
            // A null list writes -1, and any other list writes its size followed by each Plan; for
            // example, two plans write 2 and then two Plan records, and an empty list writes 0,
            // which read turns into an empty list rather than null.
            if (irrigatorCapabilities$$1.plans == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(irrigatorCapabilities$$1.plans.size());
                for (Plan plan$$2 : irrigatorCapabilities$$1.plans) {
                    Plan$$Parcelable.write(plan$$2, parcel$$0, flags$$0, identity$$0);
                }
            }
            // These last three booleans follow the plans records, so read must finish the list
            // before it reaches them.
            parcel$$0.writeInt(irrigatorCapabilities$$1.hasControl ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.reverseKey ? 1 : 0);
            parcel$$0.writeInt(irrigatorCapabilities$$1.auxPressure ? 1 : 0);
        }
    }

    @Override
    public IrrigatorCapabilities getParcel() {
        return irrigatorCapabilities$$0;
    }

    /**
     * Reads in the order write used; the same IdentityCollection is passed to the nested endgun
     * and Plan reads.
     */
    public static IrrigatorCapabilities read(android.os.Parcel parcel$$2, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$2.readInt();
        // If the key was seen before in this parcel, the earlier instance is returned; a reserved
        // key means that object is still being built, and the code throws instead.
        if (identity$$2.containsKey(identity$$3)) {
            if (identity$$2.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (IrrigatorCapabilities) identity$$2.get(identity$$3);
        }
        // The new instance is registered under a reserved key before its fields are read.
        IrrigatorCapabilities irrigatorCapabilities$$2 = new IrrigatorCapabilities();
        int identity$$4 = identity$$2.reserve();
        identity$$2.put(identity$$4, irrigatorCapabilities$$2);
        irrigatorCapabilities$$2.hasPressureSwitch = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.serviceStopRepeat = parcel$$2.readInt() == 1;
        // This wrapper's class loader resolves the class named in the parcel; the cast assumes the
        // stored object is a PlansCapabilities.
        irrigatorCapabilities$$2.plansCapabilities = (com.calnerix.fieldnet.data.model.plan.PlansCapabilities) parcel$$2.readParcelable(IrrigatorCapabilities$$Parcelable.class.getClassLoader());
        irrigatorCapabilities$$2.aux2Key = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.increment = parcel$$2.readDouble();
        irrigatorCapabilities$$2.battery = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.chemKey = parcel$$2.readInt() == 1;
        // Reads endgun inline from the same stream position where write placed it.
        irrigatorCapabilities$$2.endgun = EndgunCapabilities$$Parcelable.read(parcel$$2, identity$$2);
        irrigatorCapabilities$$2.rate = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.waterKey = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.autoReverse = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.serviceStop = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.windSpeed = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.flow = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.autoRestart = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.rainfall = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.aux1Key = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.stoppedKey = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.manualAlignmentConfirmation = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.pressure = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.lockedKey = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.forwardKey = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.voltage = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.isUnderLoadControl = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.airTemperature = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.runningKey = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.hasAuxPressureSwitch = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.soilTemperature = parcel$$2.readInt() == 1;
        ArrayList<Plan> list$$0;
        // A count below 0 restores null, 0 gives an empty list, and n reads n Plan records.
        int int$$1 = parcel$$2.readInt();
        if (int$$1 < 0) {
            list$$0 = null;
        } else {
            // The list is sized to the count read, so adds during the loop do not grow it.
            list$$0 = new ArrayList<Plan>(int$$1);
            for (int int$$0 = 0; int$$0 < int$$1; int$$0++) {
                // Each Plan is read through the shared collection, so a plan that appears twice
                // comes back as one instance.
                list$$0.add(Plan$$Parcelable.read(parcel$$2, identity$$2));
            }
        }
        irrigatorCapabilities$$2.plans = list$$0;
        irrigatorCapabilities$$2.hasControl = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.reverseKey = parcel$$2.readInt() == 1;
        irrigatorCapabilities$$2.auxPressure = parcel$$2.readInt() == 1;
        // Maps the parcel's key to the finished object for later back-references in the same
        // parcel.
        identity$$2.put(identity$$3, irrigatorCapabilities$$2);
        return irrigatorCapabilities$$2;
    }

}
