/*
 * Converts a LateralGraphic to and from an Android Parcel through the Parceler runtime. The static
 * write method emits every field in one fixed sequence, and the static read method builds a new
 * instance by consuming that same sequence, so the two must change together. Both take an
 * IdentityCollection that gives each instance an int key within one parcel: an instance met again
 * is written as its key alone and read back as the very same object. writeToParcel and CREATOR are
 * the Android entry points, and each one starts a fresh collection.
 */
package com.calnerix.fieldnet.data.model.equipment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LateralGraphic$$Parcelable
        implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.equipment.LateralGraphic> {

    /**
     * The wrapped instance, set by the constructor (also when CREATOR finishes a read) and
     * returned unchanged by getParcel.
     */
    private com.calnerix.fieldnet.data.model.equipment.LateralGraphic lateralGraphic;

    public LateralGraphic$$Parcelable(com.calnerix.fieldnet.data.model.equipment.LateralGraphic dto$$0) {
        lateralGraphic = dto$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per call means identity keys only refer to instances inside
        // this one parcel.
        write(lateralGraphic, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.calnerix.fieldnet.data.model.equipment.LateralGraphic dto$$1,
                             android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey yields -1 when this instance has not yet been written under this map; otherwise
        // only its existing key is written and the fields are skipped.
        int identity$$0 = identityMap$$0.getKey(dto$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put registers the instance and returns its new key, which is written before the
            // fields so read can recognise the instance later in the same parcel.
            parcel$$1.writeInt(identityMap$$0.put(dto$$1));
            // Each nullable number is a marker int, -1 for null or 1 for present, with the value
            // following only when present; a width of 12.5 becomes 1 then 12.5f, while a null
            // width is just -1.
            if (dto$$1.trailWetEnd == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(dto$$1.trailWetEnd.floatValue());
            }
            // Primitive booleans need no marker: they go out as 1 or 0 and read back as true only
            // for 1.
            parcel$$1.writeInt(dto$$1.trailLeaderEnabled ? 1 : 0);
            if (dto$$1.length == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(dto$$1.length.floatValue());
            }
            if (dto$$1.trailLeaderEnd == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(dto$$1.trailLeaderEnd.floatValue());
            }
            parcel$$1.writeInt(dto$$1.trailWetEnabled ? 1 : 0);
            if (dto$$1.servicePosition == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(dto$$1.servicePosition.floatValue());
            }
            if (dto$$1.trailWetStart == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(dto$$1.trailWetStart.floatValue());
            }
            // The LatLng travels through its own Parcelable implementation with the caller's
            // flags, not through the identity map.
            parcel$$1.writeParcelable(dto$$1.centroid,
                    flags$$0);
            parcel$$1.writeString(dto$$1.colorStatus);
            // The list becomes its size, or -1 for null, then each element with its own null
            // marker; for example [2.5, null] is written as 2, 1, 2.5, -1.
            if (dto$$1.hoses == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(dto$$1.hoses.size());
                for (Double double$$0 : dto$$1.hoses) {
                    if (double$$0 == null) {
                        parcel$$1.writeInt(-1);
                    } else {
                        parcel$$1.writeInt(1);
                        parcel$$1.writeDouble(double$$0.doubleValue());
                    }
                }
            }
            if (dto$$1.width == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(dto$$1.width.floatValue());
            }
            if (dto$$1.angle == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(dto$$1.angle.floatValue());
            }
            parcel$$1.writeInt(dto$$1.softBarrierEnabled ? 1 : 0);
            if (dto$$1.softBarrierEnd == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(dto$$1.softBarrierEnd.floatValue());
            }
            if (dto$$1.position == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(dto$$1.position.floatValue());
            }
            // locked is a nullable Boolean, so it takes a presence marker followed by 1 or 0, two
            // ints when set and one when null.
            if (dto$$1.locked == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(dto$$1.locked ? 1 : 0);
            }
            if (dto$$1.trailLeaderStart == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(dto$$1.trailLeaderStart.floatValue());
            }
            if (dto$$1.softBarrierStart == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(dto$$1.softBarrierStart.floatValue());
            }
            // Strings go through writeString, which encodes null itself, so they need no marker.
            parcel$$1.writeString(dto$$1.direction);
        }
    }

    @Override
    public com.calnerix.fieldnet.data.model.equipment.LateralGraphic getParcel() {
        return lateralGraphic;
    }

    /**
     * Returns 0, declaring that the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads one LateralGraphic in exactly the order write emits its fields; reordering either
     * method shifts every later value into the wrong field.
     */
    public static com.calnerix.fieldnet.data.model.equipment.LateralGraphic read(android.os.Parcel parcel$$2,
                                                                                    IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A key already in the map means this instance was read earlier in the same parcel, so the
        // existing object is returned instead of a copy.
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved key belongs to an instance whose fields are still being read, which
            // signals a reference loop that cannot be resolved, so reading stops with an
            // exception.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calnerix.fieldnet.data.model.equipment.LateralGraphic) identityMap$$1.get(identity$$1);
        }
        // The empty instance is registered under a reserved key before any field is read, and it
        // is mapped under the key taken from the parcel only at the end.
        int key$$0 = identityMap$$1.reserve();
        com.calnerix.fieldnet.data.model.equipment.LateralGraphic dto$$3 = new com.calnerix.fieldnet.data.model.equipment.LateralGraphic();
        identityMap$$1.put(key$$0, dto$$3);
        // A negative marker restores null; otherwise the float that follows is read and boxed.
        Float float$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        dto$$3.trailWetEnd = float$$0;
        // True only when the stored int is exactly 1.
        dto$$3.trailLeaderEnabled = parcel$$2.readInt() == 1;
        float$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        dto$$3.length = float$$0;
        float$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        dto$$3.trailLeaderEnd = float$$0;
        dto$$3.trailWetEnabled = parcel$$2.readInt() == 1;
        float$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        dto$$3.servicePosition = float$$0;
        float$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        dto$$3.trailWetStart = float$$0;
        // This wrapper's class loader is passed so that readParcelable can resolve the LatLng
        // class.
        LatLng geoPoint$$1 =
                (LatLng) parcel$$2.readParcelable(LateralGraphic$$Parcelable.class.getClassLoader());
        dto$$3.centroid = geoPoint$$1;
        String string$$0 = parcel$$2.readString();
        dto$$3.colorStatus = string$$0;
        // A negative count restores a null list, while a count of zero gives an empty list.
        int int$$0 = parcel$$2.readInt();
        List<Double> list$$0;
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<Double>(int$$0);
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                // Each element reads its own marker, so null entries survive the round trip.
                Double double$$1 = parcel$$2.readInt() < 0 ? null : parcel$$2.readDouble();
                list$$0.add(double$$1);
            }
        }
        dto$$3.hoses = list$$0;
        float$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        dto$$3.width = float$$0;
        float$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        dto$$3.angle = float$$0;
        dto$$3.softBarrierEnabled = parcel$$2.readInt() == 1;
        float$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        dto$$3.softBarrierEnd = float$$0;
        float$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        dto$$3.position = float$$0;
        // Marker first: a negative value gives null, otherwise a second int decides true (1) or
        // false.
        Boolean boolean$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt() == 1;
        dto$$3.locked = boolean$$0;
        float$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        dto$$3.trailLeaderStart = float$$0;
        float$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        dto$$3.softBarrierStart = float$$0;
        String string$$1 = parcel$$2.readString();
        dto$$3.direction = string$$1;
        com.calnerix.fieldnet.data.model.equipment.LateralGraphic lateralGraphic$$1 = dto$$3;
        // Binds the parcel's key to the finished instance so that later references to that key
        // return it.
        identityMap$$1.put(identity$$1, lateralGraphic$$1);
        return lateralGraphic$$1;
    }

    /**
     * Android looks up this static CREATOR to rebuild the wrapper from a parcel.
     */
    public static final Parcelable.Creator<LateralGraphic$$Parcelable> CREATOR =
            new Parcelable.Creator<LateralGraphic$$Parcelable>() {
        @Override
        public LateralGraphic$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // Each top-level read starts a fresh IdentityCollection, matching writeToParcel.
            return new LateralGraphic$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public LateralGraphic$$Parcelable[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // requires.
            return new LateralGraphic$$Parcelable[size];
        }
    };
}
