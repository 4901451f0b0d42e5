/*
 * Turns a Dashboard into the flat value stream of an Android Parcel and rebuilds it, so the object
 * can travel in Intents, Bundles or saved state. The wrapper holds one Dashboard. writeToParcel
 * and the CREATOR each start a new IdentityCollection and pass it to the static write and read,
 * which walk the fields in one fixed order. Nested model objects go through their own companion
 * classes' static write and read with the same identity map, so an object met again in one pass is
 * written as its integer key only. The stream carries no field names or lengths, so read must
 * consume values in exactly the order write produced them.
 */
package com.calnerix.fieldnet.data.model.equipment;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.field.Field$$Parcelable;
import com.calnerix.fieldnet.data.model.vri.VRIDashboard$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Joins the platform Parcelable contract with Parceler's ParcelWrapper. Callers wrap a Dashboard
 * to send it through a Parcel, and on the receiving side call getParcel to get the rebuilt
 * instance.
 */
public class Dashboard$$Parcelable
    implements Parcelable, ParcelWrapper<Dashboard>
{

    /**
     * The wrapped instance. The constructor stores it with no null check, and getParcel returns it
     * unchanged; writeToParcel always writes from this reference.
     */
    private Dashboard dashboard$$0;
    /**
     * Android finds this factory through the public static field named CREATOR when it unparcels
     * the wrapper. Renaming it or making it non-static stops unparceling.
     */
    public final static Creator<Dashboard$$Parcelable> CREATOR = new Creator<Dashboard$$Parcelable>() {


        @Override
        public Dashboard$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel gets its own identity map. Shared references are therefore
            // resolved only inside one Dashboard payload, never across two separate
            // createFromParcel calls.
            return new Dashboard$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Dashboard$$Parcelable[] newArray(int size) {
            // Only allocates the array. Every slot stays null until the platform fills it through
            // createFromParcel.
            return new Dashboard$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Stores the reference without copying. Any change made to the Dashboard between wrapping and
     * writeToParcel is what gets written.
     */
    public Dashboard$$Parcelable(Dashboard dashboard$$2) {
        dashboard$$0 = dashboard$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per call means duplicate references are collapsed only inside
        // this one Dashboard's graph. Writing two wrappers that share an object into one parcel
        // writes that object in full twice.
        write(dashboard$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes an identity key and then, only for an instance not yet in the map, every field in a
     * fixed order. Callers that parcel a larger graph pass their own map, so a Dashboard reachable
     * from several places is written once. The flags value goes unchanged to every nested write
     * and to writeParcelable.
     */
    public static void write(Dashboard dashboard$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an instance this map has not recorded yet. Any other value is the
        // key given to it earlier in the same pass.
        int identity$$0 = identityMap$$0 .getKey(dashboard$$1);
        if (identity$$0 != -1) {
            // Back-reference: only the key is written and no fields follow, so read must hand back
            // the instance it already built for that key. For example, a Dashboard met a second
            // time in one pass costs a single int.
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put records the instance and returns its new key, which is written before any field.
            // Nested objects written below use the same map, so one that points back to this
            // Dashboard finds it already recorded and gets its key instead of a second full copy.
            parcel$$1 .writeInt(identityMap$$0 .put(dashboard$$1));
            // Nullable fields carry a presence marker: -1 alone for null, or 1 followed by the
            // value. For serviceStopRepeat, null writes just -1, TRUE writes 1 then 1, and FALSE
            // writes 1 then 0.
            if (dashboard$$1 .serviceStopRepeat == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(dashboard$$1 .serviceStopRepeat ?1 : 0);
            }
            // accountRoleId has no presence marker. It goes out as one bare int, and read takes
            // the next int straight into the field.
            parcel$$1 .writeInt(dashboard$$1 .accountRoleId);
            if (dashboard$$1 .aux2Key == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(dashboard$$1 .aux2Key ?1 : 0);
            }
            // Strings need no marker, because Parcel.writeString records a null itself and
            // readString gives it back as null.
            parcel$$1 .writeString(dashboard$$1 .planName);
            if (dashboard$$1 .planTypeId == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // The Integer is unboxed only inside the non-null branch, so a null value never
                // reaches writeInt.
                parcel$$1 .writeInt(dashboard$$1 .planTypeId);
            }
            if (dashboard$$1 .nextStopTime == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // Doubles use the same marker scheme. A nextStopTime of 2.5 goes out as int 1 then
                // double 2.5; a null goes out as int -1 with no double after it.
                parcel$$1 .writeDouble(dashboard$$1 .nextStopTime);
            }
            // RemoteStatus takes the platform's own Parcelable path, which writes the object's
            // class name before its contents and accepts null. This path does not use the identity
            // map, so a RemoteStatus that is shared with other objects is written again each time.
            parcel$$1 .writeParcelable((dashboard$$1 .remoteStatus), flags);
            if (dashboard$$1 .frequency == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .frequency);
            }
            if (dashboard$$1 .chemKey == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // After the marker, a Boolean is stored as int 1 or 0, and read turns only an
                // exact 1 back into true.
                parcel$$1 .writeInt(dashboard$$1 .chemKey ?1 : 0);
            }
            parcel$$1 .writeString(dashboard$$1 .directionCalc);
            if (dashboard$$1 .lateralBarrierStart == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .lateralBarrierStart);
            }
            if (dashboard$$1 .autoReverse == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(dashboard$$1 .autoReverse ?1 : 0);
            }
            if (dashboard$$1 .nextBarrierAutoReverse == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(dashboard$$1 .nextBarrierAutoReverse ?1 : 0);
            }
            // trailDirection and equipmentName are two strings written back to back, so their two
            // readString calls must keep this same pair order or the values swap.
            parcel$$1 .writeString(dashboard$$1 .trailDirection);
            parcel$$1 .writeString(dashboard$$1 .equipmentName);
            if (dashboard$$1 .runTime == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .runTime);
            }
            if (dashboard$$1 .windSpeed == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .windSpeed);
            }
            if (dashboard$$1 .locked == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(dashboard$$1 .locked ?1 : 0);
            }
            // moving is written as a bare 1 or 0 with no marker. It cannot carry null, and read
            // takes exactly one int for it.
            parcel$$1 .writeInt(dashboard$$1 .moving ?1 : 0);
            if (dashboard$$1 .flow == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .flow);
            }
            if (dashboard$$1 .longitude == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .longitude);
            }
            // isTrailing follows the same marker-free scheme as moving: one int per flag.
            parcel$$1 .writeInt(dashboard$$1 .isTrailing ?1 : 0);
            parcel$$1 .writeString(dashboard$$1 .deviceType);
            if (dashboard$$1 .lateralBarrierEnd == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .lateralBarrierEnd);
            }
            if (dashboard$$1 .lateralTrailEndPosition == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .lateralTrailEndPosition);
            }
            // surge sits between two marker-framed doubles. Reading its int in any other position
            // would shift every later value.
            parcel$$1 .writeInt(dashboard$$1 .surge ?1 : 0);
            if (dashboard$$1 .lateral_position == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .lateral_position);
            }
            if (dashboard$$1 .aux1Key == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(dashboard$$1 .aux1Key ?1 : 0);
            }
            // rtuStatus and directionKey are two more consecutive strings that read must take in
            // this same order.
            parcel$$1 .writeString(dashboard$$1 .rtuStatus);
            parcel$$1 .writeString(dashboard$$1 .directionKey);
            if (dashboard$$1 .pressure == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .pressure);
            }
            // planNumber, like accountRoleId, is a bare int with no presence marker.
            parcel$$1 .writeInt(dashboard$$1 .planNumber);
            if (dashboard$$1 .targetCenterPressure == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .targetCenterPressure);
            }
            parcel$$1 .writeString(dashboard$$1 .pivotStatus);
            // Field is written by its companion class with the shared map and flags. A Field
            // already written earlier in this pass turns into just its key here.
            Field$$Parcelable.write(dashboard$$1 .field, parcel$$1, flags, identityMap$$0);
            if (dashboard$$1 .rateRaw == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .rateRaw);
            }
            if (dashboard$$1 .mapFieldStart == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .mapFieldStart);
            }
            // colorStatus is a plain string between marker-framed values. Its position in the
            // stream is fixed by this order, not by any label.
            parcel$$1 .writeString(dashboard$$1 .colorStatus);
            if (dashboard$$1 .aux5Key == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(dashboard$$1 .aux5Key ?1 : 0);
            }
            if (dashboard$$1 .mapSystemLength == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .mapSystemLength);
            }
            if (dashboard$$1 .position == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .position);
            }
            if (dashboard$$1 .barrierStart == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .barrierStart);
            }
            if (dashboard$$1 .auxPressure == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .auxPressure);
            }
            // status is written as a string. The pivotStatus, rtuStatus and colorStatus strings
            // written elsewhere are separate slots that depend only on their place in the
            // sequence.
            parcel$$1 .writeString(dashboard$$1 .status);
            if (dashboard$$1 .lockedTimeRemaining == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .lockedTimeRemaining);
            }
            if (dashboard$$1 .rateConversionFactor == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .rateConversionFactor);
            }
            if (dashboard$$1 .auxPressurized == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(dashboard$$1 .auxPressurized ?1 : 0);
            }
            // Two marker-free flags in a row. Swapping these two writes without swapping the
            // matching reads would silently exchange endgunEnabled and pressurized, because both
            // are a single 0-or-1 int.
            parcel$$1 .writeInt(dashboard$$1 .endgunEnabled ?1 : 0);
            parcel$$1 .writeInt(dashboard$$1 .pressurized ?1 : 0);
            if (dashboard$$1 .latitude == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .latitude);
            }
            if (dashboard$$1 .accInput == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(dashboard$$1 .accInput ?1 : 0);
            }
            // Battery, LateralGraphic and, further down, EquipmentGraphic, IrrigatorCapabilities
            // and VRIDashboard are delegated the same way. Each call writes that object's full
            // record, or only its key, at this exact point in the stream.
            Battery$$Parcelable.write(dashboard$$1 .battery, parcel$$1, flags, identityMap$$0);
            LateralGraphic$$Parcelable.write(dashboard$$1 .lateralGraphic, parcel$$1, flags, identityMap$$0);
            if (dashboard$$1 .hasExpansionBoardInstalled == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(dashboard$$1 .hasExpansionBoardInstalled ?1 : 0);
            }
            // lockedBy and, further down, lockedByName are separate strings, each read back at the
            // matching position.
            parcel$$1 .writeString(dashboard$$1 .lockedBy);
            if (dashboard$$1 .rate == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .rate);
            }
            if (dashboard$$1 .waterKey == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(dashboard$$1 .waterKey ?1 : 0);
            }
            if (dashboard$$1 .temperature == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .temperature);
            }
            if (dashboard$$1 .aux4Key == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(dashboard$$1 .aux4Key ?1 : 0);
            }
            if (dashboard$$1 .serviceStop == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .serviceStop);
            }
            if (dashboard$$1 .numberOfAlignmentRetries == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // numberOfAlignmentRetries uses the Integer form of the marker scheme: -1 for
                // null, else 1 followed by the count as an int.
                parcel$$1 .writeInt(dashboard$$1 .numberOfAlignmentRetries);
            }
            if (dashboard$$1 .applicationDepth == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .applicationDepth);
            }
            if (dashboard$$1 .lateralTrailLength == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .lateralTrailLength);
            }
            // graphic is written between two marker-framed doubles and a string. Its whole nested
            // record, or its key, must be read at the same point.
            EquipmentGraphic$$Parcelable.write(dashboard$$1 .graphic, parcel$$1, flags, identityMap$$0);
            // direction is a separate string from directionCalc and directionKey; only its place
            // in the order tells them apart on read.
            parcel$$1 .writeString(dashboard$$1 .direction);
            if (dashboard$$1 .autoRestart == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(dashboard$$1 .autoRestart ?1 : 0);
            }
            // chemigating is a bare flag, while chemKey earlier is a nullable Boolean with a
            // marker. The two use different int counts, one versus one or two.
            parcel$$1 .writeInt(dashboard$$1 .chemigating ?1 : 0);
            if (dashboard$$1 .rainfall == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .rainfall);
            }
            // IrrigatorCapabilities joins the shared identity map, so capabilities objects shared
            // between several Dashboards in one graph are written once.
            IrrigatorCapabilities$$Parcelable.write(dashboard$$1 .capabilities, parcel$$1, flags, identityMap$$0);
            if (dashboard$$1 .fullCircleTime == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .fullCircleTime);
            }
            if (dashboard$$1 .aux3Key == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(dashboard$$1 .aux3Key ?1 : 0);
            }
            if (dashboard$$1 .mapFieldStop == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .mapFieldStop);
            }
            if (dashboard$$1 .trailStart == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .trailStart);
            }
            if (dashboard$$1 .barrierEnd == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .barrierEnd);
            }
            if (dashboard$$1 .voltage == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .voltage);
            }
            if (dashboard$$1 .revolutionTime == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .revolutionTime);
            }
            // endgun1 and endgun2 are consecutive bare flags. As with endgunEnabled and
            // pressurized, their order here must match the reads exactly.
            parcel$$1 .writeInt(dashboard$$1 .endgun1 ?1 : 0);
            parcel$$1 .writeInt(dashboard$$1 .endgun2 ?1 : 0);
            if (dashboard$$1 .lastDuration == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .lastDuration);
            }
            if (dashboard$$1 .nextStop == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .nextStop);
            }
            if (dashboard$$1 .planStep == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(dashboard$$1 .planStep);
            }
            parcel$$1 .writeInt(dashboard$$1 .irrigating ?1 : 0);
            // accountDeviceId is an Integer with a marker, unlike the bare accountRoleId. A null
            // ID writes just -1 and comes back as null.
            if (dashboard$$1 .accountDeviceId == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(dashboard$$1 .accountDeviceId);
            }
            if (dashboard$$1 .targetEndPressure == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .targetEndPressure);
            }
            parcel$$1 .writeString(dashboard$$1 .lockedByName);
            // hasSubscription is another bare 0-or-1 flag with no null form.
            parcel$$1 .writeInt(dashboard$$1 .hasSubscription ?1 : 0);
            if (dashboard$$1 .lateralTrailStartPosition == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .lateralTrailStartPosition);
            }
            if (dashboard$$1 .trailAngle == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboard$$1 .trailAngle);
            }
            // The VRI dashboard is the last entry in the record, so read takes it last, just
            // before recording the finished Dashboard under its key.
            VRIDashboard$$Parcelable.write(dashboard$$1 .vriControllerDashboard, parcel$$1, flags, identityMap$$0);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0, so this payload reports no CONTENTS_FILE_DESCRIPTOR bit to the platform.
        return  0;
    }

    @Override
    public Dashboard getParcel() {
        // Returns the wrapped Dashboard: the one given to the constructor or, after CREATOR, the
        // instance rebuilt by read.
        return dashboard$$0;
    }

    /**
     * Reverses write. It reads the identity key and then either returns an instance already built
     * in this pass or builds a new Dashboard field by field in write's order. The map must be the
     * one shared by the whole unparcel pass, or back-references that write emitted cannot be
     * resolved.
     */
    public static Dashboard read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A known key means the writer had already emitted this instance and wrote only its key
        // this time, so no field data follows it in the stream.
        if (identityMap$$1 .containsKey(identity$$1)) {
            // If the map marks this key as reserved, the code throws ParcelerRuntimeException and
            // stops, rather than returning an object whose fields are still being read.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Returns the same object built earlier, so references that were shared in the written
            // graph are still shared after reading.
            return ((Dashboard) identityMap$$1 .get(identity$$1));
        } else {
            // The new Dashboard is put under a freshly reserved key before any of its fields are
            // read, and under the key from the parcel once all fields are read. Nested reads below
            // share this map.
            int key$$0 = identityMap$$1 .reserve();
            // Needs a no-argument constructor on Dashboard. The direct assignments below need its
            // fields to be accessible from this package.
            Dashboard dashboard$$3 = new com.calnerix.fieldnet.data.model.equipment.Dashboard();
            identityMap$$1 .put(key$$0, dashboard$$3);
            Boolean serviceStopRepeat$$0;
            // Any negative marker means null and no value follows. Write only ever emits -1 or 1,
            // so this < 0 test matches it. Skipping the value read for null keeps every later
            // field aligned.
            if (parcel$$2 .readInt() < 0) {
                serviceStopRepeat$$0 = null;
            } else {
                // Only an exact 1 becomes true; a stored 0 becomes false.
                serviceStopRepeat$$0 = ((parcel$$2 .readInt() == 1)?true :false);
            }
            dashboard$$3 .serviceStopRepeat = serviceStopRepeat$$0;
            // Takes the bare int that write put out for accountRoleId, with no marker to check
            // first.
            dashboard$$3 .accountRoleId = parcel$$2 .readInt();
            Boolean aux2Key$$0;
            if (parcel$$2 .readInt() < 0) {
                aux2Key$$0 = null;
            } else {
                aux2Key$$0 = ((parcel$$2 .readInt() == 1)?true :false);
            }
            dashboard$$3 .aux2Key = aux2Key$$0;
            // readString returns null when write stored a null planName, so no marker is needed.
            dashboard$$3 .planName = parcel$$2 .readString();
            Integer planTypeId$$0;
            if (parcel$$2 .readInt() < 0) {
                planTypeId$$0 = null;
            } else {
                // The marker was 1, so the next int is the planTypeId itself and is boxed into an
                // Integer.
                planTypeId$$0 = ((parcel$$2 .readInt()));
            }
            dashboard$$3 .planTypeId = planTypeId$$0;
            Double nextStopTime$$0;
            if (parcel$$2 .readInt() < 0) {
                nextStopTime$$0 = null;
            } else {
                nextStopTime$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .nextStopTime = nextStopTime$$0;
            // readParcelable uses this class's class loader to load the class whose name
            // writeParcelable stored. The cast assumes the stored object is a RemoteStatus, and a
            // stored null comes back as null.
            dashboard$$3 .remoteStatus = ((RemoteStatus) parcel$$2 .readParcelable(Dashboard$$Parcelable.class .getClassLoader()));
            Double frequency$$0;
            if (parcel$$2 .readInt() < 0) {
                frequency$$0 = null;
            } else {
                frequency$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .frequency = frequency$$0;
            Boolean chemKey$$0;
            if (parcel$$2 .readInt() < 0) {
                chemKey$$0 = null;
            } else {
                chemKey$$0 = ((parcel$$2 .readInt() == 1)?true :false);
            }
            dashboard$$3 .chemKey = chemKey$$0;
            dashboard$$3 .directionCalc = parcel$$2 .readString();
            Double lateralBarrierStart$$0;
            if (parcel$$2 .readInt() < 0) {
                lateralBarrierStart$$0 = null;
            } else {
                lateralBarrierStart$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .lateralBarrierStart = lateralBarrierStart$$0;
            Boolean autoReverse$$0;
            if (parcel$$2 .readInt() < 0) {
                autoReverse$$0 = null;
            } else {
                autoReverse$$0 = ((parcel$$2 .readInt() == 1)?true :false);
            }
            dashboard$$3 .autoReverse = autoReverse$$0;
            Boolean nextBarrierAutoReverse$$0;
            if (parcel$$2 .readInt() < 0) {
                nextBarrierAutoReverse$$0 = null;
            } else {
                nextBarrierAutoReverse$$0 = ((parcel$$2 .readInt() == 1)?true :false);
            }
            dashboard$$3 .nextBarrierAutoReverse = nextBarrierAutoReverse$$0;
            dashboard$$3 .trailDirection = parcel$$2 .readString();
            dashboard$$3 .equipmentName = parcel$$2 .readString();
            Double runTime$$0;
            if (parcel$$2 .readInt() < 0) {
                runTime$$0 = null;
            } else {
                runTime$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .runTime = runTime$$0;
            Double windSpeed$$0;
            if (parcel$$2 .readInt() < 0) {
                windSpeed$$0 = null;
            } else {
                windSpeed$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .windSpeed = windSpeed$$0;
            Boolean locked$$0;
            if (parcel$$2 .readInt() < 0) {
                locked$$0 = null;
            } else {
                locked$$0 = ((parcel$$2 .readInt() == 1)?true :false);
            }
            dashboard$$3 .locked = locked$$0;
            boolean moving$$0;
            // No marker comes first, so exactly one int is read. Any value other than 1 becomes
            // false.
            moving$$0 = (parcel$$2 .readInt()==1);
            dashboard$$3 .moving = moving$$0;
            Double flow$$0;
            if (parcel$$2 .readInt() < 0) {
                flow$$0 = null;
            } else {
                flow$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .flow = flow$$0;
            Double longitude$$0;
            if (parcel$$2 .readInt() < 0) {
                longitude$$0 = null;
            } else {
                longitude$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .longitude = longitude$$0;
            boolean isTrailing$$0;
            // isTrailing is read the same way, as one bare int that becomes true only when it is
            // 1.
            isTrailing$$0 = (parcel$$2 .readInt()==1);
            dashboard$$3 .isTrailing = isTrailing$$0;
            dashboard$$3 .deviceType = parcel$$2 .readString();
            Double lateralBarrierEnd$$0;
            if (parcel$$2 .readInt() < 0) {
                lateralBarrierEnd$$0 = null;
            } else {
                lateralBarrierEnd$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .lateralBarrierEnd = lateralBarrierEnd$$0;
            Double lateralTrailEndPosition$$0;
            if (parcel$$2 .readInt() < 0) {
                lateralTrailEndPosition$$0 = null;
            } else {
                lateralTrailEndPosition$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .lateralTrailEndPosition = lateralTrailEndPosition$$0;
            boolean surge$$0;
            surge$$0 = (parcel$$2 .readInt()==1);
            dashboard$$3 .surge = surge$$0;
            Double lateral_position$$0;
            if (parcel$$2 .readInt() < 0) {
                lateral_position$$0 = null;
            } else {
                lateral_position$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .lateral_position = lateral_position$$0;
            Boolean aux1Key$$0;
            if (parcel$$2 .readInt() < 0) {
                aux1Key$$0 = null;
            } else {
                aux1Key$$0 = ((parcel$$2 .readInt() == 1)?true :false);
            }
            dashboard$$3 .aux1Key = aux1Key$$0;
            dashboard$$3 .rtuStatus = parcel$$2 .readString();
            dashboard$$3 .directionKey = parcel$$2 .readString();
            Double pressure$$0;
            if (parcel$$2 .readInt() < 0) {
                pressure$$0 = null;
            } else {
                pressure$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .pressure = pressure$$0;
            // Takes planNumber's bare int, matching the marker-free write.
            dashboard$$3 .planNumber = parcel$$2 .readInt();
            Double targetCenterPressure$$0;
            if (parcel$$2 .readInt() < 0) {
                targetCenterPressure$$0 = null;
            } else {
                targetCenterPressure$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .targetCenterPressure = targetCenterPressure$$0;
            dashboard$$3 .pivotStatus = parcel$$2 .readString();
            // Field is rebuilt by its companion reader with the same map. It returns either a new
            // Field or one already read earlier in this pass.
            dashboard$$3 .field = Field$$Parcelable.read(parcel$$2, identityMap$$1);
            Double rateRaw$$0;
            if (parcel$$2 .readInt() < 0) {
                rateRaw$$0 = null;
            } else {
                rateRaw$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .rateRaw = rateRaw$$0;
            Double mapFieldStart$$0;
            if (parcel$$2 .readInt() < 0) {
                mapFieldStart$$0 = null;
            } else {
                mapFieldStart$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .mapFieldStart = mapFieldStart$$0;
            dashboard$$3 .colorStatus = parcel$$2 .readString();
            Boolean aux5Key$$0;
            if (parcel$$2 .readInt() < 0) {
                aux5Key$$0 = null;
            } else {
                aux5Key$$0 = ((parcel$$2 .readInt() == 1)?true :false);
            }
            dashboard$$3 .aux5Key = aux5Key$$0;
            Double mapSystemLength$$0;
            if (parcel$$2 .readInt() < 0) {
                mapSystemLength$$0 = null;
            } else {
                mapSystemLength$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .mapSystemLength = mapSystemLength$$0;
            Double position$$0;
            if (parcel$$2 .readInt() < 0) {
                position$$0 = null;
            } else {
                position$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .position = position$$0;
            Double barrierStart$$0;
            if (parcel$$2 .readInt() < 0) {
                barrierStart$$0 = null;
            } else {
                barrierStart$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .barrierStart = barrierStart$$0;
            Double auxPressure$$0;
            if (parcel$$2 .readInt() < 0) {
                auxPressure$$0 = null;
            } else {
                auxPressure$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .auxPressure = auxPressure$$0;
            dashboard$$3 .status = parcel$$2 .readString();
            Double lockedTimeRemaining$$0;
            if (parcel$$2 .readInt() < 0) {
                lockedTimeRemaining$$0 = null;
            } else {
                lockedTimeRemaining$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .lockedTimeRemaining = lockedTimeRemaining$$0;
            Double rateConversionFactor$$0;
            if (parcel$$2 .readInt() < 0) {
                rateConversionFactor$$0 = null;
            } else {
                rateConversionFactor$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .rateConversionFactor = rateConversionFactor$$0;
            Boolean auxPressurized$$0;
            if (parcel$$2 .readInt() < 0) {
                auxPressurized$$0 = null;
            } else {
                auxPressurized$$0 = ((parcel$$2 .readInt() == 1)?true :false);
            }
            dashboard$$3 .auxPressurized = auxPressurized$$0;
            boolean endgunEnabled$$0;
            // endgunEnabled and pressurized are read in the same back-to-back order in which they
            // were written.
            endgunEnabled$$0 = (parcel$$2 .readInt()==1);
            dashboard$$3 .endgunEnabled = endgunEnabled$$0;
            boolean pressurized$$0;
            pressurized$$0 = (parcel$$2 .readInt()==1);
            dashboard$$3 .pressurized = pressurized$$0;
            Double latitude$$0;
            if (parcel$$2 .readInt() < 0) {
                latitude$$0 = null;
            } else {
                latitude$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .latitude = latitude$$0;
            Boolean accInput$$0;
            if (parcel$$2 .readInt() < 0) {
                accInput$$0 = null;
            } else {
                accInput$$0 = ((parcel$$2 .readInt() == 1)?true :false);
            }
            dashboard$$3 .accInput = accInput$$0;
            // Battery and LateralGraphic are each rebuilt by their own reader and may resolve to
            // instances shared with other objects in the same pass.
            dashboard$$3 .battery = Battery$$Parcelable.read(parcel$$2, identityMap$$1);
            dashboard$$3 .lateralGraphic = LateralGraphic$$Parcelable.read(parcel$$2, identityMap$$1);
            Boolean hasExpansionBoardInstalled$$0;
            if (parcel$$2 .readInt() < 0) {
                hasExpansionBoardInstalled$$0 = null;
            } else {
                hasExpansionBoardInstalled$$0 = ((parcel$$2 .readInt() == 1)?true :false);
            }
            dashboard$$3 .hasExpansionBoardInstalled = hasExpansionBoardInstalled$$0;
            dashboard$$3 .lockedBy = parcel$$2 .readString();
            Double rate$$0;
            if (parcel$$2 .readInt() < 0) {
                rate$$0 = null;
            } else {
                rate$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .rate = rate$$0;
            Boolean waterKey$$0;
            if (parcel$$2 .readInt() < 0) {
                waterKey$$0 = null;
            } else {
                waterKey$$0 = ((parcel$$2 .readInt() == 1)?true :false);
            }
            dashboard$$3 .waterKey = waterKey$$0;
            Double temperature$$0;
            if (parcel$$2 .readInt() < 0) {
                temperature$$0 = null;
            } else {
                temperature$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .temperature = temperature$$0;
            Boolean aux4Key$$0;
            if (parcel$$2 .readInt() < 0) {
                aux4Key$$0 = null;
            } else {
                aux4Key$$0 = ((parcel$$2 .readInt() == 1)?true :false);
            }
            dashboard$$3 .aux4Key = aux4Key$$0;
            Double serviceStop$$0;
            if (parcel$$2 .readInt() < 0) {
                serviceStop$$0 = null;
            } else {
                serviceStop$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .serviceStop = serviceStop$$0;
            Integer numberOfAlignmentRetries$$0;
            if (parcel$$2 .readInt() < 0) {
                numberOfAlignmentRetries$$0 = null;
            } else {
                // The marker was non-negative, so the next int is the retry count.
                numberOfAlignmentRetries$$0 = ((parcel$$2 .readInt()));
            }
            dashboard$$3 .numberOfAlignmentRetries = numberOfAlignmentRetries$$0;
            Double applicationDepth$$0;
            if (parcel$$2 .readInt() < 0) {
                applicationDepth$$0 = null;
            } else {
                applicationDepth$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .applicationDepth = applicationDepth$$0;
            Double lateralTrailLength$$0;
            if (parcel$$2 .readInt() < 0) {
                lateralTrailLength$$0 = null;
            } else {
                lateralTrailLength$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .lateralTrailLength = lateralTrailLength$$0;
            // graphic is read at the same point where write delegated it, between
            // lateralTrailLength and direction.
            dashboard$$3 .graphic = EquipmentGraphic$$Parcelable.read(parcel$$2, identityMap$$1);
            dashboard$$3 .direction = parcel$$2 .readString();
            Boolean autoRestart$$0;
            if (parcel$$2 .readInt() < 0) {
                autoRestart$$0 = null;
            } else {
                autoRestart$$0 = ((parcel$$2 .readInt() == 1)?true :false);
            }
            dashboard$$3 .autoRestart = autoRestart$$0;
            boolean chemigating$$0;
            chemigating$$0 = (parcel$$2 .readInt()==1);
            dashboard$$3 .chemigating = chemigating$$0;
            Double rainfall$$0;
            if (parcel$$2 .readInt() < 0) {
                rainfall$$0 = null;
            } else {
                rainfall$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .rainfall = rainfall$$0;
            // capabilities is resolved through the shared map in the same way as the other nested
            // objects.
            dashboard$$3 .capabilities = IrrigatorCapabilities$$Parcelable.read(parcel$$2, identityMap$$1);
            Double fullCircleTime$$0;
            if (parcel$$2 .readInt() < 0) {
                fullCircleTime$$0 = null;
            } else {
                fullCircleTime$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .fullCircleTime = fullCircleTime$$0;
            Boolean aux3Key$$0;
            if (parcel$$2 .readInt() < 0) {
                aux3Key$$0 = null;
            } else {
                aux3Key$$0 = ((parcel$$2 .readInt() == 1)?true :false);
            }
            dashboard$$3 .aux3Key = aux3Key$$0;
            Double mapFieldStop$$0;
            if (parcel$$2 .readInt() < 0) {
                mapFieldStop$$0 = null;
            } else {
                mapFieldStop$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .mapFieldStop = mapFieldStop$$0;
            Double trailStart$$0;
            if (parcel$$2 .readInt() < 0) {
                trailStart$$0 = null;
            } else {
                trailStart$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .trailStart = trailStart$$0;
            Double barrierEnd$$0;
            if (parcel$$2 .readInt() < 0) {
                barrierEnd$$0 = null;
            } else {
                barrierEnd$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .barrierEnd = barrierEnd$$0;
            Double voltage$$0;
            if (parcel$$2 .readInt() < 0) {
                voltage$$0 = null;
            } else {
                voltage$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .voltage = voltage$$0;
            Double revolutionTime$$0;
            if (parcel$$2 .readInt() < 0) {
                revolutionTime$$0 = null;
            } else {
                revolutionTime$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .revolutionTime = revolutionTime$$0;
            boolean endgun1$$0;
            // endgun1 is read before endgun2, mirroring the write order.
            endgun1$$0 = (parcel$$2 .readInt()==1);
            dashboard$$3 .endgun1 = endgun1$$0;
            boolean endgun2$$0;
            endgun2$$0 = (parcel$$2 .readInt()==1);
            dashboard$$3 .endgun2 = endgun2$$0;
            Double lastDuration$$0;
            if (parcel$$2 .readInt() < 0) {
                lastDuration$$0 = null;
            } else {
                lastDuration$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .lastDuration = lastDuration$$0;
            Double nextStop$$0;
            if (parcel$$2 .readInt() < 0) {
                nextStop$$0 = null;
            } else {
                nextStop$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .nextStop = nextStop$$0;
            Integer planStep$$0;
            if (parcel$$2 .readInt() < 0) {
                planStep$$0 = null;
            } else {
                planStep$$0 = ((parcel$$2 .readInt()));
            }
            dashboard$$3 .planStep = planStep$$0;
            boolean irrigating$$0;
            irrigating$$0 = (parcel$$2 .readInt()==1);
            // irrigating cannot be null after reading, because write never emits a marker for it.
            dashboard$$3 .irrigating = irrigating$$0;
            Integer accountDeviceId$$0;
            if (parcel$$2 .readInt() < 0) {
                accountDeviceId$$0 = null;
            } else {
                accountDeviceId$$0 = ((parcel$$2 .readInt()));
            }
            // A null accountDeviceId is read back as null, not as 0, because the marker step skips
            // the value read.
            dashboard$$3 .accountDeviceId = accountDeviceId$$0;
            Double targetEndPressure$$0;
            if (parcel$$2 .readInt() < 0) {
                targetEndPressure$$0 = null;
            } else {
                targetEndPressure$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .targetEndPressure = targetEndPressure$$0;
            dashboard$$3 .lockedByName = parcel$$2 .readString();
            boolean hasSubscription$$0;
            hasSubscription$$0 = (parcel$$2 .readInt()==1);
            // hasSubscription is read from one bare int; only 1 becomes true.
            dashboard$$3 .hasSubscription = hasSubscription$$0;
            Double lateralTrailStartPosition$$0;
            if (parcel$$2 .readInt() < 0) {
                lateralTrailStartPosition$$0 = null;
            } else {
                lateralTrailStartPosition$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .lateralTrailStartPosition = lateralTrailStartPosition$$0;
            Double trailAngle$$0;
            if (parcel$$2 .readInt() < 0) {
                trailAngle$$0 = null;
            } else {
                trailAngle$$0 = ((parcel$$2 .readDouble()));
            }
            dashboard$$3 .trailAngle = trailAngle$$0;
            // This is the last value, matching the last write. An extra or missing read anywhere
            // above would shift every later value onto the wrong field.
            dashboard$$3 .vriControllerDashboard = VRIDashboard$$Parcelable.read(parcel$$2, identityMap$$1);
            // Records the finished Dashboard under the key read at the start, so later
            // back-references to that key in this pass return this instance.
            identityMap$$1 .put(identity$$1, dashboard$$3);
            return dashboard$$3;
        }
    }

}
