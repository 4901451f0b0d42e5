/*
 * Turns an M2SeriesSensor into an Android Parcel and builds it back, using the same identity-keyed
 * scheme. The order is identity key, uom, precision, name, reading. write and read must keep that
 * order in step.
 */
package com.calnerix.fieldnet.data.model.m2series;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class M2SeriesSensor$$Parcelable
    implements Parcelable, ParcelWrapper<M2SeriesSensor>
{

  private M2SeriesSensor m2SeriesSensor$$0;

  public static final M2SeriesSensor$$Parcelable.Creator<M2SeriesSensor$$Parcelable> CREATOR = new Creator<M2SeriesSensor$$Parcelable>() {


    public M2SeriesSensor$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new M2SeriesSensor$$Parcelable(M2SeriesSensor$$Parcelable.read(parcel$$0, new IdentityCollection()));
    }

    public M2SeriesSensor$$Parcelable[] newArray(int size) {
      return new M2SeriesSensor$$Parcelable[size] ;
    }

  }
  ;

  public M2SeriesSensor$$Parcelable(M2SeriesSensor m2SeriesSensor$$6) {
    m2SeriesSensor$$0 = m2SeriesSensor$$6;
  }

  public void writeToParcel(android.os.Parcel parcel$$7, int flags) {
    write(m2SeriesSensor$$0, parcel$$7, flags, new IdentityCollection());
  }

  public static void write(M2SeriesSensor m2SeriesSensor$$1, android.os.Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(m2SeriesSensor$$1);
    if (identity$$0 != (- 1)) {
      parcel$$2 .writeInt(identity$$0);

    }
    else {
      parcel$$2 .writeInt(identityMap$$0 .put(m2SeriesSensor$$1));
      parcel$$2 .writeString(m2SeriesSensor$$1 .uom);
      // precision is a primitive int, so it is written with no null marker. Precision 2 adds just
      // the int 2 here.
      parcel$$2 .writeInt(m2SeriesSensor$$1 .precision);
      parcel$$2 .writeString(m2SeriesSensor$$1 .name);
      // reading may be null, so it gets the marker: -1, or 1 and then the double.
      if (m2SeriesSensor$$1 .reading == null) {
        parcel$$2 .writeInt((- 1));
      }
      else {
        parcel$$2 .writeInt(1);
        parcel$$2 .writeDouble(m2SeriesSensor$$1 .reading);
      }
    }
  }

  public int describeContents() {
    return 0;
  }

  public M2SeriesSensor getParcel() {
    return m2SeriesSensor$$0;
  }

  /**
   * A reserved-only key throws, a known key returns the earlier sensor, and a new key builds a
   * fresh one.
   */
  public static M2SeriesSensor read(android.os.Parcel parcel$$8, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$8 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((M2SeriesSensor) identityMap$$1 .get(identity$$1));
    }
    // The sensor is registered before its fields are read, in the same way as the other readers.
    int key$$0 = identityMap$$1 .reserve();
    M2SeriesSensor m2SeriesSensor$$2 = new M2SeriesSensor();
    identityMap$$1 .put(key$$0, m2SeriesSensor$$2);
    m2SeriesSensor$$2 .uom = parcel$$8 .readString();
    m2SeriesSensor$$2 .precision = parcel$$8 .readInt();
    m2SeriesSensor$$2 .name = parcel$$8 .readString();
    Double double$$0 ;
    if (parcel$$8 .readInt()< 0) {
      double$$0 = null;
    }
    else {
      double$$0 = parcel$$8 .readDouble();
    }
    m2SeriesSensor$$2 .reading = double$$0;
    // Stores the sensor under the key taken from the parcel, so later references to that key
    // return it.
    identityMap$$1 .put(identity$$1, m2SeriesSensor$$2);
    return m2SeriesSensor$$2;
  }

}
