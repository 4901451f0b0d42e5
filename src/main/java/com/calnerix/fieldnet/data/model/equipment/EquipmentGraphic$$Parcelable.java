/*
 * Writes an EquipmentGraphic into an Android Parcel and reads it back, using a fixed field order
 * that read must follow exactly. Both directions share an IdentityCollection, so an object already
 * seen in the same parcel is written only as its integer key and read back as the same instance.
 * Boxed fields that may be null get a leading int marker: -1 for null, or 1 followed by the value.
 * Primitive booleans are written as 1 or 0. Each top-level write (writeToParcel) and each
 * top-level read (CREATOR) starts with a fresh IdentityCollection.
 */
package com.calnerix.fieldnet.data.model.equipment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EquipmentGraphic$$Parcelable implements Parcelable, ParcelWrapper<EquipmentGraphic> {

    /**
     * Android calls this to rebuild the wrapper from a parcel; each call uses a new
     * IdentityCollection, so keys from different parcels never mix.
     */
    public static final Parcelable.Creator<EquipmentGraphic$$Parcelable> CREATOR = new Parcelable.Creator<EquipmentGraphic$$Parcelable>() {
        @Override
        public EquipmentGraphic$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new EquipmentGraphic$$Parcelable(EquipmentGraphic$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public EquipmentGraphic$$Parcelable[] newArray(int size) {
            return new EquipmentGraphic$$Parcelable[size];
        }
    };
    /**
     * The wrapped instance, written by writeToParcel and handed back by getParcel.
     */
    private EquipmentGraphic equipmentGraphic$$0;

    public EquipmentGraphic$$Parcelable(EquipmentGraphic equipmentGraphic$$2) {
        this.equipmentGraphic$$0 = equipmentGraphic$$2;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags$$0) {
        write(equipmentGraphic$$0, parcel$$0, flags$$0, new IdentityCollection());
    }

    /**
     * The caller passes in the IdentityCollection so that nested writes from other wrappers share
     * one key space; the field order below is the wire format and must match read field for field.
     */
    public static void write(EquipmentGraphic equipmentGraphic$$1, android.os.Parcel parcel$$1, int flags$$1, IdentityCollection identity$$0) {
        // getKey returns -1 for an object not yet written; a known object is written as its key
        // alone with no fields, so a repeated reference costs one int.
        int identity$$1 = identity$$0.getKey(equipmentGraphic$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            // The key is registered and written before the fields, so read gets it first and can
            // map it to the new instance.
            identity$$1 = identity$$0.put(equipmentGraphic$$1);
            parcel$$1.writeInt(identity$$1);
            // The marker lets read tell null apart from a stored 0.0f; for example, a null
            // partialStart writes only -1, while 2.5f writes 1 and then 2.5f.
            if (equipmentGraphic$$1.partialStart == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(equipmentGraphic$$1.partialStart);
            }
            if (equipmentGraphic$$1.trailWetEnd == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(equipmentGraphic$$1.trailWetEnd);
            }
            if (equipmentGraphic$$1.partialEnd == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(equipmentGraphic$$1.partialEnd);
            }
            if (equipmentGraphic$$1.latitude == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(equipmentGraphic$$1.latitude);
            }
            if (equipmentGraphic$$1.trailLeaderEnd == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(equipmentGraphic$$1.trailLeaderEnd);
            }
            // Primitive booleans cannot be null, so each takes one int with no marker.
            parcel$$1.writeInt(equipmentGraphic$$1.trailWetEnabled ? 1 : 0);
            if (equipmentGraphic$$1.irrigationStartLine == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(equipmentGraphic$$1.irrigationStartLine);
            }
            parcel$$1.writeInt(equipmentGraphic$$1.softBarrier ? 1 : 0);
            if (equipmentGraphic$$1.servicePosition == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(equipmentGraphic$$1.servicePosition);
            }
            if (equipmentGraphic$$1.trailWetStart == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(equipmentGraphic$$1.trailWetStart);
            }
            // writeString encodes null itself, so the String fields need no separate marker.
            parcel$$1.writeString(equipmentGraphic$$1.colorStatus);
            if (equipmentGraphic$$1.softBarrierEnd == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(equipmentGraphic$$1.softBarrierEnd);
            }
            if (equipmentGraphic$$1.position == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(equipmentGraphic$$1.position);
            }
            if (equipmentGraphic$$1.radius == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(equipmentGraphic$$1.radius);
            }
            // locked is a Boolean, so it gets a marker and then 1 or 0, which keeps null, false
            // and true distinct.
            if (equipmentGraphic$$1.locked == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(equipmentGraphic$$1.locked ? 1 : 0);
            }
            parcel$$1.writeInt(equipmentGraphic$$1.partial ? 1 : 0);
            if (equipmentGraphic$$1.trailLeaderStart == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(equipmentGraphic$$1.trailLeaderStart);
            }
            if (equipmentGraphic$$1.longitude == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(equipmentGraphic$$1.longitude);
            }
            // direction is a String and, like colorStatus, is written without a marker.
            parcel$$1.writeString(equipmentGraphic$$1.direction);
            if (equipmentGraphic$$1.softBarrierStart == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(equipmentGraphic$$1.softBarrierStart);
            }
        }
    }

    @Override
    public EquipmentGraphic getParcel() {
        return equipmentGraphic$$0;
    }

    /**
     * Reads values in exactly the order write produced them; reading any field out of turn would
     * shift every value after it.
     */
    public static EquipmentGraphic read(android.os.Parcel parcel$$3, IdentityCollection identity$$2) {
        // The first int is the identity key that write put before the fields.
        int identity$$3 = parcel$$3.readInt();
        // A key already in the collection means this object was read earlier in the same parcel,
        // so the same instance is returned.
        if (identity$$2.containsKey(identity$$3)) {
            // A reserved key means the object is still being built further up this read; the code
            // throws here instead of returning a half-filled instance.
            if (identity$$2.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EquipmentGraphic) identity$$2.get(identity$$3);
        }
        // The new instance is registered under a freshly reserved key before any field is read.
        EquipmentGraphic equipmentGraphic$$3 = new EquipmentGraphic();
        int identity$$4 = identity$$2.reserve();
        identity$$2.put(identity$$4, equipmentGraphic$$3);
        // Used only as the null branch for softBarrierStart; it acts the same as the literal null
        // used for the other fields.
        Float valueof$$0 = null;
        // The marker is always consumed, and the value is read only when the marker is
        // non-negative, so a null Float uses 4 bytes and a present one uses 8.
        equipmentGraphic$$3.partialStart = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
        equipmentGraphic$$3.trailWetEnd = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
        equipmentGraphic$$3.partialEnd = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
        equipmentGraphic$$3.latitude = parcel$$3.readInt() < 0 ? null : parcel$$3.readDouble();
        equipmentGraphic$$3.trailLeaderEnd = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
        // Only a stored 1 reads as true; any other int gives false.
        equipmentGraphic$$3.trailWetEnabled = parcel$$3.readInt() == 1;
        equipmentGraphic$$3.irrigationStartLine = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
        equipmentGraphic$$3.softBarrier = parcel$$3.readInt() == 1;
        equipmentGraphic$$3.servicePosition = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
        equipmentGraphic$$3.trailWetStart = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
        equipmentGraphic$$3.colorStatus = parcel$$3.readString();
        equipmentGraphic$$3.softBarrierEnd = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
        equipmentGraphic$$3.position = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
        equipmentGraphic$$3.radius = parcel$$3.readInt() < 0 ? null : parcel$$3.readDouble();
        // A negative marker gives null; otherwise a second int is read and compared with 1.
        equipmentGraphic$$3.locked = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1;
        equipmentGraphic$$3.partial = parcel$$3.readInt() == 1;
        equipmentGraphic$$3.trailLeaderStart = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
        equipmentGraphic$$3.longitude = parcel$$3.readInt() < 0 ? null : parcel$$3.readDouble();
        equipmentGraphic$$3.direction = parcel$$3.readString();
        equipmentGraphic$$3.softBarrierStart = parcel$$3.readInt() < 0 ? valueof$$0 : Float.valueOf(parcel$$3.readFloat());
        // Maps the key from the parcel to this instance, so a later back-reference to that key in
        // the same parcel returns this object.
        identity$$2.put(identity$$3, equipmentGraphic$$3);
        return equipmentGraphic$$3;
    }

}
