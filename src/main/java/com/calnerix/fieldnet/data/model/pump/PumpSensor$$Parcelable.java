/*
 * Converts a PumpSensor to and from an Android Parcel. writeToParcel and the CREATOR each start a
 * fresh IdentityCollection and pass it to the static write and read methods. The int key written
 * first lets an instance met twice in one pass be stored once and restored as the same object.
 * read must consume values in exactly the order write emits them.
 */
package com.calnerix.fieldnet.data.model.pump;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PumpSensor$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.pump.PumpSensor>
{

  private com.calnerix.fieldnet.data.model.pump.PumpSensor pumpSensor$$0;

  public static final Parcelable.Creator<PumpSensor$$Parcelable> CREATOR = new Parcelable.Creator<PumpSensor$$Parcelable>() {


    @Override
    public PumpSensor$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new PumpSensor$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }


    @Override
    public PumpSensor$$Parcelable[] newArray(int size) {
      return new PumpSensor$$Parcelable[size] ;
    }

  }
  ;

  public PumpSensor$$Parcelable(com.calnerix.fieldnet.data.model.pump.PumpSensor pumpSensor$$2) {
    pumpSensor$$0 = pumpSensor$$2;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(pumpSensor$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * When the collection already holds a key for this instance (anything but -1), only that key is
   * written as a back-reference. Otherwise the newly assigned key is followed by precision, name
   * and reading.
   */
  public static void write(com.calnerix.fieldnet.data.model.pump.PumpSensor pumpSensor$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    int identity = identity$$0 .getKey(pumpSensor$$1);
    if (identity != (-1))  {
      parcel$$1 .writeInt(identity);
    } else {
      parcel$$1 .writeInt(identity$$0 .put(pumpSensor$$1));
        parcel$$1 .writeInt(pumpSensor$$1 .precision);
      parcel$$1 .writeString(pumpSensor$$1 .name);
      parcel$$1 .writeParcelable(pumpSensor$$1 .reading, flags$$0);
    }
  }

  @Override
  public com.calnerix.fieldnet.data.model.pump.PumpSensor getParcel() {
    return pumpSensor$$0;
  }

  /**
   * A known, filled key returns the object already built. An unseen key builds a new PumpSensor
   * and reads fields in write order. A key that is reserved but not yet filled means the object is
   * still under construction, which is reported by throwing.
   */
  public static com.calnerix.fieldnet.data.model.pump.PumpSensor read(Parcel parcel$$3, IdentityCollection identity$$1) {
    int identity$$2 = parcel$$3 .readInt();
    if (identity$$1 .containsKey(identity$$2)) {
      if (identity$$1 .isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.calnerix.fieldnet.data.model.pump.PumpSensor) identity$$1 .get(identity$$2));
    } else {
      int reservation = identity$$1 .reserve();
      com.calnerix.fieldnet.data.model.pump.PumpSensor pumpSensor$$3 = new com.calnerix.fieldnet.data.model.pump.PumpSensor();
      identity$$1 .put(reservation, pumpSensor$$3);
      pumpSensor$$3 .precision = parcel$$3 .readInt();
      pumpSensor$$3 .name = parcel$$3 .readString();
      // The nested reading is restored with this class's class loader and cast to UnitOfMeasure.
      pumpSensor$$3 .reading = ((com.calnerix.fieldnet.data.model.UnitOfMeasure) parcel$$3 .readParcelable((com.calnerix.fieldnet.data.model.pump.PumpSensor$$Parcelable.class.getClassLoader())));
      identity$$1 .put(identity$$2, pumpSensor$$3);
      return pumpSensor$$3;
    }
  }

}
