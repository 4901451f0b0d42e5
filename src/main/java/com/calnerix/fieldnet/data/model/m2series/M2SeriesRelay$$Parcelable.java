/*
 * Turns an M2SeriesRelay into an Android Parcel and builds it back, using a wrapper, a CREATOR and
 * a per-pass identity table. The static write and read methods must agree on field order: identity
 * key, pumpCapacity, relayType, accountDeviceId, hasLevel1Alert, name, controlOptions,
 * monitorInput, restartDelay, state, childPosition. Nullable numbers and booleans carry a -1 or 1
 * marker before their value, and strings go through writeString. pumpCapacity and restartDelay use
 * writeFloat, so read must use readFloat for them too.
 */
package com.calnerix.fieldnet.data.model.m2series;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class M2SeriesRelay$$Parcelable
    implements Parcelable, ParcelWrapper<M2SeriesRelay>
{

  /**
   * The instance given to the constructor. writeToParcel writes it out, and getParcel returns it
   * unchanged.
   */
  private M2SeriesRelay m2SeriesRelay$$0;

  /**
   * Android finds this static field by name. Each read starts a new identity table, so references
   * are shared only within one unmarshalling.
   */
  public static final M2SeriesRelay$$Parcelable.Creator<M2SeriesRelay$$Parcelable> CREATOR = new Creator<M2SeriesRelay$$Parcelable>() {


    public M2SeriesRelay$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new M2SeriesRelay$$Parcelable(M2SeriesRelay$$Parcelable.read(parcel$$0, new IdentityCollection()));
    }

    public M2SeriesRelay$$Parcelable[] newArray(int size) {
      return new M2SeriesRelay$$Parcelable[size] ;
    }

  }
  ;

  public M2SeriesRelay$$Parcelable(M2SeriesRelay m2SeriesRelay$$7) {
    m2SeriesRelay$$0 = m2SeriesRelay$$7;
  }

  public void writeToParcel(android.os.Parcel parcel$$8, int flags) {
    write(m2SeriesRelay$$0, parcel$$8, flags, new IdentityCollection());
  }

  public static void write(M2SeriesRelay m2SeriesRelay$$1, android.os.Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
    // -1 means this instance is new in this pass. Otherwise only its key is written, and read
    // hands back the object it already built.
    int identity$$0 = identityMap$$0 .getKey(m2SeriesRelay$$1);
    if (identity$$0 != (- 1)) {
      parcel$$2 .writeInt(identity$$0);

    }
    else {
      parcel$$2 .writeInt(identityMap$$0 .put(m2SeriesRelay$$1));
      // A null field is written as -1 alone. A set field is written as 1 and then the value, so
      // pumpCapacity = 2.5 writes 1, 2.5f.
      if (m2SeriesRelay$$1 .pumpCapacity == null) {
        parcel$$2 .writeInt((- 1));
      }
      else {
        parcel$$2 .writeInt(1);
        parcel$$2 .writeFloat(m2SeriesRelay$$1 .pumpCapacity);
      }
      parcel$$2 .writeString(m2SeriesRelay$$1 .relayType);
      if (m2SeriesRelay$$1 .accountDeviceId == null) {
        parcel$$2 .writeInt((- 1));
      }
      else {
        parcel$$2 .writeInt(1);
        parcel$$2 .writeInt(m2SeriesRelay$$1 .accountDeviceId);
      }
      if (m2SeriesRelay$$1 .hasLevel1Alert == null) {
        parcel$$2 .writeInt((- 1));
      }
      else {
        parcel$$2 .writeInt(1);
        // Booleans are written as 1 or 0 after the marker, so hasLevel1Alert = false gives 1, 0.
        parcel$$2 .writeInt(((m2SeriesRelay$$1 .hasLevel1Alert)? 1 : 0));
      }
      parcel$$2 .writeString(m2SeriesRelay$$1 .name);
      parcel$$2 .writeString(m2SeriesRelay$$1 .controlOptions);
      if (m2SeriesRelay$$1 .monitorInput == null) {
        parcel$$2 .writeInt((- 1));
      }
      else {
        parcel$$2 .writeInt(1);
        parcel$$2 .writeInt(m2SeriesRelay$$1 .monitorInput);
      }
      if (m2SeriesRelay$$1 .restartDelay == null) {
        parcel$$2 .writeInt((- 1));
      }
      else {
        parcel$$2 .writeInt(1);
        parcel$$2 .writeFloat(m2SeriesRelay$$1 .restartDelay);
      }
      if (m2SeriesRelay$$1 .state == null) {
        parcel$$2 .writeInt((- 1));
      }
      else {
        parcel$$2 .writeInt(1);
        parcel$$2 .writeInt(((m2SeriesRelay$$1 .state)? 1 : 0));
      }
      if (m2SeriesRelay$$1 .childPosition == null) {
        parcel$$2 .writeInt((- 1));
      }
      else {
        parcel$$2 .writeInt(1);
        parcel$$2 .writeInt(m2SeriesRelay$$1 .childPosition);
      }
    }
  }

  public int describeContents() {
    return 0;
  }

  public M2SeriesRelay getParcel() {
    return m2SeriesRelay$$0;
  }

  /**
   * Reads fields in the exact order write wrote them. A mismatch shifts every later value.
   */
  public static M2SeriesRelay read(android.os.Parcel parcel$$9, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$9 .readInt();
    // A known key returns the earlier instance. A key that is only reserved means a loop during
    // construction, and the read fails.
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((M2SeriesRelay) identityMap$$1 .get(identity$$1));
    }
    // The new relay is registered before its fields are read, so the table already holds it while
    // its fields are read.
    int key$$0 = identityMap$$1 .reserve();
    M2SeriesRelay m2SeriesRelay$$2 = new M2SeriesRelay();
    identityMap$$1 .put(key$$0, m2SeriesRelay$$2);
    Float float$$0 ;
    if (parcel$$9 .readInt()< 0) {
      float$$0 = null;
    }
    else {
      float$$0 = parcel$$9 .readFloat();
    }
    m2SeriesRelay$$2 .pumpCapacity = float$$0;
    m2SeriesRelay$$2 .relayType = parcel$$9 .readString();
    Integer integer$$0 ;
    if (parcel$$9 .readInt()< 0) {
      integer$$0 = null;
    }
    else {
      integer$$0 = parcel$$9 .readInt();
    }
    m2SeriesRelay$$2 .accountDeviceId = integer$$0;
    Boolean boolean$$0 ;
    if (parcel$$9 .readInt()< 0) {
      boolean$$0 = null;
    }
    else {
      // Only exactly 1 reads as true. Any other non-negative value reads as false.
      boolean$$0 = parcel$$9 .readInt()==1;
    }
    m2SeriesRelay$$2 .hasLevel1Alert = boolean$$0;
    m2SeriesRelay$$2 .name = parcel$$9 .readString();
    m2SeriesRelay$$2 .controlOptions = parcel$$9 .readString();
    Integer integer$$1 ;
    if (parcel$$9 .readInt()< 0) {
      integer$$1 = null;
    }
    else {
      integer$$1 = parcel$$9 .readInt();
    }
    m2SeriesRelay$$2 .monitorInput = integer$$1;
    Float float$$1 ;
    if (parcel$$9 .readInt()< 0) {
      float$$1 = null;
    }
    else {
      float$$1 = parcel$$9 .readFloat();
    }
    m2SeriesRelay$$2 .restartDelay = float$$1;
    Boolean boolean$$1 ;
    if (parcel$$9 .readInt()< 0) {
      boolean$$1 = null;
    }
    else {
      boolean$$1 = parcel$$9 .readInt()==1;
    }
    m2SeriesRelay$$2 .state = boolean$$1;
    Integer integer$$2 ;
    if (parcel$$9 .readInt()< 0) {
      integer$$2 = null;
    }
    else {
      integer$$2 = parcel$$9 .readInt();
    }
    m2SeriesRelay$$2 .childPosition = integer$$2;
    // Registers the relay under the key taken from the parcel, so later references to it return
    // this object.
    identityMap$$1 .put(identity$$1, m2SeriesRelay$$2);
    return m2SeriesRelay$$2;
  }

}
