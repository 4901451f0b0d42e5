/*
 * Turns a TemperatureSensor into a flat Parcel stream and back. The Parcelable methods create an
 * IdentityCollection and call the static write and read, which share one field order: an identity
 * int, then each boxed field as a -1/1 presence int plus its value, with uom and name as bare
 * strings. An instance already registered in the collection is emitted as its key alone and
 * rebuilt as the same object. Since nothing in the stream names the fields, reordering either
 * method on its own corrupts every field after the change.
 */
package com.calnerix.fieldnet.data.model.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TemperatureSensor$$Parcelable
    implements Parcelable, ParcelWrapper<TemperatureSensor>
{

    /**
     * The wrapped model, kept as the same reference. Its fields are read only when writeToParcel
     * runs.
     */
    private TemperatureSensor temperatureSensor$$0;

    public TemperatureSensor$$Parcelable(TemperatureSensor temperatureSensor$$2)
    {
        temperatureSensor$$0 = temperatureSensor$$2;
    }

    @Override
    public int describeContents()
    {
        // Zero reports no file descriptors, matching the plain ints, floats, doubles and strings
        // in the stream.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Each call gets a new collection, so a repeated instance is only recognised within this
        // single write. flags is forwarded but not used by the field writes.
        write(temperatureSensor$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * For an instance with every field null, the output is the key, fifteen -1 markers and the two
     * strings in their places. Setting maxTemperature to 40.0 replaces the first marker with 1
     * followed by 40.0f.
     */
    public static void write(TemperatureSensor temperatureSensor$$1, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int key = identityCollection.getKey(temperatureSensor$$1);
        // A key other than -1 means this instance was already written into this collection, so
        // only that key is written.
        if(key != -1)
            parcel.writeInt(key);
        else
        {
            // put returns the key that read will later use to file the rebuilt object, and it must
            // come before the fields.
            parcel.writeInt(identityCollection.put(temperatureSensor$$1));
            // read checks only whether this marker is negative, so -1 means null and 1 means a
            // float follows.
            if(temperatureSensor$$1.maxTemperature == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeFloat(temperatureSensor$$1.maxTemperature.floatValue());
            }
            if(temperatureSensor$$1.lowAlertSetpoint == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeFloat(temperatureSensor$$1.lowAlertSetpoint.floatValue());
            }
            if(temperatureSensor$$1.lowAlertEnabled == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                int lowAlertEnabledValue;
                // The boolean becomes an int: 1 for true, 0 for false.
                if(temperatureSensor$$1.lowAlertEnabled.booleanValue())
                    lowAlertEnabledValue = 1;
                else
                    lowAlertEnabledValue = 0;
                parcel.writeInt(lowAlertEnabledValue);
            }
            if(temperatureSensor$$1.precision == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                // precision is written even at its starting value of 1. A null is sent as -1 and
                // read keeps it null.
                parcel.writeInt(temperatureSensor$$1.precision.intValue());
            }
            if(temperatureSensor$$1.hasLevel1Alert == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                int hasLevel1AlertValue;
                if(temperatureSensor$$1.hasLevel1Alert.booleanValue())
                    hasLevel1AlertValue = 1;
                else
                    hasLevel1AlertValue = 0;
                parcel.writeInt(hasLevel1AlertValue);
            }
            if(temperatureSensor$$1.inputVoltage == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeFloat(temperatureSensor$$1.inputVoltage.floatValue());
            }
            if(temperatureSensor$$1.childPosition == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeInt(temperatureSensor$$1.childPosition.intValue());
            }
            if(temperatureSensor$$1.highAlertSetpoint == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeFloat(temperatureSensor$$1.highAlertSetpoint.floatValue());
            }
            // uom has no presence marker; writeString and readString carry the value directly.
            parcel.writeString(temperatureSensor$$1.uom);
            if(temperatureSensor$$1.minVolts == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeFloat(temperatureSensor$$1.minVolts.floatValue());
            }
            if(temperatureSensor$$1.is4To20 == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                int is4To20Value;
                if(temperatureSensor$$1.is4To20.booleanValue())
                    is4To20Value = 1;
                else
                    is4To20Value = 0;
                parcel.writeInt(is4To20Value);
            }
            if(temperatureSensor$$1.minTemperature == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeFloat(temperatureSensor$$1.minTemperature.floatValue());
            }
            if(temperatureSensor$$1.accountDeviceId == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeInt(temperatureSensor$$1.accountDeviceId.intValue());
            }
            if(temperatureSensor$$1.highAlertEnabled == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                int highAlertEnabledValue;
                if(temperatureSensor$$1.highAlertEnabled.booleanValue())
                    highAlertEnabledValue = 1;
                else
                    highAlertEnabledValue = 0;
                parcel.writeInt(highAlertEnabledValue);
            }
            parcel.writeString(temperatureSensor$$1.name);
            if(temperatureSensor$$1.temperature == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                // temperature is written with writeDouble, unlike the float-sized decimals around
                // it, and read uses readDouble at the same spot.
                parcel.writeDouble(temperatureSensor$$1.temperature.doubleValue());
            }
            if(temperatureSensor$$1.maxVolts == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                // The last field in the stream; read takes maxVolts last as well.
                parcel.writeFloat(temperatureSensor$$1.maxVolts.floatValue());
            }
        }
    }

    @Override
    public TemperatureSensor getParcel()
    {
        // Returns the instance the wrapper was built with, whether it was passed in or produced by
        // read.
        return temperatureSensor$$0;
    }

    public static final Parcelable.Creator<TemperatureSensor$$Parcelable> CREATOR = new Parcelable.Creator<TemperatureSensor$$Parcelable>() {

        @Override
        public TemperatureSensor$$Parcelable createFromParcel(Parcel parcel)
        {
            // A new IdentityCollection per top-level read keeps keys from different parcels apart.
            return new TemperatureSensor$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TemperatureSensor$$Parcelable[] newArray(int size)
        {
            // Returns an array of the requested size with all slots null.
            return new TemperatureSensor$$Parcelable[size];
        }

    }
;

    /**
     * Consumes the stream in write's order and assigns each value onto a new TemperatureSensor.
     * Nothing in the stream identifies fields, so the reader takes whatever comes next.
     */
    public static TemperatureSensor read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        // A cached identity short-circuits the read, matching write's key-only output. A reserved
        // identity means the object refers back to one still under construction, which is
        // rejected.
        if(identityCollection.containsKey(identity))
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (TemperatureSensor)identityCollection.get(identity);
        // The reservation files the new object as in progress before its fields are read. It is
        // filed under the parcel's identity only once every field has been read.
        int reservation = identityCollection.reserve();
        // The constructor's precision of 1 is replaced below by the parcel's value, which may be
        // null.
        TemperatureSensor temperatureSensor = new TemperatureSensor();
        identityCollection.put(reservation, temperatureSensor);
        int maxTemperatureFlag = parcel.readInt();
        Float maxTemperature;
        // A negative marker gives null; otherwise a float is read.
        if(maxTemperatureFlag < 0)
            maxTemperature = null;
        else
            maxTemperature = Float.valueOf(parcel.readFloat());
        temperatureSensor.maxTemperature = maxTemperature;
        int lowAlertSetpointFlag = parcel.readInt();
        Float lowAlertSetpoint;
        if(lowAlertSetpointFlag < 0)
            lowAlertSetpoint = null;
        else
            lowAlertSetpoint = Float.valueOf(parcel.readFloat());
        temperatureSensor.lowAlertSetpoint = lowAlertSetpoint;
        int lowAlertEnabledFlag = parcel.readInt();
        Boolean lowAlertEnabled = null;
        if(lowAlertEnabledFlag >= 0)
        {
            boolean lowAlertEnabledValue;
            // Only 1 reads as true; every other int reads as false.
            if(parcel.readInt() == 1)
                lowAlertEnabledValue = true;
            else
                lowAlertEnabledValue = false;
            lowAlertEnabled = Boolean.valueOf(lowAlertEnabledValue);
        }
        temperatureSensor.lowAlertEnabled = lowAlertEnabled;
        int precisionFlag = parcel.readInt();
        Integer precision = null;
        if(precisionFlag >= 0)
            precision = Integer.valueOf(parcel.readInt());
        temperatureSensor.precision = precision;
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
        temperatureSensor.hasLevel1Alert = hasLevel1Alert;
        int inputVoltageFlag = parcel.readInt();
        Float inputVoltage;
        if(inputVoltageFlag < 0)
            inputVoltage = null;
        else
            inputVoltage = Float.valueOf(parcel.readFloat());
        temperatureSensor.inputVoltage = inputVoltage;
        int childPositionFlag = parcel.readInt();
        Integer childPosition = null;
        if(childPositionFlag >= 0)
            childPosition = Integer.valueOf(parcel.readInt());
        temperatureSensor.childPosition = childPosition;
        int highAlertSetpointFlag = parcel.readInt();
        Float highAlertSetpoint;
        if(highAlertSetpointFlag < 0)
            highAlertSetpoint = null;
        else
            highAlertSetpoint = Float.valueOf(parcel.readFloat());
        temperatureSensor.highAlertSetpoint = highAlertSetpoint;
        // Bare readString, matching the unmarked writeString for uom.
        temperatureSensor.uom = parcel.readString();
        int minVoltsFlag = parcel.readInt();
        Float minVolts = null;
        if(minVoltsFlag >= 0)
            minVolts = Float.valueOf(parcel.readFloat());
        temperatureSensor.minVolts = minVolts;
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
        temperatureSensor.is4To20 = is4To20;
        int minTemperatureFlag = parcel.readInt();
        Float minTemperature = null;
        if(minTemperatureFlag >= 0)
            minTemperature = Float.valueOf(parcel.readFloat());
        temperatureSensor.minTemperature = minTemperature;
        int accountDeviceIdFlag = parcel.readInt();
        Integer accountDeviceId = null;
        if(accountDeviceIdFlag >= 0)
            accountDeviceId = Integer.valueOf(parcel.readInt());
        temperatureSensor.accountDeviceId = accountDeviceId;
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
        temperatureSensor.highAlertEnabled = highAlertEnabled;
        temperatureSensor.name = parcel.readString();
        int temperatureFlag = parcel.readInt();
        Double temperature = null;
        // readDouble here pairs with the writeDouble used for temperature.
        if(temperatureFlag >= 0)
            temperature = Double.valueOf(parcel.readDouble());
        temperatureSensor.temperature = temperature;
        int maxVoltsFlag = parcel.readInt();
        Float maxVolts = null;
        if(maxVoltsFlag >= 0)
            maxVolts = Float.valueOf(parcel.readFloat());
        temperatureSensor.maxVolts = maxVolts;
        // Stored under the identity read at the start so a repeated key returns this same
        // instance.
        identityCollection.put(identity, temperatureSensor);
        return temperatureSensor;
    }

}
