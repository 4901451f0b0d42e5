/*
 * Flattens a PressureTransducer into an Android Parcel and rebuilds it, so the model can be passed
 * wherever the platform expects a Parcelable. The wrapper holds one instance. writeToParcel and
 * the CREATOR each start a fresh IdentityCollection and hand off to the static write and read,
 * which walk the fields in one fixed order. Every encoded object opens with an identity int, so an
 * instance already seen in the same collection is written as that key alone and read back as the
 * same object. read consumes exactly what write produced and has no field tags, so the two
 * sequences must always be changed together.
 */
package com.calnerix.fieldnet.data.model.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements ParcelWrapper as well as Parcelable so the model can be taken back out with getParcel
 * after unparceling. The model is held by reference, not copied.
 */
public class PressureTransducer$$Parcelable
    implements Parcelable, ParcelWrapper<PressureTransducer>
{

    /**
     * Set only by the constructor and returned unchanged by getParcel. write reads its fields when
     * writeToParcel runs, so edits made after wrapping but before parceling are included.
     */
    private PressureTransducer pressureTransducer$$0;

    public PressureTransducer$$Parcelable(PressureTransducer pressureTransducer$$2)
    {
        pressureTransducer$$0 = pressureTransducer$$2;
    }

    @Override
    public int describeContents()
    {
        // Zero means the flattened form holds no file descriptors, which fits the ints, floats,
        // doubles and strings that write emits.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // A new IdentityCollection per call means identity keys only deduplicate within this one
        // write. flags is passed along, but none of the field writes consult it.
        write(pressureTransducer$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Layout: the identity int, then for each boxed field a marker int (-1 for null, 1 for
     * present) followed by the value when present, with uom and name written bare. Example: if
     * lowAlertSetpoint is 5.0, lowAlertEnabled is true and everything else is null, the output is
     * key, 1, 5.0f, 1, 1, then -1 for precision and for each later boxed field. 17 of the 19
     * fields carry a marker.
     */
    public static void write(PressureTransducer pressureTransducer$$1, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // getKey gives -1 for an instance not yet put in this collection. Any other value is the
        // key it was given earlier.
        int key = identityCollection.getKey(pressureTransducer$$1);
        if(key != -1)
            parcel.writeInt(key);
        else
        {
            // Registering the instance before its fields and writing the returned key gives read
            // the identity it files the rebuilt object under.
            parcel.writeInt(identityCollection.put(pressureTransducer$$1));
            // The marker lets read tell null from a real value. read only tests its sign, so any
            // non-negative marker would mean present.
            if(pressureTransducer$$1.lowAlertSetpoint == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeFloat(pressureTransducer$$1.lowAlertSetpoint.floatValue());
            }
            if(pressureTransducer$$1.lowAlertEnabled == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                int lowAlertEnabledValue;
                // Booleans travel as an int, 1 for true and 0 for false. read turns only 1 back
                // into true.
                if(pressureTransducer$$1.lowAlertEnabled.booleanValue())
                    lowAlertEnabledValue = 1;
                else
                    lowAlertEnabledValue = 0;
                parcel.writeInt(lowAlertEnabledValue);
            }
            if(pressureTransducer$$1.precision == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                // precision is sent as stored, including the model's starting value of 1. A null
                // here comes back as null, not as 1, because read assigns the parceled value.
                parcel.writeInt(pressureTransducer$$1.precision.intValue());
            }
            if(pressureTransducer$$1.hasLevel1Alert == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                int hasLevel1AlertValue;
                if(pressureTransducer$$1.hasLevel1Alert.booleanValue())
                    hasLevel1AlertValue = 1;
                else
                    hasLevel1AlertValue = 0;
                parcel.writeInt(hasLevel1AlertValue);
            }
            if(pressureTransducer$$1.inputVoltage == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeFloat(pressureTransducer$$1.inputVoltage.floatValue());
            }
            if(pressureTransducer$$1.kFactor == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeFloat(pressureTransducer$$1.kFactor.floatValue());
            }
            if(pressureTransducer$$1.pressure == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                // pressure is the only Double in this layout and uses writeDouble, while the other
                // decimals use writeFloat. read must use the same width or every later field is
                // read from the wrong position.
                parcel.writeDouble(pressureTransducer$$1.pressure.doubleValue());
            }
            if(pressureTransducer$$1.childPosition == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeInt(pressureTransducer$$1.childPosition.intValue());
            }
            if(pressureTransducer$$1.highAlertSetpoint == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeFloat(pressureTransducer$$1.highAlertSetpoint.floatValue());
            }
            // Strings get no marker of their own: the value goes straight to writeString and read
            // takes it back with readString.
            parcel.writeString(pressureTransducer$$1.uom);
            if(pressureTransducer$$1.minVolts == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeFloat(pressureTransducer$$1.minVolts.floatValue());
            }
            if(pressureTransducer$$1.is4To20 == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                int is4To20Value;
                if(pressureTransducer$$1.is4To20.booleanValue())
                    is4To20Value = 1;
                else
                    is4To20Value = 0;
                parcel.writeInt(is4To20Value);
            }
            if(pressureTransducer$$1.accountDeviceId == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeInt(pressureTransducer$$1.accountDeviceId.intValue());
            }
            if(pressureTransducer$$1.highAlertEnabled == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                int highAlertEnabledValue;
                if(pressureTransducer$$1.highAlertEnabled.booleanValue())
                    highAlertEnabledValue = 1;
                else
                    highAlertEnabledValue = 0;
                parcel.writeInt(highAlertEnabledValue);
            }
            // name sits between highAlertEnabled and minPressure in both methods. Moving it on one
            // side only would shift every field that follows.
            parcel.writeString(pressureTransducer$$1.name);
            if(pressureTransducer$$1.minPressure == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeFloat(pressureTransducer$$1.minPressure.floatValue());
            }
            if(pressureTransducer$$1.pressureReportChange == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeFloat(pressureTransducer$$1.pressureReportChange.floatValue());
            }
            if(pressureTransducer$$1.maxPressure == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeFloat(pressureTransducer$$1.maxPressure.floatValue());
            }
            if(pressureTransducer$$1.maxVolts == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                // maxVolts is written last and read last. A new field must be added at the same
                // point in both write and read.
                parcel.writeFloat(pressureTransducer$$1.maxVolts.floatValue());
            }
        }
    }

    @Override
    public PressureTransducer getParcel()
    {
        // This is the instance given to the constructor or rebuilt by read, which is how callers
        // get the model back out of the wrapper.
        return pressureTransducer$$0;
    }

    /**
     * Entry point the platform uses to unparcel. Each createFromParcel starts its own
     * IdentityCollection, so keys from one top-level parcel never resolve against another.
     */
    public static final Parcelable.Creator<PressureTransducer$$Parcelable> CREATOR = new Parcelable.Creator<PressureTransducer$$Parcelable>() {

        @Override
        public PressureTransducer$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PressureTransducer$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PressureTransducer$$Parcelable[] newArray(int size)
        {
            // Returns an array of the requested length with every slot null, as new object arrays
            // start.
            return new PressureTransducer$$Parcelable[size];
        }

    }
;

    /**
     * Mirrors write step for step: it consumes the identity int, then each field in write's order,
     * and assigns the values straight onto a new PressureTransducer. With no field tags, a parcel
     * laid out differently cannot be detected; the reader just takes the next value.
     */
    public static PressureTransducer read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        // A known identity is either a finished object, which is returned without reading any
        // fields (write sent only the key), or one still being built, which is reported as a loop.
        if(identityCollection.containsKey(identity))
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (PressureTransducer)identityCollection.get(identity);
        // Reserving a slot and filing the new object under it before any field is read marks it as
        // under construction. The final put under the parcel's identity is what makes it
        // resolvable by later references.
        int reservation = identityCollection.reserve();
        // The no-arg constructor sets precision to 1, but that value is overwritten below by
        // whatever the parcel holds, null included.
        PressureTransducer pressureTransducer$$0 = new PressureTransducer();
        identityCollection.put(reservation, pressureTransducer$$0);
        int lowAlertSetpointFlag = parcel.readInt();
        Float lowAlertSetpoint;
        // A negative marker means null. Zero or a positive marker means a float follows.
        if(lowAlertSetpointFlag < 0)
            lowAlertSetpoint = null;
        else
            lowAlertSetpoint = Float.valueOf(parcel.readFloat());
        pressureTransducer$$0.lowAlertSetpoint = lowAlertSetpoint;
        int lowAlertEnabledFlag = parcel.readInt();
        Boolean lowAlertEnabled = null;
        if(lowAlertEnabledFlag >= 0)
        {
            boolean lowAlertEnabledValue;
            // Only an int equal to 1 becomes true. 0 or any other value becomes false.
            if(parcel.readInt() == 1)
                lowAlertEnabledValue = true;
            else
                lowAlertEnabledValue = false;
            lowAlertEnabled = Boolean.valueOf(lowAlertEnabledValue);
        }
        pressureTransducer$$0.lowAlertEnabled = lowAlertEnabled;
        int precisionFlag = parcel.readInt();
        Integer precision = null;
        if(precisionFlag >= 0)
            precision = Integer.valueOf(parcel.readInt());
        pressureTransducer$$0.precision = precision;
        int hasLevel1AlertFlag = parcel.readInt();
        Boolean hasLevel1Alert = null;
        if(hasLevel1AlertFlag >= 0)
        {
            boolean hasLevel1AlertValue;
            if(parcel.readInt() == 1)
                hasLevel1AlertValue = true;
            else
                hasLevel1AlertValue = false;
            hasLevel1Alert = Boolean.valueOf(hasLevel1AlertValue);
        }
        pressureTransducer$$0.hasLevel1Alert = hasLevel1Alert;
        int inputVoltageFlag = parcel.readInt();
        Float inputVoltage;
        if(inputVoltageFlag < 0)
            inputVoltage = null;
        else
            inputVoltage = Float.valueOf(parcel.readFloat());
        pressureTransducer$$0.inputVoltage = inputVoltage;
        int kFactorFlag = parcel.readInt();
        Float kFactor;
        if(kFactorFlag < 0)
            kFactor = null;
        else
            kFactor = Float.valueOf(parcel.readFloat());
        pressureTransducer$$0.kFactor = kFactor;
        int pressureFlag = parcel.readInt();
        Double pressure = null;
        // Read as a double to match writeDouble on the write side.
        if(pressureFlag >= 0)
            pressure = Double.valueOf(parcel.readDouble());
        pressureTransducer$$0.pressure = pressure;
        int childPositionFlag = parcel.readInt();
        Integer childPosition = null;
        if(childPositionFlag >= 0)
            childPosition = Integer.valueOf(parcel.readInt());
        pressureTransducer$$0.childPosition = childPosition;
        int highAlertSetpointFlag = parcel.readInt();
        Float highAlertSetpoint;
        if(highAlertSetpointFlag < 0)
            highAlertSetpoint = null;
        else
            highAlertSetpoint = Float.valueOf(parcel.readFloat());
        pressureTransducer$$0.highAlertSetpoint = highAlertSetpoint;
        // uom is read with no marker, matching its bare writeString.
        pressureTransducer$$0.uom = parcel.readString();
        int minVoltsFlag = parcel.readInt();
        Float minVolts = null;
        if(minVoltsFlag >= 0)
            minVolts = Float.valueOf(parcel.readFloat());
        pressureTransducer$$0.minVolts = minVolts;
        int is4To20Flag = parcel.readInt();
        Boolean is4To20 = null;
        if(is4To20Flag >= 0)
        {
            boolean is4To20Value;
            if(parcel.readInt() == 1)
                is4To20Value = true;
            else
                is4To20Value = false;
            is4To20 = Boolean.valueOf(is4To20Value);
        }
        pressureTransducer$$0.is4To20 = is4To20;
        int accountDeviceIdFlag = parcel.readInt();
        Integer accountDeviceId = null;
        if(accountDeviceIdFlag >= 0)
            accountDeviceId = Integer.valueOf(parcel.readInt());
        pressureTransducer$$0.accountDeviceId = accountDeviceId;
        int highAlertEnabledFlag = parcel.readInt();
        Boolean highAlertEnabled = null;
        if(highAlertEnabledFlag >= 0)
        {
            boolean highAlertEnabledValue;
            if(parcel.readInt() == 1)
                highAlertEnabledValue = true;
            else
                highAlertEnabledValue = false;
            highAlertEnabled = Boolean.valueOf(highAlertEnabledValue);
        }
        pressureTransducer$$0.highAlertEnabled = highAlertEnabled;
        pressureTransducer$$0.name = parcel.readString();
        int minPressureFlag = parcel.readInt();
        Float minPressure = null;
        if(minPressureFlag >= 0)
            minPressure = Float.valueOf(parcel.readFloat());
        pressureTransducer$$0.minPressure = minPressure;
        int pressureReportChangeFlag = parcel.readInt();
        Float pressureReportChange = null;
        if(pressureReportChangeFlag >= 0)
            pressureReportChange = Float.valueOf(parcel.readFloat());
        pressureTransducer$$0.pressureReportChange = pressureReportChange;
        int maxPressureFlag = parcel.readInt();
        Float maxPressure = null;
        if(maxPressureFlag >= 0)
            maxPressure = Float.valueOf(parcel.readFloat());
        pressureTransducer$$0.maxPressure = maxPressure;
        int maxVoltsFlag = parcel.readInt();
        Float maxVolts = null;
        if(maxVoltsFlag >= 0)
            maxVolts = Float.valueOf(parcel.readFloat());
        pressureTransducer$$0.maxVolts = maxVolts;
        // Filing the object under the identity read at the start lets a later occurrence of the
        // same key return this object instead of building it again.
        identityCollection.put(identity, pressureTransducer$$0);
        return pressureTransducer$$0;
    }

}
