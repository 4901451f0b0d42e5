/*
 * Converts a RainBucket to and from an Android Parcel. writeToParcel and the CREATOR each create a
 * fresh IdentityCollection and delegate to the static write and read. Those write an identity int
 * first and then the ten fields in one fixed order: eight boxed fields behind a -1/1 presence int,
 * and uom and name written bare. An instance met again in the same collection is sent as its key
 * alone and read back as the same object. write and read must stay in lockstep.
 */
package com.calnerix.fieldnet.data.model.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RainBucket$$Parcelable
    implements Parcelable, ParcelWrapper<RainBucket>
{

    /**
     * Held by reference; getParcel hands back this same object.
     */
    private RainBucket rainBucket$$0;

    public RainBucket$$Parcelable(RainBucket rainBucket$$1)
    {
        rainBucket$$0 = rainBucket$$1;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // A fresh collection on each call means identity sharing never spans separate parcel
        // writes.
        write(rainBucket$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Example with rainfall 2.5, uom set and everything else null: key, 1, 2.5 as a double, the
     * uom string, -1 for each of accumulationAlert, timeSpanForAlert, accountDeviceId, precision
     * and hasLevel1Alert, the name string, then -1 twice more.
     */
    public static void write(RainBucket rainBucket$$1, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int key = identityCollection.getKey(rainBucket$$1);
        // -1 from getKey means not yet seen. Otherwise only the earlier key is written and no
        // fields follow.
        if(key != -1)
            parcel.writeInt(key);
        else
        {
            parcel.writeInt(identityCollection.put(rainBucket$$1));
            if(rainBucket$$1.rainfall == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                // rainfall goes out as a double and the other decimals as floats, so read has to
                // use the matching width for each.
                parcel.writeDouble(rainBucket$$1.rainfall.doubleValue());
            }
            parcel.writeString(rainBucket$$1.uom);
            if(rainBucket$$1.accumulationAlert == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeFloat(rainBucket$$1.accumulationAlert.floatValue());
            }
            if(rainBucket$$1.timeSpanForAlert == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeFloat(rainBucket$$1.timeSpanForAlert.floatValue());
            }
            if(rainBucket$$1.accountDeviceId == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeInt(rainBucket$$1.accountDeviceId.intValue());
            }
            if(rainBucket$$1.precision == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeInt(rainBucket$$1.precision.intValue());
            }
            if(rainBucket$$1.hasLevel1Alert == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                int hasLevel1AlertValue;
                // true is written as 1 and false as 0.
                if(rainBucket$$1.hasLevel1Alert.booleanValue())
                    hasLevel1AlertValue = 1;
                else
                    hasLevel1AlertValue = 0;
                parcel.writeInt(hasLevel1AlertValue);
            }
            parcel.writeString(rainBucket$$1.name);
            if(rainBucket$$1.pulsesToLevel == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeFloat(rainBucket$$1.pulsesToLevel.floatValue());
            }
            if(rainBucket$$1.childPosition == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(1);
                parcel.writeInt(rainBucket$$1.childPosition.intValue());
            }
        }
    }

    @Override
    public RainBucket getParcel()
    {
        return rainBucket$$0;
    }

    public static final Parcelable.Creator<RainBucket$$Parcelable> CREATOR = new Parcelable.Creator<RainBucket$$Parcelable>() {

        @Override
        public RainBucket$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level unparcel starts its own identity collection.
            return new RainBucket$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RainBucket$$Parcelable[] newArray(int size)
        {
            return new RainBucket$$Parcelable[size];
        }

    }
;

    /**
     * Reads in exactly write's order with no field tags, so any change to one sequence must be
     * made in the other.
     */
    public static RainBucket read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        // An already built identity returns the cached object. A reserved one means the object is
        // referenced while it is still being read, and this reader refuses that with an exception.
        if(identityCollection.containsKey(identity))
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (RainBucket)identityCollection.get(identity);
        // Reserving the slot and filing the empty object first lets the check above catch a
        // reference back to an object that is still being read.
        int reservation = identityCollection.reserve();
        // The constructor's precision of 1 does not survive: the field is set from the parcel
        // below, and is null when its marker is negative.
        RainBucket rainBucket = new RainBucket();
        identityCollection.put(reservation, rainBucket);
        int rainfallFlag = parcel.readInt();
        Double rainfall = null;
        if(rainfallFlag >= 0)
            rainfall = Double.valueOf(parcel.readDouble());
        rainBucket.rainfall = rainfall;
        rainBucket.uom = parcel.readString();
        int accumulationAlertFlag = parcel.readInt();
        Float accumulationAlert;
        if(accumulationAlertFlag < 0)
            accumulationAlert = null;
        else
            accumulationAlert = Float.valueOf(parcel.readFloat());
        rainBucket.accumulationAlert = accumulationAlert;
        int timeSpanForAlertFlag = parcel.readInt();
        Float timeSpanForAlert = null;
        if(timeSpanForAlertFlag >= 0)
            timeSpanForAlert = Float.valueOf(parcel.readFloat());
        rainBucket.timeSpanForAlert = timeSpanForAlert;
        int accountDeviceIdFlag = parcel.readInt();
        Integer accountDeviceId = null;
        if(accountDeviceIdFlag >= 0)
            accountDeviceId = Integer.valueOf(parcel.readInt());
        rainBucket.accountDeviceId = accountDeviceId;
        int precisionFlag = parcel.readInt();
        Integer precision = null;
        if(precisionFlag >= 0)
            precision = Integer.valueOf(parcel.readInt());
        rainBucket.precision = precision;
        int hasLevel1AlertFlag = parcel.readInt();
        Boolean hasLevel1Alert = null;
        if(hasLevel1AlertFlag >= 0)
        {
            boolean hasLevel1AlertValue;
            // Any value other than 1 reads as false.
            if(parcel.readInt() == 1)
                hasLevel1AlertValue = true;
            else
                hasLevel1AlertValue = false;
            hasLevel1Alert = Boolean.valueOf(hasLevel1AlertValue);
        }
        rainBucket.hasLevel1Alert = hasLevel1Alert;
        rainBucket.name = parcel.readString();
        int pulsesToLevelFlag = parcel.readInt();
        Float pulsesToLevel = null;
        if(pulsesToLevelFlag >= 0)
            pulsesToLevel = Float.valueOf(parcel.readFloat());
        rainBucket.pulsesToLevel = pulsesToLevel;
        int childPositionFlag = parcel.readInt();
        Integer childPosition = null;
        if(childPositionFlag >= 0)
            childPosition = Integer.valueOf(parcel.readInt());
        rainBucket.childPosition = childPosition;
        // Filed under the parcel's identity so that later references resolve to this instance.
        identityCollection.put(identity, rainBucket);
        return rainBucket;
    }

}
