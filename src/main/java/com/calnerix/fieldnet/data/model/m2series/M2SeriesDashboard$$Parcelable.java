/*
 * Converts an M2SeriesDashboard to and from an Android Parcel for Parceler, including its nested
 * sensor, relay and gauge-graphic objects. write emits an identity key, then all 22 fields in a
 * fixed order, delegating each list element to that element type's wrapper with the same Parcel,
 * flags and IdentityCollection; read walks the exact same order, so both methods must be edited
 * together. Sharing one collection means an object reachable twice within one pass is written once
 * and restored as a single instance. Nullable boxed values and lists carry a leading int marker.
 */
package com.calnerix.fieldnet.data.model.m2series;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.sensor.DiscreteInput;
import com.calnerix.fieldnet.data.model.sensor.DiscreteInput$$Parcelable;
import com.calnerix.fieldnet.data.model.sensor.FlowMeter;
import com.calnerix.fieldnet.data.model.sensor.FlowMeter$$Parcelable;
import com.calnerix.fieldnet.data.model.sensor.LevelSensor;
import com.calnerix.fieldnet.data.model.sensor.LevelSensor$$Parcelable;
import com.calnerix.fieldnet.data.model.sensor.PressureTransducer;
import com.calnerix.fieldnet.data.model.sensor.PressureTransducer$$Parcelable;
import com.calnerix.fieldnet.data.model.sensor.RainBucket;
import com.calnerix.fieldnet.data.model.sensor.RainBucket$$Parcelable;
import com.calnerix.fieldnet.data.model.sensor.TemperatureSensor;
import com.calnerix.fieldnet.data.model.sensor.TemperatureSensor$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class M2SeriesDashboard$$Parcelable
    implements Parcelable, ParcelWrapper<M2SeriesDashboard>
{


    /**
     * Android unparcels through this field; each createFromParcel starts a new IdentityCollection,
     * so identity matching covers the dashboard and everything nested in it, but not other parcel
     * entries.
     */
    public static final Creator<M2SeriesDashboard$$Parcelable> CREATOR = new Creator<M2SeriesDashboard$$Parcelable>() {


        @Override
        public M2SeriesDashboard$$Parcelable createFromParcel(Parcel parcel$$13) {
            return new M2SeriesDashboard$$Parcelable(read(parcel$$13, new IdentityCollection()));
        }

        @Override
        public M2SeriesDashboard$$Parcelable[] newArray(int size) {
            return new M2SeriesDashboard$$Parcelable[size] ;
        }

    }
    ;
    /**
     * The dashboard this wrapper carries; set by the constructor, serialized by writeToParcel and
     * returned unchanged by getParcel.
     */
    private M2SeriesDashboard m2SeriesDashboard$$0;

    public M2SeriesDashboard$$Parcelable(M2SeriesDashboard m2SeriesDashboard$$2) {
        m2SeriesDashboard$$0 = m2SeriesDashboard$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh collection per call; every nested write below receives this same collection.
        write(m2SeriesDashboard$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(M2SeriesDashboard m2SeriesDashboard$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey returns -1 for a dashboard not yet seen in this pass; a repeat writes only its
        // earlier key, which read resolves to the instance it already built.
        int identity$$0 = identityMap$$0 .getKey(m2SeriesDashboard$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // First sighting: the key assigned by put precedes the fields and is the first int
            // read consumes.
            parcel$$1 .writeInt(identityMap$$0 .put(m2SeriesDashboard$$1));
            // Lists are a count then the elements: null writes -1 and nothing else, so read gives
            // null back; an empty list writes 0 and reads back as an empty ArrayList, e.g. three
            // rain buckets write 3 then each bucket through RainBucket$$Parcelable.write.
            if (m2SeriesDashboard$$1 .rain == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(m2SeriesDashboard$$1 .rain.size());
                for (RainBucket rainBucket$$0 : m2SeriesDashboard$$1 .rain) {
                    // Each element passes through the shared collection, so a bucket already
                    // written earlier in this pass is emitted as its key alone.
                    RainBucket$$Parcelable.write(rainBucket$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            if (m2SeriesDashboard$$1 .level == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(m2SeriesDashboard$$1 .level.size());
                for (LevelSensor levelSensor$$0 : m2SeriesDashboard$$1 .level) {
                    LevelSensor$$Parcelable.write(levelSensor$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            // Nullable Double: -1 alone for null, otherwise 1 then the value, e.g. latitude 41.2
            // writes 1, 41.2.
            if (m2SeriesDashboard$$1 .latitude == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(m2SeriesDashboard$$1 .latitude);
            }
            // The relay list uses M2SeriesRelay$$Parcelable with the same collection; its count
            // precedes the elements exactly as for rain.
            if (m2SeriesDashboard$$1 .relay == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(m2SeriesDashboard$$1 .relay.size());
                for (M2SeriesRelay m2SeriesRelay$$0 : m2SeriesDashboard$$1 .relay) {
                    M2SeriesRelay$$Parcelable.write(m2SeriesRelay$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            // A nullable Boolean needs two ints when set: 1 as the presence marker, then 1 for
            // true or 0 for false; null writes only -1, e.g. hasLevel1Alert false writes 1, 0.
            if (m2SeriesDashboard$$1 .hasLevel1Alert == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(m2SeriesDashboard$$1 .hasLevel1Alert?1 :0);
            }
            // writeString accepts null and readString returns it as null, so strings need no
            // separate marker.
            parcel$$1 .writeString(m2SeriesDashboard$$1 .rtuStatus);
            if (m2SeriesDashboard$$1 .relay1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(m2SeriesDashboard$$1 .relay1?1 :0);
            }
            if (m2SeriesDashboard$$1 .pressure == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(m2SeriesDashboard$$1 .pressure.size());
                for (PressureTransducer pressureTransducer$$0 : m2SeriesDashboard$$1 .pressure) {
                    PressureTransducer$$Parcelable.write(pressureTransducer$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            if (m2SeriesDashboard$$1 .relay2 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(m2SeriesDashboard$$1 .relay2?1 :0);
            }
            // type and childPosition follow relay2 directly; swapping any two writes here without
            // mirroring read would hand one field's data to another.
            parcel$$1 .writeString(m2SeriesDashboard$$1 .type);
            parcel$$1 .writeString(m2SeriesDashboard$$1 .childPosition);
            // RemoteStatus is written through the Android Parcelable path with the caller's flags
            // and does not use this IdentityCollection; writeParcelable also records its class
            // name, which read needs to rebuild it.
            parcel$$1 .writeParcelable(m2SeriesDashboard$$1 .remoteStatus, flags);
            if (m2SeriesDashboard$$1 .gaugeGraphics == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(m2SeriesDashboard$$1 .gaugeGraphics.size());
                for (M2SeriesGaugeGraphic m2SeriesGaugeGraphic$$0 : m2SeriesDashboard$$1 .gaugeGraphics) {
                    M2SeriesGaugeGraphic$$Parcelable.write(m2SeriesGaugeGraphic$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1 .writeString(m2SeriesDashboard$$1 .displayIcon);
            if (m2SeriesDashboard$$1 .discreteInput == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(m2SeriesDashboard$$1 .discreteInput.size());
                for (DiscreteInput discreteInput$$0 : m2SeriesDashboard$$1 .discreteInput) {
                    DiscreteInput$$Parcelable.write(discreteInput$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            if (m2SeriesDashboard$$1 .isRunning == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(m2SeriesDashboard$$1 .isRunning?1 :0);
            }
            if (m2SeriesDashboard$$1 .accountDeviceId == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // accountDeviceId uses the same marker scheme: null writes -1, 42 writes 1, 42.
                parcel$$1 .writeInt(m2SeriesDashboard$$1 .accountDeviceId);
            }
            parcel$$1 .writeString(m2SeriesDashboard$$1 .name);
            if (m2SeriesDashboard$$1 .temperature == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(m2SeriesDashboard$$1 .temperature.size());
                for (TemperatureSensor temperatureSensor$$0 : m2SeriesDashboard$$1 .temperature) {
                    TemperatureSensor$$Parcelable.write(temperatureSensor$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            if (m2SeriesDashboard$$1 .flow == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(m2SeriesDashboard$$1 .flow.size());
                for (FlowMeter flowMeter$$0 : m2SeriesDashboard$$1 .flow) {
                    FlowMeter$$Parcelable.write(flowMeter$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            if (m2SeriesDashboard$$1 .longitude == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(m2SeriesDashboard$$1 .longitude);
            }
            // status is the last field; read stops after the matching readString, so a new field
            // appended here must be added at the end of both methods.
            parcel$$1 .writeString(m2SeriesDashboard$$1 .status);
        }
    }

    @Override
    public M2SeriesDashboard getParcel() {
        return m2SeriesDashboard$$0;
    }

    /**
     * Zero: the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Rebuilds a dashboard from the parcel's current position, reading fields in write's order and
     * passing the same collection to every nested read so shared nested objects come back as one
     * instance.
     */
    public static M2SeriesDashboard read(Parcel parcel$$15, IdentityCollection identityMap$$5) {
        int identity$$4 = parcel$$15 .readInt();
        // A key already in the collection returns the instance built earlier in this pass; if that
        // key is still marked reserved, read throws rather than return it.
        if (identityMap$$5 .containsKey(identity$$4)) {
            if (identityMap$$5 .isReserved(identity$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((M2SeriesDashboard) identityMap$$5 .get(identity$$4));
        }
        // The empty dashboard is stored under a reserved slot before any field is read, then
        // stored again under the stream key once all fields are set.
        int reservation$$3 = identityMap$$5 .reserve();
        M2SeriesDashboard m2SeriesDashboard$$3 = new M2SeriesDashboard();
        identityMap$$5 .put(reservation$$3, m2SeriesDashboard$$3);
        // The count read here decides how many RainBucket reads follow, so a count not matching
        // what write emitted would shift every later field; the ArrayList is presized to that
        // count.
        int int$$0 = parcel$$15 .readInt();
        ArrayList<RainBucket> rainBucket$$2;
        if (int$$0 < 0) {
            rainBucket$$2 = null;
        } else {
            rainBucket$$2 = new ArrayList<RainBucket>(int$$0);
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                rainBucket$$2 .add(RainBucket$$Parcelable.read(parcel$$15, identityMap$$5));
            }
        }
        // M2SeriesDashboard.rain
        m2SeriesDashboard$$3 .rain = rainBucket$$2;
        int int$$2 = parcel$$15 .readInt();
        ArrayList<LevelSensor> levelSensor$$2;
        if (int$$2 < 0) {
            levelSensor$$2 = null;
        } else {
            levelSensor$$2 = new ArrayList<LevelSensor>(int$$2);
            for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
                levelSensor$$2 .add(LevelSensor$$Parcelable.read(parcel$$15, identityMap$$5));
            }
        }
        // M2SeriesDashboard.level
        m2SeriesDashboard$$3 .level = levelSensor$$2;
        // A negative marker leaves latitude null without reading a double; any other marker is
        // followed by exactly one double.
        Double double$$0 =(parcel$$15 .readInt() < 0)?null:parcel$$15 .readDouble();
        // M2SeriesDashboard.latitude
        m2SeriesDashboard$$3 .latitude = double$$0;
        int int$$5 = parcel$$15 .readInt();
        ArrayList<M2SeriesRelay> m2SeriesRelay$$2;
        if (int$$5 < 0) {
            m2SeriesRelay$$2 = null;
        } else {
            m2SeriesRelay$$2 = new ArrayList<M2SeriesRelay>(int$$5);
            for (int int$$6 = 0; int$$6 < int$$5; int$$6++) {
                m2SeriesRelay$$2 .add(M2SeriesRelay$$Parcelable.read(parcel$$15, identityMap$$5));
            }
        }
        // M2SeriesDashboard.relay
        m2SeriesDashboard$$3 .relay = m2SeriesRelay$$2;
        // Reads the marker, then, only when it is not negative, a second int where exactly 1 is
        // true and anything else false; e.g. ints 1, 0 give false, and -1 gives null with nothing
        // more read.
        Boolean boolean$$1 =(parcel$$15 .readInt() < 0)?null:((parcel$$15 .readInt() == 1)?true:false);
        // M2SeriesDashboard.hasLevel1Alert
        m2SeriesDashboard$$3 .hasLevel1Alert = boolean$$1;
        String string$$0 = parcel$$15 .readString();
        // M2SeriesDashboard.rtuStatus
        m2SeriesDashboard$$3 .rtuStatus = string$$0;
        Boolean boolean$$2 =(parcel$$15 .readInt() < 0)?null:((parcel$$15 .readInt() == 1)?true:false);
        // M2SeriesDashboard.relay1
        m2SeriesDashboard$$3 .relay1 = boolean$$2;
        int int$$7 = parcel$$15 .readInt();
        ArrayList<PressureTransducer> pressureTransducer$$2;
        if (int$$7 < 0) {
            pressureTransducer$$2 = null;
        } else {
            pressureTransducer$$2 = new ArrayList<PressureTransducer>(int$$7);
            for (int int$$8 = 0; int$$8 < int$$7; int$$8++) {
                pressureTransducer$$2 .add(PressureTransducer$$Parcelable.read(parcel$$15, identityMap$$5));
            }
        }
        // M2SeriesDashboard.pressure
        m2SeriesDashboard$$3 .pressure = pressureTransducer$$2;
        Boolean boolean$$3 =(parcel$$15 .readInt() < 0)?null:((parcel$$15 .readInt() == 1)?true:false);
        // M2SeriesDashboard.relay2
        m2SeriesDashboard$$3 .relay2 = boolean$$3;
        String string$$1 = parcel$$15 .readString();
        // M2SeriesDashboard.type
        m2SeriesDashboard$$3 .type = string$$1;
        String string$$2 = parcel$$15 .readString();
        // M2SeriesDashboard.childPosition
        m2SeriesDashboard$$3 .childPosition = string$$2;
        // The class loader of this wrapper resolves the class name written by writeParcelable; the
        // result is cast, so a different Parcelable type here fails with ClassCastException.
        RemoteStatus remoteStatus$$0 =(RemoteStatus) parcel$$15 .readParcelable(M2SeriesDashboard$$Parcelable.class .getClassLoader());
        // M2SeriesDashboard.remoteStatus
        m2SeriesDashboard$$3 .remoteStatus = remoteStatus$$0;
        int int$$9 = parcel$$15 .readInt();
        ArrayList<M2SeriesGaugeGraphic> m2SeriesGaugeGraphic$$2;
        if (int$$9 < 0) {
            m2SeriesGaugeGraphic$$2 = null;
        } else {
            m2SeriesGaugeGraphic$$2 = new ArrayList<M2SeriesGaugeGraphic>(int$$9);
            for (int int$$10 = 0; int$$10 < int$$9; int$$10++) {
                m2SeriesGaugeGraphic$$2 .add(M2SeriesGaugeGraphic$$Parcelable.read(parcel$$15, identityMap$$5));
            }
        }
        // M2SeriesDashboard.gaugeGraphics
        m2SeriesDashboard$$3 .gaugeGraphics = m2SeriesGaugeGraphic$$2;
        String string$$3 = parcel$$15 .readString();
        // M2SeriesDashboard.displayIcon
        m2SeriesDashboard$$3 .displayIcon = string$$3;
        int int$$11 = parcel$$15 .readInt();
        ArrayList<DiscreteInput> discreteInput$$2;
        if (int$$11 < 0) {
            discreteInput$$2 = null;
        } else {
            discreteInput$$2 = new ArrayList<DiscreteInput>(int$$11);
            for (int int$$12 = 0; int$$12 < int$$11; int$$12++) {
                discreteInput$$2 .add(DiscreteInput$$Parcelable.read(parcel$$15, identityMap$$5));
            }
        }
        // M2SeriesDashboard.discreteInput
        m2SeriesDashboard$$3 .discreteInput = discreteInput$$2;
        Boolean boolean$$4 =(parcel$$15 .readInt() < 0)?null:((parcel$$15 .readInt() == 1)?true:false);
        // M2SeriesDashboard.isRunning
        m2SeriesDashboard$$3 .isRunning = boolean$$4;
        // Same marker scheme as the Booleans: a negative marker gives null, otherwise the next int
        // is the value.
        Integer int$$13 =(parcel$$15 .readInt() < 0)?null:parcel$$15 .readInt();
        // M2SeriesDashboard.accountDeviceId
        m2SeriesDashboard$$3 .accountDeviceId = int$$13;
        String string$$4 = parcel$$15 .readString();
        // M2SeriesDashboard.name
        m2SeriesDashboard$$3 .name = string$$4;
        int int$$14 = parcel$$15 .readInt();
        ArrayList<TemperatureSensor> temperatureSensor$$2;
        if (int$$14 < 0) {
            temperatureSensor$$2 = null;
        } else {
            temperatureSensor$$2 = new ArrayList<TemperatureSensor>(int$$14);
            for (int int$$15 = 0; int$$15 < int$$14; int$$15++) {
                temperatureSensor$$2 .add(TemperatureSensor$$Parcelable.read(parcel$$15, identityMap$$5));
            }
        }
        // M2SeriesDashboard.temperature
        m2SeriesDashboard$$3 .temperature = temperatureSensor$$2;
        int int$$16 = parcel$$15 .readInt();
        ArrayList<FlowMeter> flowMeter$$2;
        if (int$$16 < 0) {
            flowMeter$$2 = null;
        } else {
            flowMeter$$2 = new ArrayList<FlowMeter>(int$$16);
            for (int int$$17 = 0; int$$17 < int$$16; int$$17++) {
                flowMeter$$2 .add(FlowMeter$$Parcelable.read(parcel$$15, identityMap$$5));
            }
        }
        // M2SeriesDashboard.flow
        m2SeriesDashboard$$3 .flow = flowMeter$$2;
        // longitude mirrors latitude: a negative marker means null and no double is consumed.
        Double double$$1 =(parcel$$15 .readInt() < 0)?null:parcel$$15 .readDouble();
        // M2SeriesDashboard.longitude
        m2SeriesDashboard$$3 .longitude = double$$1;
        String string$$5 = parcel$$15 .readString();
        // M2SeriesDashboard.status
        m2SeriesDashboard$$3 .status = string$$5;
        // Registers the finished dashboard under the key read at the start, so later references to
        // that key in this pass return it.
        identityMap$$5 .put(identity$$4, m2SeriesDashboard$$3);
        return m2SeriesDashboard$$3;
    }

}
