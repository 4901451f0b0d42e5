/*
 * Converts a FlowMeter to and from an Android Parcel through static write and read methods that
 * share an IdentityCollection. Each nullable wrapper field is preceded by a marker int, while the
 * two strings are written bare. An instance already written in the same pass is emitted only as
 * its key. read must take fields in exactly the order write emits them, or every later value is
 * misread.
 */
package com.calnerix.fieldnet.data.model.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FlowMeter$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.sensor.FlowMeter>
{

  private com.calnerix.fieldnet.data.model.sensor.FlowMeter flowMeter$$0;

  public static final Parcelable.Creator<FlowMeter$$Parcelable> CREATOR = new Parcelable.Creator<FlowMeter$$Parcelable>() {


    @Override
    public FlowMeter$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new FlowMeter$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }


    @Override
    public FlowMeter$$Parcelable[] newArray(int size) {
      return new FlowMeter$$Parcelable[size] ;
    }

  }
  ;

  public FlowMeter$$Parcelable(com.calnerix.fieldnet.data.model.sensor.FlowMeter flowMeter$$2) {
    flowMeter$$0 = flowMeter$$2;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(flowMeter$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes either the existing key alone or a fresh key followed by all eleven fields. The order
   * is lowAlertSetpoint, uom, accountDeviceId, precision, flowReportChange, hasLevel1Alert, name,
   * kFactor, maxFlow, childPosition, flow, highAlertSetpoint.
   */
  public static void write(com.calnerix.fieldnet.data.model.sensor.FlowMeter flowMeter$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    int identity = identity$$0 .getKey(flowMeter$$1);
    if (identity != (-1))  {
      parcel$$1 .writeInt(identity);
    } else {
      parcel$$1 .writeInt(identity$$0 .put(flowMeter$$1));
        // The marker is -1 for null, or 1 followed by the value. For example, lowAlertSetpoint 2.5
        // writes 1 then the float 2.5, and null writes only -1.
        if (flowMeter$$1 .lowAlertSetpoint == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeFloat(flowMeter$$1 .lowAlertSetpoint);
        }
      // uom needs no marker, since writeString accepts null.
      parcel$$1 .writeString(flowMeter$$1 .uom);
        if (flowMeter$$1 .accountDeviceId == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeInt(flowMeter$$1 .accountDeviceId);
        }
        if (flowMeter$$1 .precision == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeInt(flowMeter$$1 .precision);
        }
        if (flowMeter$$1 .flowReportChange == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeFloat(flowMeter$$1 .flowReportChange);
        }
        if (flowMeter$$1 .hasLevel1Alert == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeInt(((flowMeter$$1 .hasLevel1Alert)?1:0));
        }
      parcel$$1 .writeString(flowMeter$$1 .name);
        if (flowMeter$$1 .kFactor == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeFloat(flowMeter$$1 .kFactor);
        }
        if (flowMeter$$1 .maxFlow == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeFloat(flowMeter$$1 .maxFlow);
        }
        if (flowMeter$$1 .childPosition == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeInt(flowMeter$$1 .childPosition);
        }
        if (flowMeter$$1 .flow == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          // flow is a Double, so it is written with writeDouble, and read must use readDouble
          // here. Using a different width would shift every value after it.
          parcel$$1 .writeDouble(flowMeter$$1 .flow);
        }
        if (flowMeter$$1 .highAlertSetpoint == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeFloat(flowMeter$$1 .highAlertSetpoint);
        }
    }
  }

  @Override
  public com.calnerix.fieldnet.data.model.sensor.FlowMeter getParcel() {
    return flowMeter$$0;
  }

  /**
   * Returns a cached instance for a known key, throws if that key is only reserved, and otherwise
   * builds a new FlowMeter. The new object is registered under a reservation before its fields are
   * read.
   */
  public static com.calnerix.fieldnet.data.model.sensor.FlowMeter read(Parcel parcel$$3, IdentityCollection identity$$1) {
    int identity$$2 = parcel$$3 .readInt();
    if (identity$$1 .containsKey(identity$$2)) {
      if (identity$$1 .isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.calnerix.fieldnet.data.model.sensor.FlowMeter) identity$$1 .get(identity$$2));
    } else {
      int reservation = identity$$1 .reserve();
      com.calnerix.fieldnet.data.model.sensor.FlowMeter flowMeter$$3 = new com.calnerix.fieldnet.data.model.sensor.FlowMeter();
      identity$$1 .put(reservation, flowMeter$$3);
        // Each line reads the marker first and reads the value only when the marker is not
        // negative. So 1, 2.5 yields 2.5, while -1 yields null and consumes nothing more. A null
        // precision therefore stays null rather than the default 1.
        flowMeter$$3.lowAlertSetpoint = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
      flowMeter$$3 .uom = parcel$$3 .readString();
        flowMeter$$3.accountDeviceId = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
        flowMeter$$3.precision = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
        flowMeter$$3.flowReportChange = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
        flowMeter$$3.hasLevel1Alert = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1;
      flowMeter$$3 .name = parcel$$3 .readString();
        flowMeter$$3.kFactor = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
        flowMeter$$3.maxFlow = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
        flowMeter$$3.childPosition = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
        flowMeter$$3.flow = parcel$$3.readInt() < 0 ? null : parcel$$3.readDouble();
        flowMeter$$3.highAlertSetpoint = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();

      // Storing the result under the stream key lets later back-references in the same read return
      // this same object.
      identity$$1 .put(identity$$2, flowMeter$$3);
      return flowMeter$$3;
    }
  }

}
