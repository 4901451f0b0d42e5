/*
 * Wraps an IrrigationInfo so Android can pass it in a Parcel. writeToParcel and CREATOR each begin
 * with an empty IdentityCollection and call the static write and read. Those methods send an
 * integer key for each object, and its twelve fields only the first time it appears. The fields go
 * out in a fixed order that differs from the declaration order in IrrigationInfo, and read
 * consumes them in that same order, so the two methods must change together.
 */
package com.calnerix.fieldnet.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class IrrigationInfo$$Parcelable
    implements Parcelable, ParcelWrapper<IrrigationInfo>
{

    private IrrigationInfo irrigationInfo$$0;
    /**
     * createFromParcel reads with a new IdentityCollection, so keys from one parcel never match
     * objects from another.
     */
    public static final Parcelable.Creator<IrrigationInfo$$Parcelable> CREATOR = new Parcelable.Creator<IrrigationInfo$$Parcelable>() {


            public IrrigationInfo$$Parcelable createFromParcel(Parcel parcel$$0) {
                return new IrrigationInfo$$Parcelable(read(parcel$$0, new IdentityCollection()));
            }

            public IrrigationInfo$$Parcelable[] newArray(int size) {
                return new IrrigationInfo$$Parcelable[size] ;
            }

    }
    ;

    public IrrigationInfo$$Parcelable(IrrigationInfo irrigationInfo$$2) {
        irrigationInfo$$0 = irrigationInfo$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(irrigationInfo$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(IrrigationInfo irrigationInfo$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // A key other than -1 means this instance was already written to this parcel, so the key
        // alone stands for it.
        int identity$$0 = identityMap$$0 .getKey(irrigationInfo$$1);
        if (identity$$0 != (-1)) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            // put assigns and returns the key that read will meet first for this instance.
            parcel$$2 .writeInt(identityMap$$0 .put(irrigationInfo$$1));
            // Each boxed value writes a marker: -1 when null, else 1 and then the value, so a
            // depletion of 12.5 becomes the int 1 followed by the double 12.5.
            if (irrigationInfo$$1 .depletion == null) {
                parcel$$2 .writeInt((-1));
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeDouble(irrigationInfo$$1 .depletion);
            }
            if (irrigationInfo$$1 .readilyAvailableWater == null) {
                parcel$$2 .writeInt((-1));
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeDouble(irrigationInfo$$1 .readilyAvailableWater);
            }
            if (irrigationInfo$$1 .refillLine == null) {
                parcel$$2 .writeInt((-1));
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeDouble(irrigationInfo$$1 .refillLine);
            }
            if (irrigationInfo$$1 .rainfall == null) {
                parcel$$2 .writeInt((-1));
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeDouble(irrigationInfo$$1 .rainfall);
            }
            if (irrigationInfo$$1 .irrigation == null) {
                parcel$$2 .writeInt((-1));
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeDouble(irrigationInfo$$1 .irrigation);
            }
            if (irrigationInfo$$1 .fieldManagementZoneId == null) {
                parcel$$2 .writeInt((-1));
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(irrigationInfo$$1 .fieldManagementZoneId);
            }
            // created has no marker, because Parcel.writeString takes null and readString gives it
            // back.
            parcel$$2 .writeString(irrigationInfo$$1 .created);
            if (irrigationInfo$$1 .totalAvailableWater == null) {
                parcel$$2 .writeInt((-1));
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeDouble(irrigationInfo$$1 .totalAvailableWater);
            }
            if (irrigationInfo$$1 .id == null) {
                parcel$$2 .writeInt((-1));
            } else {
                parcel$$2 .writeInt(1);
                // id is a Long, so it alone here uses writeLong; fieldManagementZoneId uses
                // writeInt and the rest use writeDouble.
                parcel$$2 .writeLong(irrigationInfo$$1 .id);
            }
            if (irrigationInfo$$1 .depletionProjectedIrrigation == null) {
                parcel$$2 .writeInt((-1));
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeDouble(irrigationInfo$$1 .depletionProjectedIrrigation);
            }
            if (irrigationInfo$$1 .safetyLine == null) {
                parcel$$2 .writeInt((-1));
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeDouble(irrigationInfo$$1 .safetyLine);
            }
            if (irrigationInfo$$1 .depletionProjected == null) {
                parcel$$2 .writeInt((-1));
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeDouble(irrigationInfo$$1 .depletionProjected);
            }
        }
    }

    /**
     * Gives back the wrapped instance, as ParcelWrapper requires.
     */
    public IrrigationInfo getParcel() {
        return irrigationInfo$$0;
    }

    /**
     * 0 sets no content flags such as CONTENTS_FILE_DESCRIPTOR.
     */
    public int describeContents() {
        return  0;
    }

    public static IrrigationInfo read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        IrrigationInfo irrigationInfo$$3;
        // The leading int is the identity key that write put first.
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved key belongs to an instance still being filled in, so seeing it again
            // means a reference back into it, and reading cannot go on.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            irrigationInfo$$3 = ((IrrigationInfo) identityMap$$1 .get(identity$$1));
        } else {
            // The new object is held under a reserved key while its fields are read, then stored
            // under the stream key at the end.
            int reservation$$0 = identityMap$$1 .reserve();
            irrigationInfo$$3 = new IrrigationInfo();
            identityMap$$1 .put(reservation$$0, irrigationInfo$$3);
            // Each line reads the marker first: a marker below zero gives null and reads nothing
            // more, otherwise the next value is read with the same type that was written.
            irrigationInfo$$3 .depletion = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readDouble());
            irrigationInfo$$3 .readilyAvailableWater = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readDouble());
            irrigationInfo$$3 .refillLine = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readDouble());
            irrigationInfo$$3 .rainfall = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readDouble());
            irrigationInfo$$3 .irrigation = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readDouble());
            irrigationInfo$$3 .fieldManagementZoneId = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readInt());
            irrigationInfo$$3 .created = parcel$$3 .readString();
            irrigationInfo$$3 .totalAvailableWater = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readDouble());
            // readLong must match the writeLong for id, because reading it as an int would
            // misalign every field after it.
            irrigationInfo$$3 .id = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readLong());
            irrigationInfo$$3 .depletionProjectedIrrigation = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readDouble());
            irrigationInfo$$3 .safetyLine = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readDouble());
            irrigationInfo$$3 .depletionProjected = ((parcel$$3 .readInt()<0)?null:parcel$$3 .readDouble());
            identityMap$$1 .put(identity$$1, irrigationInfo$$3);
        }
        return irrigationInfo$$3;
    }

}
