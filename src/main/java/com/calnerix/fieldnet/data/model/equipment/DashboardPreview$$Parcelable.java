/*
 * Wraps a DashboardPreview so Android can carry it inside a Parcel. The static write walks the
 * fields in one fixed order: strings are written directly, nullable Doubles get a marker int in
 * front, and the nested LateralGraphic and EquipmentGraphic are handed to their own wrappers. read
 * must consume exactly the same sequence. Both methods thread one IdentityCollection through the
 * nested calls, so an object reached twice in one parcel is written once and comes back as one
 * shared instance. The Equipment wrapper calls write and read directly for its pump and irrigation
 * dashboards.
 */
package com.calnerix.fieldnet.data.model.equipment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DashboardPreview$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.equipment.DashboardPreview>
{

    /**
     * The wrapped instance, returned unchanged by getParcel and serialized by writeToParcel.
     */
    private com.calnerix.fieldnet.data.model.equipment.DashboardPreview dashboardPreview$$0;
    /**
     * Android rebuilds the wrapper through this; each top-level read gets a new
     * IdentityCollection, so sharing is kept only within one parcel.
     */
    public final static Creator<DashboardPreview$$Parcelable> CREATOR = new Creator<DashboardPreview$$Parcelable>() {


        public DashboardPreview$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new DashboardPreview$$Parcelable(DashboardPreview$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public DashboardPreview$$Parcelable[] newArray(int size) {
            return new DashboardPreview$$Parcelable[size] ;
        }

    }
    ;

    public DashboardPreview$$Parcelable(com.calnerix.fieldnet.data.model.equipment.DashboardPreview dashboardPreview$$2) {
        dashboardPreview$$0 = dashboardPreview$$2;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new identity map per top-level write; flags are passed down unchanged to the nested
        // wrappers.
        DashboardPreview$$Parcelable.write(dashboardPreview$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes either a back-reference id or the full record; callers writing several linked objects
     * must pass the same identityMap throughout.
     */
    public static void write(com.calnerix.fieldnet.data.model.equipment.DashboardPreview dashboardPreview, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(dashboardPreview);
        // -1 means not yet written in this pass; any other key is written alone so read returns
        // the object it already built.
        if (identity$$0 != -1 ) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The id returned by put leads the record so read can register the object under the
            // same number.
            parcel$$1 .writeInt(identityMap$$0 .put(dashboardPreview));
            parcel$$1 .writeString(dashboardPreview.deviceType);
            // Each nullable Double is sent as the marker -1 alone for null, or the marker 1
            // followed by the value; for example rainfall 2.5 writes 1 then 2.5, while null writes
            // just -1.
            if (dashboardPreview.rainfall == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboardPreview.rainfall);
            }
            // Primitive flag, written as 1 or 0 with no null marker.
            parcel$$1 .writeInt(dashboardPreview.pressurized ?  1  :  0 );
            if (dashboardPreview.latitude == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboardPreview.latitude);
            }
            parcel$$1 .writeString(dashboardPreview.rtuStatus);
            if (dashboardPreview.pressure == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboardPreview.pressure);
            }
            // The nested graphic is written through its own wrapper with the same identity map, so
            // an instance shared with another object in this parcel is written only once.
            LateralGraphic$$Parcelable.write(dashboardPreview.lateralGraphic, parcel$$1, flags, identityMap$$0);
            if (dashboardPreview.voltage == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboardPreview.voltage);
            }
            if (dashboardPreview.frequency == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboardPreview.frequency);
            }
            parcel$$1 .writeString(dashboardPreview.pivotStatus);
            parcel$$1 .writeString(dashboardPreview.colorStatus);
            if (dashboardPreview.temperature == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboardPreview.temperature);
            }
            parcel$$1 .writeString(dashboardPreview.equipmentName);
            if (dashboardPreview.windSpeed == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboardPreview.windSpeed);
            }
            // Same shared-map rule as the lateral graphic; its place between windSpeed and flow
            // must match read.
            EquipmentGraphic$$Parcelable.write(dashboardPreview.graphic, parcel$$1, flags, identityMap$$0);
            if (dashboardPreview.flow == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboardPreview.flow);
            }
            parcel$$1 .writeString(dashboardPreview.status);
            if (dashboardPreview.longitude == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(dashboardPreview.longitude);
            }
        }
    }

    @Override
    public com.calnerix.fieldnet.data.model.equipment.DashboardPreview getParcel() {
        return dashboardPreview$$0;
    }

    /**
     * Rebuilds a DashboardPreview from the parcel's current position, or returns one already built
     * in this pass when the leading id was seen before.
     */
    public static com.calnerix.fieldnet.data.model.equipment.DashboardPreview read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        com.calnerix.fieldnet.data.model.equipment.DashboardPreview dashboardPreview$$1;
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved id means its object is still being filled in, so a reference back to it
            // cannot be resolved and deserialization stops.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.calnerix.fieldnet.data.model.equipment.DashboardPreview) identityMap$$1 .get(identity$$1);
            }
        } else {
            // Reserving a slot and storing the empty instance before reading fields lets a nested
            // read that refers back to this preview get the same object.
            int id$$0 = identityMap$$1 .reserve();
            com.calnerix.fieldnet.data.model.equipment.DashboardPreview dashboardPreview$$0 = new com.calnerix.fieldnet.data.model.equipment.DashboardPreview();
            identityMap$$1 .put(id$$0, dashboardPreview$$0);
            dashboardPreview$$0.deviceType = parcel$$3 .readString();
            Double d$$21;
            // Any negative marker means null, matching the -1 that write uses; otherwise the next
            // value is the double itself.
            if (parcel$$3 .readInt() < 0) {
                d$$21 = null;
            } else {
                d$$21 = parcel$$3 .readDouble();
            }
            dashboardPreview$$0.rainfall = d$$21;
            // Only 1 becomes true; any other int gives false.
            dashboardPreview$$0.pressurized = parcel$$3 .readInt() ==  1 ? true : false;
            Double d$$20;
            if (parcel$$3 .readInt() < 0) {
                d$$20 = null;
            } else {
                d$$20 = parcel$$3 .readDouble();
            }
            dashboardPreview$$0.latitude = d$$20;
            dashboardPreview$$0.rtuStatus = parcel$$3 .readString();
            Double d$$19;

            if (parcel$$3 .readInt() < 0) {
                d$$19 = null;
            } else {
                d$$19 = parcel$$3 .readDouble();
            }
            dashboardPreview$$0.pressure = d$$19;

            // Read at the same position as in write, after pressure and before voltage, sharing
            // this identity map.
            dashboardPreview$$0.lateralGraphic = LateralGraphic$$Parcelable.read(parcel$$3, identityMap$$1);
            Double d$$18;

            if (parcel$$3 .readInt() < 0) {
                d$$18 = null;
            } else {
                d$$18 = parcel$$3 .readDouble();
            }
            dashboardPreview$$0.voltage = d$$18;
            Double d$$17;

            if (parcel$$3 .readInt() < 0) {
                d$$17 = null;
            } else {
                d$$17 = parcel$$3 .readDouble();
            }
            dashboardPreview$$0.frequency = d$$17;
            dashboardPreview$$0.pivotStatus = parcel$$3 .readString();
            dashboardPreview$$0.colorStatus = parcel$$3 .readString();
            Double d$$16;

            if (parcel$$3 .readInt() < 0) {
                d$$16 = null;
            } else {
                d$$16 = parcel$$3 .readDouble();
            }
            dashboardPreview$$0.temperature = d$$16;
            dashboardPreview$$0.equipmentName = parcel$$3 .readString();
            Double d$$15;

            if (parcel$$3 .readInt() < 0) {
                d$$15 = null;
            } else {
                d$$15 = parcel$$3 .readDouble();
            }
            dashboardPreview$$0.windSpeed = d$$15;
            // Read between windSpeed and flow, mirroring write.
            dashboardPreview$$0.graphic = EquipmentGraphic$$Parcelable.read(parcel$$3, identityMap$$1);
            Double d$$14;

            if (parcel$$3 .readInt() < 0) {
                d$$14 = null;
            } else {
                d$$14 = parcel$$3 .readDouble();
            }
            dashboardPreview$$0.flow = d$$14;
            dashboardPreview$$0.status = parcel$$3 .readString();
            Double d$$13;

            if (parcel$$3 .readInt() < 0) {
                d$$13 = null;
            } else {
                d$$13 = parcel$$3 .readDouble();
            }
            dashboardPreview$$0.longitude = d$$13;
            // Filed under the id read from the parcel so later back-references with that number
            // resolve to this instance.
            identityMap$$1 .put(identity$$1, dashboardPreview$$0);
            dashboardPreview$$1 = dashboardPreview$$0;
        }
        return dashboardPreview$$1;
    }

}
