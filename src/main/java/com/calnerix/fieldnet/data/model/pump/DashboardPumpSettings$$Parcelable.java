/*
 * Wraps DashboardPumpSettings for Parcel transport. Scalar fields are written directly, and the
 * nested PumpCapabilities is written through its own static write and read. Each Pump,
 * PumpGaugeGraphic and PumpSensor list element also goes through its own static write and read,
 * while UnitOfMeasure and RemoteStatus travel as Parcelables. One IdentityCollection is passed
 * down the whole tree, so an object reached twice is written once, then only as its key, and read
 * back as the same instance. write and read must keep the same field order, so a new field needs a
 * matching place in both.
 */
package com.calnerix.fieldnet.data.model.pump;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.UnitOfMeasure;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DashboardPumpSettings$$Parcelable
    implements Parcelable, ParcelWrapper<DashboardPumpSettings>
{

  private DashboardPumpSettings dashboardPumpSettings$$0;

  public DashboardPumpSettings$$Parcelable(DashboardPumpSettings dashboardPumpSettings$$0) {
    this.dashboardPumpSettings$$0 = dashboardPumpSettings$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(dashboardPumpSettings$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * identityMap$$0 is shared with every nested write, so keys stay consistent across the whole
   * object tree.
   */
  public static void write(DashboardPumpSettings dashboardPumpSettings$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(dashboardPumpSettings$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(dashboardPumpSettings$$1));
      // capabilities is written inline into this same parcel and collection, not as a separate
      // Parcelable.
      PumpCapabilities$$Parcelable.write(dashboardPumpSettings$$1 .capabilities, parcel$$1, flags$$0, identityMap$$0);
      // writeParcelable stores the class name before the contents and accepts null. The reader
      // must therefore resolve that class through a class loader.
      parcel$$1 .writeParcelable(dashboardPumpSettings$$1 .currentDemand, flags$$0);
      if (dashboardPumpSettings$$1 .latitude == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeDouble(dashboardPumpSettings$$1 .latitude);
      }
      parcel$$1 .writeString(dashboardPumpSettings$$1 .rtuStatus);
      // Lists are written as their size, or -1 for null. A null list reads back as null and an
      // empty list as an empty ArrayList. Three pumps write 3, then three Pump records.
      if (dashboardPumpSettings$$1 .pumps == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(dashboardPumpSettings$$1 .pumps.size());
        Iterator<Pump> iter$$0 = dashboardPumpSettings$$1 .pumps.iterator();
        while (iter$$0 .hasNext()) {
          // A Pump already written elsewhere in this tree becomes a single key int here.
          Pump$$Parcelable.write(iter$$0 .next(), parcel$$1, flags$$0, identityMap$$0);
        }
      }
      parcel$$1 .writeString(dashboardPumpSettings$$1 .type);
      parcel$$1 .writeParcelable(dashboardPumpSettings$$1 .remoteStatus, flags$$0);
      parcel$$1 .writeDouble(dashboardPumpSettings$$1 .volume);
      if (dashboardPumpSettings$$1 .gaugeGraphics == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(dashboardPumpSettings$$1 .gaugeGraphics.size());
        Iterator<PumpGaugeGraphic> iter$$1 = dashboardPumpSettings$$1 .gaugeGraphics.iterator();
        while (iter$$1 .hasNext()) {
          PumpGaugeGraphic$$Parcelable.write(iter$$1 .next(), parcel$$1, flags$$0, identityMap$$0);
        }
      }
      if (dashboardPumpSettings$$1 .sensors == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(dashboardPumpSettings$$1 .sensors.size());
        Iterator<PumpSensor> iter$$2 = dashboardPumpSettings$$1 .sensors.iterator();
        while (iter$$2 .hasNext()) {
          PumpSensor$$Parcelable.write(iter$$2 .next(), parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // The boolean is written as 1 or 0, and read compares it with 1.
      parcel$$1 .writeInt(dashboardPumpSettings$$1 .enable ? 1: 0);
      parcel$$1 .writeInt(dashboardPumpSettings$$1 .accountDeviceId);
      parcel$$1 .writeString(dashboardPumpSettings$$1 .colorStatus);
      parcel$$1 .writeString(dashboardPumpSettings$$1 .name);
      parcel$$1 .writeParcelable(dashboardPumpSettings$$1 .waterLevel, flags$$0);
      parcel$$1 .writeParcelable(dashboardPumpSettings$$1 .remainingCapacity, flags$$0);
      // longitude uses the same -1 or 1 marker as latitude, with the double following only for 1.
      if (dashboardPumpSettings$$1 .longitude == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeDouble(dashboardPumpSettings$$1 .longitude);
      }
      parcel$$1 .writeString(dashboardPumpSettings$$1 .status);
    }
  }

  @Override
  public DashboardPumpSettings getParcel() {
    return dashboardPumpSettings$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads fields in exactly the order write wrote them. A shift in either method misaligns every
   * later field, including those of nested objects.
   */
  public static DashboardPumpSettings read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int int$$0 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(int$$0)) {
      if (identityMap$$1 .isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((DashboardPumpSettings) identityMap$$1 .get(int$$0));
    } else {
      // The empty instance is registered under a reserved key before any nested read. It is stored
      // under the parcel's key only after all fields are read. Meeting that parcel key while it is
      // still reserved throws.
      int identity$$1 = identityMap$$1 .reserve();
      DashboardPumpSettings dashboardPumpSettings$$2 = new DashboardPumpSettings();
      identityMap$$1 .put(identity$$1, dashboardPumpSettings$$2);
      dashboardPumpSettings$$2 .capabilities = PumpCapabilities$$Parcelable.read(parcel$$2, identityMap$$1);
      // This class's loader resolves the class name that writeParcelable stored for UnitOfMeasure.
      dashboardPumpSettings$$2 .currentDemand = parcel$$2 .readParcelable(DashboardPumpSettings$$Parcelable.class .getClassLoader());
      int int$$1 = parcel$$2 .readInt();
      dashboardPumpSettings$$2 .latitude = ((int$$1 < 0)?null:parcel$$2 .readDouble());
      dashboardPumpSettings$$2 .rtuStatus = parcel$$2 .readString();
      int int$$2 = parcel$$2 .readInt();
      // The list is rebuilt as an ArrayList presized to the count, whatever List type was
      // originally written.
      ArrayList<Pump> list$$0;
      if (int$$2 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new ArrayList<Pump>(int$$2);
        for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
          list$$0 .add(Pump$$Parcelable.read(parcel$$2, identityMap$$1));
        }
      }
      dashboardPumpSettings$$2 .pumps = list$$0;
      dashboardPumpSettings$$2 .type = parcel$$2 .readString();
      dashboardPumpSettings$$2 .remoteStatus = parcel$$2 .readParcelable(DashboardPumpSettings$$Parcelable.class .getClassLoader());
      dashboardPumpSettings$$2 .volume = parcel$$2 .readDouble();
      int int$$4 = parcel$$2 .readInt();
      ArrayList<PumpGaugeGraphic> list$$1;
      if (int$$4 < 0) {
        list$$1 = null;
      } else {
        list$$1 = new ArrayList<PumpGaugeGraphic>(int$$4);
        for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
          list$$1 .add(PumpGaugeGraphic$$Parcelable.read(parcel$$2, identityMap$$1));
        }
      }
      dashboardPumpSettings$$2 .gaugeGraphics = list$$1;
      int int$$6 = parcel$$2 .readInt();
      ArrayList<PumpSensor> list$$2;
      if (int$$6 < 0) {
        list$$2 = null;
      } else {
        list$$2 = new ArrayList<PumpSensor>(int$$6);
        for (int int$$7 = 0; int$$7 < int$$6; int$$7++) {
          list$$2 .add(PumpSensor$$Parcelable.read(parcel$$2, identityMap$$1));
        }
      }
      dashboardPumpSettings$$2 .sensors = list$$2;
      // Only 1 gives true; any other int reads as false.
      dashboardPumpSettings$$2 .enable = parcel$$2 .readInt() == 1;
      dashboardPumpSettings$$2 .accountDeviceId = parcel$$2 .readInt();
      dashboardPumpSettings$$2 .colorStatus = parcel$$2 .readString();
      dashboardPumpSettings$$2 .name = parcel$$2 .readString();
      dashboardPumpSettings$$2 .waterLevel = parcel$$2 .readParcelable(DashboardPumpSettings$$Parcelable.class .getClassLoader());
      dashboardPumpSettings$$2 .remainingCapacity = parcel$$2 .readParcelable(DashboardPumpSettings$$Parcelable.class .getClassLoader());
      int int$$8 = parcel$$2 .readInt();
      dashboardPumpSettings$$2 .longitude = ((int$$8 < 0)?null:parcel$$2 .readDouble());
      dashboardPumpSettings$$2 .status = parcel$$2 .readString();
      identityMap$$1 .put(int$$0, dashboardPumpSettings$$2);
      return dashboardPumpSettings$$2;
    }
  }

  public final static Creator<DashboardPumpSettings$$Parcelable> CREATOR = new Creator<DashboardPumpSettings$$Parcelable>() {


    @Override
    public DashboardPumpSettings$$Parcelable[] newArray(int size) {
      return new DashboardPumpSettings$$Parcelable[size] ;
    }

    @Override
    public DashboardPumpSettings$$Parcelable createFromParcel(Parcel parcel$$4) {
      // A new IdentityCollection is used per top-level object, so keys are scoped to one parcel.
      return new DashboardPumpSettings$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

  }
  ;

}
