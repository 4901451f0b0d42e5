/*
 * Wraps an Equipment so Android can carry it inside a Parcel, writing and reading its fields in
 * one fixed order. Strings are written directly, nullable numbers and Booleans get a marker int in
 * front, the groups list is written as a count followed by its elements, and nested objects go
 * through their own wrappers: Group, FieldPreview, DashboardPreview, M2SeriesDashboard and
 * VRIDashboardPreview. One IdentityCollection is threaded through every nested call, so an object
 * reached twice, such as the same preview or group, is written once and read back as one shared
 * instance. read must consume exactly the sequence that write produces.
 */
package com.calnerix.fieldnet.data.model.equipment;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnerix.fieldnet.data.model.Group$$Parcelable;
import com.calnerix.fieldnet.data.model.field.FieldPreview$$Parcelable;
import com.calnerix.fieldnet.data.model.m2series.M2SeriesDashboard$$Parcelable;
import com.calnerix.fieldnet.data.model.vri.VRIDashboardPreview$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Equipment$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.equipment.Equipment>
{

    private com.calnerix.fieldnet.data.model.equipment.Equipment equipment$$0;
    public final static Creator<Equipment$$Parcelable> CREATOR = new Creator<Equipment$$Parcelable>() {


        // A fresh identity map per top-level read means shared instances are kept only within this
        // one parcel.
        public Equipment$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new Equipment$$Parcelable(Equipment$$Parcelable.read(parcel$$6, new IdentityCollection()));
        }

        public Equipment$$Parcelable[] newArray(int size) {
            return new Equipment$$Parcelable[size] ;
        }

    }
    ;

    public Equipment$$Parcelable(com.calnerix.fieldnet.data.model.equipment.Equipment equipment$$2) {
        equipment$$0 = equipment$$2;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        Equipment$$Parcelable.write(equipment$$0, parcel$$4, flags, new IdentityCollection());
    }

    /**
     * Writes a back-reference id if this equipment was already written in the pass, otherwise its
     * full record; nested wrappers receive the same identityMap.
     */
    public static void write(com.calnerix.fieldnet.data.model.equipment.Equipment equipment, Parcel parcel$$5, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(equipment);
        if (identity$$0 != -1 ) {
            parcel$$5 .writeInt(identity$$0);
        } else {
            // The id from put leads the record so read can register the rebuilt object under it.
            parcel$$5 .writeInt(identityMap$$0 .put(equipment));
            parcel$$5 .writeString(equipment.deviceType);
            parcel$$5 .writeString(equipment.firmwareType);
            parcel$$5 .writeString(equipment.accountName);
            // latitude and longitude are Floats, written with writeFloat after the marker 1, or as
            // -1 alone when null.
            if (equipment.latitude == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeFloat(equipment.latitude);
            }
            // A nullable Boolean has three encodings: -1 for null, 1 then 1 for true, and 1 then 0
            // for false.
            if (equipment.hasLevel1Alert == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeInt(equipment.hasLevel1Alert ?  1  :  0 );
            }
            parcel$$5 .writeString(equipment.rtuStatus);
            // A null list writes -1; otherwise the size comes first, then each group, so an empty
            // list writes 0 and reads back as an empty list, not null.
            if (equipment.groups == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(equipment.groups.size());
                for (com.calnerix.fieldnet.data.model.Group group$$2 : equipment.groups) {
                    // Groups share the identity map, so a Group already written elsewhere in this
                    // parcel becomes a back-reference.
                    Group$$Parcelable.write(group$$2, parcel$$5, flags, identityMap$$0);
                }
            }
            parcel$$5 .writeInt(equipment.isOnline ?  1  :  0 );
            parcel$$5 .writeString(equipment.deviceVersion);
            if (equipment.deviceId == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeInt(equipment.deviceId);
            }
            parcel$$5 .writeString(equipment.equipmentType);
            // pumpDashboard and irrigationDashboard both go through DashboardPreview's writer; if
            // they are the same instance, the second becomes a back-reference and read returns one
            // shared object for both.
            DashboardPreview$$Parcelable.write(equipment.pumpDashboard, parcel$$5, flags, identityMap$$0);
            if (equipment.accountId == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeInt(equipment.accountId);
            }
            if (equipment.rtuId == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeInt(equipment.rtuId);
            }
            FieldPreview$$Parcelable.write(equipment.field, parcel$$5, flags, identityMap$$0);
            DashboardPreview$$Parcelable.write(equipment.irrigationDashboard, parcel$$5, flags, identityMap$$0);
            parcel$$5 .writeString(equipment.name);
            if (equipment.subscriptionStatus == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeInt(equipment.subscriptionStatus ?  1  :  0 );
            }
            // isSelected is package-private, and this wrapper in the same package writes it
            // directly as 1 or 0.
            parcel$$5 .writeInt(equipment.isSelected ?  1  :  0 );
            M2SeriesDashboard$$Parcelable.write(equipment.m2Dashboard, parcel$$5, flags, identityMap$$0);
            if (equipment.id == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeInt(equipment.id);
            }
            // updated is followed by the VRI preview and then longitude; read must take them in
            // that order.
            parcel$$5 .writeString(equipment.updated);
            VRIDashboardPreview$$Parcelable.write(equipment.vriControllerDashboard, parcel$$5, flags, identityMap$$0);
            if (equipment.longitude == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeFloat(equipment.longitude);
            }
        }
    }

    @Override
    public com.calnerix.fieldnet.data.model.equipment.Equipment getParcel() {
        return equipment$$0;
    }

    /**
     * Rebuilds an Equipment from the parcel's current position, or returns the one already built
     * in this pass when the leading id is known.
     */
    public static com.calnerix.fieldnet.data.model.equipment.Equipment read(Parcel parcel$$7, IdentityCollection identityMap$$1) {
        com.calnerix.fieldnet.data.model.equipment.Equipment equipment$$1;
        int identity$$1 = parcel$$7 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved id belongs to an object still being filled in, so a reference back to it
            // cannot be resolved and deserialization stops.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.calnerix.fieldnet.data.model.equipment.Equipment) identityMap$$1 .get(identity$$1);
            }
        } else {
            // The empty instance is reserved and stored before its fields are read, so nested
            // reads that point back to it resolve to this object.
            int id$$0 = identityMap$$1 .reserve();
            com.calnerix.fieldnet.data.model.equipment.Equipment equipment$$0 = new com.calnerix.fieldnet.data.model.equipment.Equipment();
            identityMap$$1 .put(id$$0, equipment$$0);
            equipment$$0.deviceType = parcel$$7 .readString();
            equipment$$0.firmwareType = parcel$$7 .readString();
            equipment$$0.accountName = parcel$$7 .readString();
            Float f$$5;
            // A negative marker gives null; otherwise the next float is the value.
            if (parcel$$7 .readInt() < 0) {
                f$$5 = null;
            } else {
                f$$5 = parcel$$7 .readFloat();
            }
            equipment$$0.latitude = f$$5;
            Boolean b$$3;

            // After a non-negative marker, only 1 gives true and any other int gives false.
            if (parcel$$7 .readInt() < 0) {
                b$$3 = null;
            } else {
                b$$3 = parcel$$7 .readInt() ==  1 ? true : false;
            }
            equipment$$0.hasLevel1Alert = b$$3;
            equipment$$0.rtuStatus = parcel$$7 .readString();

            java.util.ArrayList<com.calnerix.fieldnet.data.model.Group> arrayList$$0;
            // The count written by write; for example 3 leads to three Group reads in order, while
            // -1 leaves groups null.
            int int$$1 = parcel$$7 .readInt();
            if (int$$1 < 0) {
                arrayList$$0 = null;
            } else {
                // Always rebuilt as an ArrayList, whatever List type was written.
                arrayList$$0 = new java.util.ArrayList<com.calnerix.fieldnet.data.model.Group>();
                for (int int$$2 = 0; int$$2 < int$$1; int$$2++) {
                    arrayList$$0 .add(Group$$Parcelable.read(parcel$$7, identityMap$$1));
                }
            }
            equipment$$0.groups = arrayList$$0;
            equipment$$0.isOnline = parcel$$7 .readInt() ==  1 ? true : false;
            equipment$$0.deviceVersion = parcel$$7 .readString();

            Integer i$$3;
            if (parcel$$7 .readInt() < 0) {
                i$$3 = null;
            } else {
                i$$3 = parcel$$7 .readInt();
            }
            equipment$$0.deviceId = i$$3;
            equipment$$0.equipmentType = parcel$$7 .readString();

            // Read right after equipmentType, matching its place in write.
            equipment$$0.pumpDashboard = DashboardPreview$$Parcelable.read(parcel$$7, identityMap$$1);

            Integer i$$4;
            if (parcel$$7 .readInt() < 0) {
                i$$4 = null;
            } else {
                i$$4 = parcel$$7 .readInt();
            }
            equipment$$0.accountId = i$$4;
            Integer i$$5;
            if (parcel$$7 .readInt() < 0) {
                i$$5 = null;
            } else {
                i$$5 = parcel$$7 .readInt();
            }
            equipment$$0.rtuId = i$$5;
            equipment$$0.field = FieldPreview$$Parcelable.read(parcel$$7, identityMap$$1);
            // Read after field and before name, as in write; when it is the same instance as
            // pumpDashboard this returns that object again.
            equipment$$0.irrigationDashboard = DashboardPreview$$Parcelable.read(parcel$$7, identityMap$$1);
            equipment$$0.name = parcel$$7 .readString();
            Boolean b$$4;
            if (parcel$$7 .readInt() < 0) {
                b$$4 = null;
            } else {
                b$$4 = parcel$$7 .readInt() ==  1 ? true : false;
            }
            equipment$$0.subscriptionStatus = b$$4;
            // Set directly on the package-private field, like the write side.
            equipment$$0.isSelected = parcel$$7 .readInt() ==  1 ? true : false;
            equipment$$0.m2Dashboard = M2SeriesDashboard$$Parcelable.read(parcel$$7, identityMap$$1);

            Integer i$$6;
            if (parcel$$7 .readInt() < 0) {
                i$$6 = null;
            } else {
                i$$6 = parcel$$7 .readInt();
            }
            equipment$$0.id = i$$6;
            equipment$$0.updated = parcel$$7 .readString();
            equipment$$0.vriControllerDashboard = VRIDashboardPreview$$Parcelable.read(parcel$$7, identityMap$$1);

            Float f$$6;
            if (parcel$$7 .readInt() < 0) {
                f$$6 = null;
            } else {
                f$$6 = parcel$$7 .readFloat();
            }
            equipment$$0.longitude = f$$6;
            // Filed under the id read from the parcel so later back-references with that number
            // get this same instance.
            identityMap$$1 .put(identity$$1, equipment$$0);
            equipment$$1 = equipment$$0;
        }
        return equipment$$1;
    }

}
