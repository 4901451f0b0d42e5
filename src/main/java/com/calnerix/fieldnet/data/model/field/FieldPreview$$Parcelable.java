/*
 * Lets a FieldPreview travel through an Android Parcel by wrapping it and spelling out each
 * field's write and read by hand. writeToParcel and CREATOR each start a fresh IdentityCollection
 * and hand it to the static write or read. Those methods pass the same collection on to the nested
 * FieldIrrigationSystem, Weather and VRIDashboard wrappers, so an object met twice in one graph is
 * written once and read back as one instance. The write and read sequences must keep the same
 * field order, since the parcel holds no field names.
 */
package com.calnerix.fieldnet.data.model.field;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnerix.fieldnet.data.model.RemoteStatus;

import org.parceler.ParcelWrapper;

/**
 * Implements Parcelable for Android and ParcelWrapper so callers can recover the wrapped
 * FieldPreview through getParcel.
 */
public class FieldPreview$$Parcelable implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.field.FieldPreview> {

    /**
     * The wrapped instance, held by reference, set once in the constructor and returned unchanged
     * by getParcel.
     */
    private com.calnerix.fieldnet.data.model.field.FieldPreview fieldPreview$$0;

    public FieldPreview$$Parcelable(com.calnerix.fieldnet.data.model.field.FieldPreview fieldPreview$$2) {
        fieldPreview$$0 = fieldPreview$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write gets a new identity collection, so back-references only span this
        // one parcel write.
        write(fieldPreview$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes the identity key first, then, only on the first visit, every field in a fixed order
     * that read repeats.
     */
    public static void write(com.calnerix.fieldnet.data.model.field.FieldPreview fieldPreview$$1, Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
        // getKey yields -1 for an object not yet written in this pass.
        int identity$$0 = identityMap$$0.getKey(fieldPreview$$1);
        if (identity$$0 != -1) {
            // Already written earlier in this pass, so only its key goes out, and read turns that
            // key back into the same instance.
            parcel$$1.writeInt(identity$$0);
        } else {
            // put registers the object and returns its new key, which is written before the fields
            // so nested wrappers that meet this object again can emit just the key.
            parcel$$1.writeInt(identityMap$$0.put(fieldPreview$$1));
            parcel$$1.writeString(fieldPreview$$1.fieldName);
            // Boxed numbers use a marker int, -1 for null or 1 followed by the value; a null
            // cropStressPercent writes just -1, while 42.5f writes 1 then 42.5f.
            if (fieldPreview$$1.cropStressPercent == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(fieldPreview$$1.cropStressPercent);
            }
            if (fieldPreview$$1.last24HoursPrecipitation == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(fieldPreview$$1.last24HoursPrecipitation);
            }
            // writeString handles null itself, so String fields need no marker.
            parcel$$1.writeString(fieldPreview$$1.currentWeatherObserved);
            // RemoteStatus goes through writeParcelable, which takes no identityMap, so update and
            // remoteStatus are each written in full even when they hold the same object.
            parcel$$1.writeParcelable(fieldPreview$$1.update, flags$$0);
            // Nested model types reuse their own static write with the same identityMap, keeping
            // one key space across the whole graph.
            com.calnerix.fieldnet.data.model.field.FieldIrrigationSystem$$Parcelable.write(fieldPreview$$1.irrigationSystem, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1.writeString(fieldPreview$$1.nextIrrigationStart);
            if (fieldPreview$$1.nextIrrigationAmount == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(fieldPreview$$1.nextIrrigationAmount);
            }
            parcel$$1.writeParcelable(fieldPreview$$1.remoteStatus, flags$$0);
            if (fieldPreview$$1.todayHighTemperature == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(fieldPreview$$1.todayHighTemperature);
            }
            if (fieldPreview$$1.todayMaxCropEt == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(fieldPreview$$1.todayMaxCropEt);
            }
            com.calnerix.fieldnet.data.model.Weather$$Parcelable.write(fieldPreview$$1.weather, parcel$$1, flags$$0, identityMap$$0);
            if (fieldPreview$$1.fieldSafetyPercent == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(fieldPreview$$1.fieldSafetyPercent);
            }
            if (fieldPreview$$1.availableWaterPercent == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(fieldPreview$$1.availableWaterPercent);
            }
            if (fieldPreview$$1.currentTemperature == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(fieldPreview$$1.currentTemperature);
            }
            if (fieldPreview$$1.refillPercent == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(fieldPreview$$1.refillPercent);
            }
            parcel$$1.writeString(fieldPreview$$1.limitingManagementZoneId);
            if (fieldPreview$$1.safetyPercent == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(fieldPreview$$1.safetyPercent);
            }
            if (fieldPreview$$1.currentHourAverageSolarRadiation == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(fieldPreview$$1.currentHourAverageSolarRadiation);
            }
            parcel$$1.writeString(fieldPreview$$1.currentWeatherDescription);
            if (fieldPreview$$1.nextIrrigationRefillTime == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(fieldPreview$$1.nextIrrigationRefillTime);
            }
            com.calnerix.fieldnet.data.model.vri.VRIDashboard$$Parcelable.write(fieldPreview$$1.vriController, parcel$$1, flags$$0, identityMap$$0);
            if (fieldPreview$$1.daysToStress == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(fieldPreview$$1.daysToStress);
            }
            parcel$$1.writeString(fieldPreview$$1.currentWeatherCondition);
            parcel$$1.writeString(fieldPreview$$1.updated);
            // A primitive boolean needs no null marker: 1 for true, 0 for false.
            parcel$$1.writeInt(fieldPreview$$1.hasSubscription ? 1 : 0);
            if (fieldPreview$$1.todayLowTemperature == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(fieldPreview$$1.todayLowTemperature);
            }
            if (fieldPreview$$1.todayPrecipitationProbability == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(fieldPreview$$1.todayPrecipitationProbability);
            }
            if (fieldPreview$$1.currentRelativeHumidity == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(fieldPreview$$1.currentRelativeHumidity);
            }
        }
    }

    /**
     * Returns the instance given to the constructor, or the one rebuilt by CREATOR.
     */
    @Override
    public com.calnerix.fieldnet.data.model.field.FieldPreview getParcel() {
        return fieldPreview$$0;
    }

    /**
     * Rebuilds a FieldPreview from the parcel, or returns one already rebuilt earlier in the same
     * pass when the leading int is a known key.
     */
    public static com.calnerix.fieldnet.data.model.field.FieldPreview read(Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A key that is known but still only reserved means the stream points back at an
            // object whose construction has not finished, and reading stops with an exception.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calnerix.fieldnet.data.model.field.FieldPreview) identityMap$$1.get(identity$$1);
        }
        // The empty instance is stored under a reserved key before any field is read, so nested
        // reads that refer back to it get this object.
        int key$$0 = identityMap$$1.reserve();
        com.calnerix.fieldnet.data.model.field.FieldPreview fieldPreview$$6 = new com.calnerix.fieldnet.data.model.field.FieldPreview();
        identityMap$$1.put(key$$0, fieldPreview$$6);
        fieldPreview$$6.fieldName = parcel$$2.readString();
        // The marker int is read first; a negative one means null and no value follows, otherwise
        // the float follows, mirroring write.
        fieldPreview$$6.cropStressPercent = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        fieldPreview$$6.last24HoursPrecipitation = parcel$$2.readInt() < 0 ? null : parcel$$2.readDouble();
        fieldPreview$$6.currentWeatherObserved = parcel$$2.readString();
        // readParcelable loads the class named in the parcel through this wrapper's class loader;
        // the cast requires the stored object to be a RemoteStatus.
        fieldPreview$$6.update = (RemoteStatus)parcel$$2.readParcelable(com.calnerix.fieldnet.data.model.field.FieldPreview$$Parcelable.class.getClassLoader());
        fieldPreview$$6.irrigationSystem = com.calnerix.fieldnet.data.model.field.FieldIrrigationSystem$$Parcelable.read(parcel$$2, identityMap$$1);
        fieldPreview$$6.nextIrrigationStart = parcel$$2.readString();
        fieldPreview$$6.nextIrrigationAmount = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        fieldPreview$$6.remoteStatus = (RemoteStatus)parcel$$2.readParcelable(com.calnerix.fieldnet.data.model.field.FieldPreview$$Parcelable.class.getClassLoader());
        fieldPreview$$6.todayHighTemperature = parcel$$2.readInt() < 0 ? null : parcel$$2.readDouble();
        fieldPreview$$6.todayMaxCropEt = parcel$$2.readInt() < 0 ? null : parcel$$2.readDouble();
        fieldPreview$$6.weather = com.calnerix.fieldnet.data.model.Weather$$Parcelable.read(parcel$$2, identityMap$$1);
        fieldPreview$$6.fieldSafetyPercent = parcel$$2.readInt() < 0 ? null : parcel$$2.readDouble();
        fieldPreview$$6.availableWaterPercent = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        fieldPreview$$6.currentTemperature = parcel$$2.readInt() < 0 ? null : parcel$$2.readDouble();
        fieldPreview$$6.refillPercent = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        fieldPreview$$6.limitingManagementZoneId = parcel$$2.readString();
        fieldPreview$$6.safetyPercent = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        fieldPreview$$6.currentHourAverageSolarRadiation = parcel$$2.readInt() < 0 ? null : parcel$$2.readDouble();
        fieldPreview$$6.currentWeatherDescription = parcel$$2.readString();
        fieldPreview$$6.nextIrrigationRefillTime = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        fieldPreview$$6.vriController = com.calnerix.fieldnet.data.model.vri.VRIDashboard$$Parcelable.read(parcel$$2, identityMap$$1);
        fieldPreview$$6.daysToStress = parcel$$2.readInt() < 0 ? null : parcel$$2.readDouble();
        fieldPreview$$6.currentWeatherCondition = parcel$$2.readString();
        fieldPreview$$6.updated = parcel$$2.readString();
        // Only 1 counts as true; any other int reads as false.
        fieldPreview$$6.hasSubscription = parcel$$2.readInt() == 1;
        fieldPreview$$6.todayLowTemperature = parcel$$2.readInt() < 0 ? null : parcel$$2.readDouble();
        fieldPreview$$6.todayPrecipitationProbability = parcel$$2.readInt() < 0 ? null : parcel$$2.readDouble();
        fieldPreview$$6.currentRelativeHumidity = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        // Records the instance under the identity number read from the parcel, so later
        // back-references in this pass resolve to it.
        identityMap$$1.put(identity$$1, fieldPreview$$6);
        return fieldPreview$$6;
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are reported.
        return 0;
    }

    /**
     * Android calls CREATOR to rebuild the wrapper, and each call starts its own identity
     * collection.
     */
    public static final Parcelable.Creator<FieldPreview$$Parcelable> CREATOR = new Parcelable.Creator<FieldPreview$$Parcelable>() {
        @Override
        public FieldPreview$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new FieldPreview$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
        }

        @Override
        public FieldPreview$$Parcelable[] newArray(int size) {
            // Array elements start as null.
            return new FieldPreview$$Parcelable[size];
        }
    };
}
