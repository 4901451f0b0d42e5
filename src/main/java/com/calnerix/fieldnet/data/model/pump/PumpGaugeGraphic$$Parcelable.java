/*
 * Wraps a PumpGaugeGraphic for Parcel transport. DashboardPumpSettings$$Parcelable calls it for
 * each element of its gaugeGraphics list. After a key from the shared IdentityCollection, it
 * writes five UnitOfMeasure values with writeParcelable, plus the precision int and the name
 * string. writeParcelable stores each class name and lets any value be null. read restores the
 * fields in the same order, resolving UnitOfMeasure classes with this class's loader.
 */
package com.calnerix.fieldnet.data.model.pump;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnerix.fieldnet.data.model.UnitOfMeasure;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PumpGaugeGraphic$$Parcelable
    implements Parcelable, ParcelWrapper<PumpGaugeGraphic>
{

  private PumpGaugeGraphic pumpGaugeGraphic$$0;

  public PumpGaugeGraphic$$Parcelable(PumpGaugeGraphic pumpGaugeGraphic$$0) {
    this.pumpGaugeGraphic$$0 = pumpGaugeGraphic$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(pumpGaugeGraphic$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * The wire order is lowAlert, highAlert, precision, name, maximum, reading, minimum. It differs
   * from declaration order, so edits must match this method and read, not the class.
   */
  public static void write(PumpGaugeGraphic pumpGaugeGraphic$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(pumpGaugeGraphic$$1);
    // A gauge already written in this collection is sent as its key only.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(pumpGaugeGraphic$$1));
      // Each UnitOfMeasure carries its own class name and contents. A null value is written as
      // null and reads back as null.
      parcel$$1 .writeParcelable(pumpGaugeGraphic$$1 .lowAlert, flags$$0);
      parcel$$1 .writeParcelable(pumpGaugeGraphic$$1 .highAlert, flags$$0);
      parcel$$1 .writeInt(pumpGaugeGraphic$$1 .precision);
      parcel$$1 .writeString(pumpGaugeGraphic$$1 .name);
      parcel$$1 .writeParcelable(pumpGaugeGraphic$$1 .maximum, flags$$0);
      parcel$$1 .writeParcelable(pumpGaugeGraphic$$1 .reading, flags$$0);
      parcel$$1 .writeParcelable(pumpGaugeGraphic$$1 .minimum, flags$$0);
    }
  }

  @Override
  public PumpGaugeGraphic getParcel() {
    return pumpGaugeGraphic$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * A known key returns the existing instance. Otherwise a new gauge is registered and filled from
   * the following fields.
   */
  public static PumpGaugeGraphic read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int int$$0 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(int$$0)) {
      if (identityMap$$1 .isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((PumpGaugeGraphic) identityMap$$1 .get(int$$0));
    } else {
      // The instance is registered before its fields are read and re-stored under the parcel's key
      // at the end. Meeting that key while it is still reserved throws.
      int identity$$1 = identityMap$$1 .reserve();
      PumpGaugeGraphic pumpGaugeGraphic$$2 = new PumpGaugeGraphic();
      identityMap$$1 .put(identity$$1, pumpGaugeGraphic$$2);
      // This class's loader resolves the class name stored for each UnitOfMeasure, so those
      // classes must be visible to it.
      pumpGaugeGraphic$$2 .lowAlert = parcel$$2 .readParcelable(PumpGaugeGraphic$$Parcelable.class .getClassLoader());
      pumpGaugeGraphic$$2 .highAlert = parcel$$2 .readParcelable(PumpGaugeGraphic$$Parcelable.class .getClassLoader());
      pumpGaugeGraphic$$2 .precision = parcel$$2 .readInt();
      pumpGaugeGraphic$$2 .name = parcel$$2 .readString();
      pumpGaugeGraphic$$2 .maximum = parcel$$2 .readParcelable(PumpGaugeGraphic$$Parcelable.class .getClassLoader());
      pumpGaugeGraphic$$2 .reading = parcel$$2 .readParcelable(PumpGaugeGraphic$$Parcelable.class .getClassLoader());
      pumpGaugeGraphic$$2 .minimum = parcel$$2 .readParcelable(PumpGaugeGraphic$$Parcelable.class .getClassLoader());
      identityMap$$1 .put(int$$0, pumpGaugeGraphic$$2);
      return pumpGaugeGraphic$$2;
    }
  }

  public final static Creator<PumpGaugeGraphic$$Parcelable> CREATOR = new Creator<PumpGaugeGraphic$$Parcelable>() {


    @Override
    public PumpGaugeGraphic$$Parcelable[] newArray(int size) {
      return new PumpGaugeGraphic$$Parcelable[size] ;
    }

    @Override
    public PumpGaugeGraphic$$Parcelable createFromParcel(Parcel parcel$$4) {
      // Each top-level unparcel begins with its own IdentityCollection.
      return new PumpGaugeGraphic$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

  }
  ;

}
