/*
 * Carries a PivotWatch through an Android Parcel using the Parceler runtime. write emits the
 * fields in one fixed sequence and read consumes the same sequence into a new PivotWatch, so a
 * change to one method needs the same change in the other. An IdentityCollection, used by both
 * during one parcel, gives each instance an int key; a repeated instance is then written as its
 * key alone and read back as the same object. writeToParcel and CREATOR each start a new
 * collection.
 */
package com.calnerix.fieldnet.data.model.equipment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PivotWatch$$Parcelable
        implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.equipment.PivotWatch> {

    /**
     * The wrapped model, returned as is by getParcel.
     */
    private com.calnerix.fieldnet.data.model.equipment.PivotWatch pivotWatch;

    public PivotWatch$$Parcelable(com.calnerix.fieldnet.data.model.equipment.PivotWatch dto$$0) {
        pivotWatch = dto$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Uses a fresh identity map per parcel, so keys never carry across separate writes.
        write(pivotWatch, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.calnerix.fieldnet.data.model.equipment.PivotWatch dto$$1,
                             android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // A result of -1 means this instance has not been written yet under this map; otherwise
        // only its key is written.
        int identity$$0 = identityMap$$0.getKey(dto$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The newly assigned key comes before the fields so that read can register the
            // instance under it.
            parcel$$1.writeInt(identityMap$$0.put(dto$$1));
            // Strings use writeString directly because Parcel encodes null strings itself.
            parcel$$1.writeString(dto$$1.deviceType);
            parcel$$1.writeString(dto$$1.firmwareType);
            parcel$$1.writeString(dto$$1.accountName);
            // Boxed numbers get a presence int, -1 for null or 1 followed by the value; a latitude
            // of 41.2 becomes 1 then 41.2f.
            if (dto$$1.latitude == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(dto$$1.latitude.floatValue());
            }
            // Nullable Boolean: a presence int and then 1 or 0, so a set flag costs two ints and a
            // null one costs one.
            if (dto$$1.hasLevel1Alert == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(dto$$1.hasLevel1Alert ? 1 : 0);
            }
            parcel$$1.writeString(dto$$1.rtuStatus);
            parcel$$1.writeString(dto$$1.deviceVersion);
            // Integer fields use the same marker scheme, with the value written by writeInt.
            if (dto$$1.deviceId == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(dto$$1.deviceId.intValue());
            }
            parcel$$1.writeString(dto$$1.equipmentType);
            if (dto$$1.accountId == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(dto$$1.accountId.intValue());
            }
            if (dto$$1.rtuId == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(dto$$1.rtuId.intValue());
            }
            parcel$$1.writeString(dto$$1.name);
            if (dto$$1.subscriptionStatus == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(dto$$1.subscriptionStatus ? 1 : 0);
            }
            if (dto$$1.id == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(dto$$1.id.intValue());
            }
            if (dto$$1.longitude == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(dto$$1.longitude.floatValue());
            }
        }
    }

    @Override
    public com.calnerix.fieldnet.data.model.equipment.PivotWatch getParcel() {
        return pivotWatch;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no file descriptors in the contents.
        return 0;
    }

    /**
     * The field order here must match write step for step; reading one value too many or too few
     * misaligns everything after it.
     */
    public static com.calnerix.fieldnet.data.model.equipment.PivotWatch read(Parcel parcel$$2,
                                                                                IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A known key means the instance was already read in this parcel, so it is shared rather
        // than duplicated.
        if (identityMap$$1.containsKey(identity$$1)) {
            // A key that is reserved but unfinished points back to an instance still under
            // construction, which ends the read with an exception.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calnerix.fieldnet.data.model.equipment.PivotWatch) identityMap$$1.get(identity$$1);
        }
        // Registers the empty instance under a reserved key before any field is read.
        int key$$0 = identityMap$$1.reserve();
        com.calnerix.fieldnet.data.model.equipment.PivotWatch dto$$3 = new com.calnerix.fieldnet.data.model.equipment.PivotWatch();
        identityMap$$1.put(key$$0, dto$$3);
        String string$$0 = parcel$$2.readString();
        dto$$3.deviceType = string$$0;
        string$$0 = parcel$$2.readString();
        dto$$3.firmwareType = string$$0;
        string$$0 = parcel$$2.readString();
        dto$$3.accountName = string$$0;
        // A negative presence int restores null; otherwise the next float is read.
        Float float$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        dto$$3.latitude = float$$0;
        // A present value takes two reads, the marker and then the value, which is true only for
        // 1.
        Boolean boolean$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt() == 1;
        dto$$3.hasLevel1Alert = boolean$$0;
        string$$0 = parcel$$2.readString();
        dto$$3.rtuStatus = string$$0;
        string$$0 = parcel$$2.readString();
        dto$$3.deviceVersion = string$$0;
        // Integer fields reuse the marker scheme, with the value read by readInt.
        Integer int$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt();
        dto$$3.deviceId = int$$0;
        string$$0 = parcel$$2.readString();
        dto$$3.equipmentType = string$$0;
        int$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt();
        dto$$3.accountId = int$$0;
        int$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt();
        dto$$3.rtuId = int$$0;
        string$$0 = parcel$$2.readString();
        dto$$3.name = string$$0;
        boolean$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt() == 1;
        dto$$3.subscriptionStatus = boolean$$0;
        int$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt();
        dto$$3.id = int$$0;
        float$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readFloat();
        dto$$3.longitude = float$$0;
        com.calnerix.fieldnet.data.model.equipment.PivotWatch pivotWatch$$1 = dto$$3;
        // Binds the key from the parcel to the finished object for later lookups.
        identityMap$$1.put(identity$$1, pivotWatch$$1);
        return pivotWatch$$1;
    }

    /**
     * Android looks up this static CREATOR to rebuild the wrapper.
     */
    public static final Parcelable.Creator<PivotWatch$$Parcelable> CREATOR =
            new Parcelable.Creator<PivotWatch$$Parcelable>() {
        @Override
        public PivotWatch$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // Creates a new IdentityCollection per top-level read, mirroring writeToParcel.
            return new PivotWatch$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public PivotWatch$$Parcelable[] newArray(int size) {
            return new PivotWatch$$Parcelable[size];
        }
    };
}
