/*
 * Converts a SoilWaterState to and from an Android Parcel for Parceler. writeToParcel and CREATOR
 * each start a fresh IdentityCollection and delegate to the static write and read, which take the
 * collection as a parameter so one can be shared across nested objects. Each object is prefixed by
 * an integer key, and each of the nine Double fields becomes a presence flag plus, when present,
 * the value; read must consume them in write's order.
 */
package com.calnerix.fieldnet.data.model.field;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SoilWaterState$$Parcelable
    implements Parcelable, ParcelWrapper<SoilWaterState>
{


    /**
     * Android unparcels through this field; each createFromParcel reads with a new
     * IdentityCollection, so shared references resolve only within one parcel entry.
     */
    public static final Parcelable.Creator<SoilWaterState$$Parcelable> CREATOR = new Creator<SoilWaterState$$Parcelable>() {


        @Override
        public SoilWaterState$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new SoilWaterState$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public SoilWaterState$$Parcelable[] newArray(int size) {
            return new SoilWaterState$$Parcelable[size] ;
        }

    }
    ;
    /**
     * The instance this wrapper carries; set once by the constructor, serialized by writeToParcel
     * and returned by getParcel.
     */
    private SoilWaterState soilWaterState$$0;

    public SoilWaterState$$Parcelable(SoilWaterState soilWaterState$$2) {
        soilWaterState$$0 = soilWaterState$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(soilWaterState$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(SoilWaterState soilWaterState$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(soilWaterState$$1);
        // getKey returns -1 for an instance not yet seen in this pass; otherwise only its earlier
        // key is written, and read maps that key back to the instance it already built, so no
        // field data follows.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // First sighting: put registers the instance and its key goes ahead of the fields,
            // matching read's first readInt.
            parcel$$1 .writeInt(identityMap$$0 .put(soilWaterState$$1));
            // Each nullable Double is a flag then maybe a value: null writes -1 alone, a value
            // writes 1 and the double, e.g. depletion 12.5 with availableWaterPercent null adds
            // -1, 1, 12.5 after the key.
            if (soilWaterState$$1 .availableWaterPercent == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(soilWaterState$$1 .availableWaterPercent);
            }
            if (soilWaterState$$1 .depletion == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(soilWaterState$$1 .depletion);
            }
            if (soilWaterState$$1 .readilyAvailableWater == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(soilWaterState$$1 .readilyAvailableWater);
            }
            if (soilWaterState$$1 .effectiveIrrigation == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(soilWaterState$$1 .effectiveIrrigation);
            }
            if (soilWaterState$$1 .safetyLevel == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(soilWaterState$$1 .safetyLevel);
            }
            if (soilWaterState$$1 .refillLevel == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(soilWaterState$$1 .refillLevel);
            }
            if (soilWaterState$$1 .totalAvailableWater == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(soilWaterState$$1 .totalAvailableWater);
            }
            if (soilWaterState$$1 .stressCoefficient == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(soilWaterState$$1 .stressCoefficient);
            }
            if (soilWaterState$$1 .effectiveRainfall == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(soilWaterState$$1 .effectiveRainfall);
            }
        }
    }

    @Override
    public SoilWaterState getParcel() {
        return soilWaterState$$0;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    public static SoilWaterState read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // A key already in the collection is returned as the same instance, which keeps shared
        // references shared; if that key is still marked reserved, read throws
        // ParcelerRuntimeException instead.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((SoilWaterState) identityMap$$1 .get(identity$$1));
        }
        // The empty instance is stored under a reserved slot before any field is read, and again
        // under the stream key once every field is set.
        int reservation$$0 = identityMap$$1 .reserve();
        SoilWaterState soilWaterState$$3 = new SoilWaterState();
        identityMap$$1 .put(reservation$$0, soilWaterState$$3);
        // A negative flag leaves the field null and reads no double; any other flag is followed by
        // one double, so flag and value order must match write exactly or every later field
        // shifts.
        soilWaterState$$3 .availableWaterPercent =((parcel$$3 .readInt() < 0)?null:parcel$$3 .readDouble());
        soilWaterState$$3 .depletion =((parcel$$3 .readInt() < 0)?null:parcel$$3 .readDouble());
        soilWaterState$$3 .readilyAvailableWater =((parcel$$3 .readInt() < 0)?null:parcel$$3 .readDouble());
        soilWaterState$$3 .effectiveIrrigation =((parcel$$3 .readInt() < 0)?null:parcel$$3 .readDouble());
        soilWaterState$$3 .safetyLevel =((parcel$$3 .readInt() < 0)?null:parcel$$3 .readDouble());
        soilWaterState$$3 .refillLevel =((parcel$$3 .readInt() < 0)?null:parcel$$3 .readDouble());
        soilWaterState$$3 .totalAvailableWater =((parcel$$3 .readInt() < 0)?null:parcel$$3 .readDouble());
        soilWaterState$$3 .stressCoefficient =((parcel$$3 .readInt() < 0)?null:parcel$$3 .readDouble());
        soilWaterState$$3 .effectiveRainfall =((parcel$$3 .readInt() < 0)?null:parcel$$3 .readDouble());
        identityMap$$1 .put(identity$$1, soilWaterState$$3);
        return soilWaterState$$3;
    }

}
