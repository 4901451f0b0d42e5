/*
 * Wraps PumpCapabilities for Parcel transport. DashboardPumpSettings$$Parcelable calls it directly
 * to write and read its capabilities field inline. After a key from the shared IdentityCollection,
 * five boolean flags travel as 1 or 0 ints, and two precision ints are written as they are. write
 * and read must use the same order: currentDemand, pressure, remainingCapacity,
 * currentDemandPrecision, remainingCapacityPrecision, flow, frequency.
 */
package com.calnerix.fieldnet.data.model.pump;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PumpCapabilities$$Parcelable
    implements Parcelable, ParcelWrapper<PumpCapabilities>
{

  private PumpCapabilities pumpCapabilities$$0;

  public PumpCapabilities$$Parcelable(PumpCapabilities pumpCapabilities$$0) {
    this.pumpCapabilities$$0 = pumpCapabilities$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(pumpCapabilities$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(PumpCapabilities pumpCapabilities$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an object not yet written, which selects the full-write branch.
    int identity$$0 = identityMap$$0 .getKey(pumpCapabilities$$1);
    if (identity$$0 != -1) {
      // An instance seen earlier in the same collection costs one int.
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(pumpCapabilities$$1));
      // Boolean flags are written as 1 or 0. The precision ints between them are written
      // unchanged, so a precision of 2 is stored as 2.
      parcel$$1 .writeInt(pumpCapabilities$$1 .currentDemand ? 1: 0);
      parcel$$1 .writeInt(pumpCapabilities$$1 .pressure ? 1: 0);
      parcel$$1 .writeInt(pumpCapabilities$$1 .remainingCapacity ? 1: 0);
      parcel$$1 .writeInt(pumpCapabilities$$1 .currentDemandPrecision);
      parcel$$1 .writeInt(pumpCapabilities$$1 .remainingCapacityPrecision);
      parcel$$1 .writeInt(pumpCapabilities$$1 .flow ? 1: 0);
      parcel$$1 .writeInt(pumpCapabilities$$1 .frequency ? 1: 0);
    }
  }

  @Override
  public PumpCapabilities getParcel() {
    return pumpCapabilities$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the earlier instance for a known key. Otherwise it builds a new PumpCapabilities from
   * the next seven ints.
   */
  public static PumpCapabilities read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int int$$0 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(int$$0)) {
      // The key is known but the object is still being built, so no finished instance exists to
      // return and reading stops with an exception.
      if (identityMap$$1 .isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((PumpCapabilities) identityMap$$1 .get(int$$0));
    } else {
      // The new instance is held under a reserved key while its fields are read. It is stored
      // under the parcel's key once they are done.
      int identity$$1 = identityMap$$1 .reserve();
      PumpCapabilities pumpCapabilities$$2 = new PumpCapabilities();
      identityMap$$1 .put(identity$$1, pumpCapabilities$$2);
      // Only 1 gives true, so any other value leaves the flag false.
      pumpCapabilities$$2 .currentDemand = parcel$$2 .readInt() == 1;
      pumpCapabilities$$2 .pressure = parcel$$2 .readInt() == 1;
      pumpCapabilities$$2 .remainingCapacity = parcel$$2 .readInt() == 1;
      pumpCapabilities$$2 .currentDemandPrecision = parcel$$2 .readInt();
      pumpCapabilities$$2 .remainingCapacityPrecision = parcel$$2 .readInt();
      pumpCapabilities$$2 .flow = parcel$$2 .readInt() == 1;
      pumpCapabilities$$2 .frequency = parcel$$2 .readInt() == 1;
      identityMap$$1 .put(int$$0, pumpCapabilities$$2);
      return pumpCapabilities$$2;
    }
  }

  public final static Creator<PumpCapabilities$$Parcelable> CREATOR = new Creator<PumpCapabilities$$Parcelable>() {


    @Override
    public PumpCapabilities$$Parcelable[] newArray(int size) {
      return new PumpCapabilities$$Parcelable[size] ;
    }

    @Override
    public PumpCapabilities$$Parcelable createFromParcel(Parcel parcel$$4) {
      // The standalone path starts a new IdentityCollection; the inline path from the dashboard
      // reuses the caller's.
      return new PumpCapabilities$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

  }
  ;

}
