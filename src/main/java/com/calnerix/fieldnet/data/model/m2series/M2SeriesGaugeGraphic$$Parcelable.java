/*
 * Turns an M2SeriesGaugeGraphic into an Android Parcel and builds it back, wrapping the instance
 * so it can be passed as a Parcelable. writeToParcel and CREATOR each start a new
 * IdentityCollection and call the static write and read methods. Those two methods share one field
 * order: identity key, lowAlert, highAlert, uom, precision, name, maximum, reading, minimum. A
 * field added to one method and not the other makes read take every later field from the wrong
 * bytes.
 */
package com.calnerix.fieldnet.data.model.m2series;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class M2SeriesGaugeGraphic$$Parcelable
    implements Parcelable, ParcelWrapper<M2SeriesGaugeGraphic>
{

  /**
   * The constructor stores this instance as given, and getParcel returns the same reference.
   */
  private M2SeriesGaugeGraphic m2SeriesGaugeGraphic$$0;

  /**
   * Android looks up this static field by name to rebuild the wrapper. Each read gets its own
   * identity table, so shared references resolve only within one unmarshalling.
   */
  public static final M2SeriesGaugeGraphic$$Parcelable.Creator<M2SeriesGaugeGraphic$$Parcelable> CREATOR = new Creator<M2SeriesGaugeGraphic$$Parcelable>() {


    public M2SeriesGaugeGraphic$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new M2SeriesGaugeGraphic$$Parcelable(M2SeriesGaugeGraphic$$Parcelable.read(parcel$$0, new IdentityCollection()));
    }

    public M2SeriesGaugeGraphic$$Parcelable[] newArray(int size) {
      return new M2SeriesGaugeGraphic$$Parcelable[size] ;
    }

  }
  ;

  public M2SeriesGaugeGraphic$$Parcelable(M2SeriesGaugeGraphic m2SeriesGaugeGraphic$$4) {
    m2SeriesGaugeGraphic$$0 = m2SeriesGaugeGraphic$$4;
  }

  public void writeToParcel(android.os.Parcel parcel$$5, int flags) {
    write(m2SeriesGaugeGraphic$$0, parcel$$5, flags, new IdentityCollection());
  }

  public static void write(M2SeriesGaugeGraphic m2SeriesGaugeGraphic$$1, android.os.Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an instance not yet written in this pass. An instance already written is
    // stored as its key alone, so a repeated reference costs one int and read returns the same
    // object for it.
    int identity$$0 = identityMap$$0 .getKey(m2SeriesGaugeGraphic$$1);
    if (identity$$0 != (- 1)) {
      parcel$$2 .writeInt(identity$$0);

    }
    else {
      // put registers the instance and returns its new key. That key comes before the field data
      // so that read can register the object under the same number.
      parcel$$2 .writeInt(identityMap$$0 .put(m2SeriesGaugeGraphic$$1));
      // Boxed fields get a marker: -1 alone for null, otherwise 1 and then the value. With
      // lowAlert = null and highAlert = 5.0, the data after the key is -1, 1, 5.0. Strings rely on
      // Parcel's own null handling.
      if (m2SeriesGaugeGraphic$$1 .lowAlert == null) {
        parcel$$2 .writeInt((- 1));
      }
      else {
        parcel$$2 .writeInt(1);
        parcel$$2 .writeDouble(m2SeriesGaugeGraphic$$1 .lowAlert);
      }
      if (m2SeriesGaugeGraphic$$1 .highAlert == null) {
        parcel$$2 .writeInt((- 1));
      }
      else {
        parcel$$2 .writeInt(1);
        parcel$$2 .writeDouble(m2SeriesGaugeGraphic$$1 .highAlert);
      }
      parcel$$2 .writeString(m2SeriesGaugeGraphic$$1 .uom);
      if (m2SeriesGaugeGraphic$$1 .precision == null) {
        parcel$$2 .writeInt((- 1));
      }
      else {
        parcel$$2 .writeInt(1);
        parcel$$2 .writeInt(m2SeriesGaugeGraphic$$1 .precision);
      }
      parcel$$2 .writeString(m2SeriesGaugeGraphic$$1 .name);
      if (m2SeriesGaugeGraphic$$1 .maximum == null) {
        parcel$$2 .writeInt((- 1));
      }
      else {
        parcel$$2 .writeInt(1);
        parcel$$2 .writeDouble(m2SeriesGaugeGraphic$$1 .maximum);
      }
      if (m2SeriesGaugeGraphic$$1 .reading == null) {
        parcel$$2 .writeInt((- 1));
      }
      else {
        parcel$$2 .writeInt(1);
        parcel$$2 .writeDouble(m2SeriesGaugeGraphic$$1 .reading);
      }
      if (m2SeriesGaugeGraphic$$1 .minimum == null) {
        parcel$$2 .writeInt((- 1));
      }
      else {
        parcel$$2 .writeInt(1);
        parcel$$2 .writeDouble(m2SeriesGaugeGraphic$$1 .minimum);
      }
    }
  }

  public int describeContents() {
    return 0;
  }

  public M2SeriesGaugeGraphic getParcel() {
    return m2SeriesGaugeGraphic$$0;
  }

  /**
   * Reads exactly what write produced, in the same order. Nested reads must share one
   * IdentityCollection for references to resolve.
   */
  public static M2SeriesGaugeGraphic read(android.os.Parcel parcel$$6, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$6 .readInt();
    // A key seen before returns the instance already built. A key that is only reserved belongs to
    // an object still under construction, so the read stops with an exception.
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((M2SeriesGaugeGraphic) identityMap$$1 .get(identity$$1));
    }
    // The empty instance is registered before any field is read, so the table already holds it
    // while its fields are read.
    int key$$0 = identityMap$$1 .reserve();
    M2SeriesGaugeGraphic m2SeriesGaugeGraphic$$2 = new M2SeriesGaugeGraphic();
    identityMap$$1 .put(key$$0, m2SeriesGaugeGraphic$$2);
    Double double$$0 ;
    // Any negative marker reads as null, and write only ever writes -1 or 1.
    if (parcel$$6 .readInt()< 0) {
      double$$0 = null;
    }
    else {
      double$$0 = parcel$$6 .readDouble();
    }
    m2SeriesGaugeGraphic$$2 .lowAlert = double$$0;
    Double double$$1 ;
    if (parcel$$6 .readInt()< 0) {
      double$$1 = null;
    }
    else {
      double$$1 = parcel$$6 .readDouble();
    }
    m2SeriesGaugeGraphic$$2 .highAlert = double$$1;
    m2SeriesGaugeGraphic$$2 .uom = parcel$$6 .readString();
    Integer integer$$0 ;
    if (parcel$$6 .readInt()< 0) {
      integer$$0 = null;
    }
    else {
      integer$$0 = parcel$$6 .readInt();
    }
    m2SeriesGaugeGraphic$$2 .precision = integer$$0;
    m2SeriesGaugeGraphic$$2 .name = parcel$$6 .readString();
    Double double$$2 ;
    if (parcel$$6 .readInt()< 0) {
      double$$2 = null;
    }
    else {
      double$$2 = parcel$$6 .readDouble();
    }
    m2SeriesGaugeGraphic$$2 .maximum = double$$2;
    Double double$$3 ;
    if (parcel$$6 .readInt()< 0) {
      double$$3 = null;
    }
    else {
      double$$3 = parcel$$6 .readDouble();
    }
    m2SeriesGaugeGraphic$$2 .reading = double$$3;
    Double double$$4 ;
    if (parcel$$6 .readInt()< 0) {
      double$$4 = null;
    }
    else {
      double$$4 = parcel$$6 .readDouble();
    }
    m2SeriesGaugeGraphic$$2 .minimum = double$$4;
    // Also stores the instance under the key taken from the parcel, so later references to that
    // key return it.
    identityMap$$1 .put(identity$$1, m2SeriesGaugeGraphic$$2);
    return m2SeriesGaugeGraphic$$2;
  }

}
