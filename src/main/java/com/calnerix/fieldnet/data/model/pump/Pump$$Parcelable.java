/*
 * Wraps a Pump for Parcel transport. DashboardPumpSettings$$Parcelable also calls the static write
 * and read for each element of its pumps list, sharing one IdentityCollection. write sends a key,
 * then five booleans as 1 or 0 ints, two ids and the name in a fixed order. read repeats that
 * order exactly.
 */
package com.calnerix.fieldnet.data.model.pump;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Pump$$Parcelable
    implements Parcelable, ParcelWrapper<Pump>
{

  private Pump pump$$0;

  public Pump$$Parcelable(Pump pump$$0) {
    this.pump$$0 = pump$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(pump$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A Pump already registered is written as its key alone. A list holding the same Pump twice
   * therefore stores its fields once, and reads back two references to one object.
   */
  public static void write(Pump pump$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(pump$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(pump$$1));
      // The field order here is the wire format: running, hasOff, pumpId, accountDeviceId, enable,
      // hasRunning, name, hasOn. It does not follow declaration order, so changes must follow this
      // method.
      parcel$$1 .writeInt(pump$$1 .running ? 1: 0);
      parcel$$1 .writeInt(pump$$1 .hasOff ? 1: 0);
      parcel$$1 .writeInt(pump$$1 .pumpId);
      parcel$$1 .writeInt(pump$$1 .accountDeviceId);
      parcel$$1 .writeInt(pump$$1 .enable ? 1: 0);
      parcel$$1 .writeInt(pump$$1 .hasRunning ? 1: 0);
      parcel$$1 .writeString(pump$$1 .name);
      parcel$$1 .writeInt(pump$$1 .hasOn ? 1: 0);
    }
  }

  @Override
  public Pump getParcel() {
    return pump$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The first int decides the path. A known key returns the earlier instance; otherwise a new Pump
   * is filled from the next eight fields.
   */
  public static Pump read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int int$$0 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(int$$0)) {
      if (identityMap$$1 .isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Pump) identityMap$$1 .get(int$$0));
    } else {
      // Reserving before filling keeps the read-side key sequence in step with the keys put
      // assigned during write.
      int identity$$1 = identityMap$$1 .reserve();
      Pump pump$$2 = new Pump();
      identityMap$$1 .put(identity$$1, pump$$2);
      // Compares with 1, so any value other than 1 reads as false rather than failing.
      pump$$2 .running = parcel$$2 .readInt() == 1;
      pump$$2 .hasOff = parcel$$2 .readInt() == 1;
      pump$$2 .pumpId = parcel$$2 .readInt();
      pump$$2 .accountDeviceId = parcel$$2 .readInt();
      pump$$2 .enable = parcel$$2 .readInt() == 1;
      pump$$2 .hasRunning = parcel$$2 .readInt() == 1;
      pump$$2 .name = parcel$$2 .readString();
      pump$$2 .hasOn = parcel$$2 .readInt() == 1;
      identityMap$$1 .put(int$$0, pump$$2);
      return pump$$2;
    }
  }

  public final static Creator<Pump$$Parcelable> CREATOR = new Creator<Pump$$Parcelable>() {


    @Override
    public Pump$$Parcelable[] newArray(int size) {
      return new Pump$$Parcelable[size] ;
    }

    @Override
    public Pump$$Parcelable createFromParcel(Parcel parcel$$4) {
      // Each standalone Pump parcel starts with a fresh IdentityCollection.
      return new Pump$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

  }
  ;

}
