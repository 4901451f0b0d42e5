/*
 * Wraps a Geometry so Android can move it through a Parcel, writing its coordinates and then its
 * type in one fixed order. write and read each take an IdentityCollection that maps objects to
 * integer identities. An instance seen before in the same pass is sent as its identity alone, and
 * read hands back the instance already built for that identity. writeToParcel and
 * CREATOR.createFromParcel start each top-level pass with a fresh map, while the static methods
 * let a caller pass in a shared one. read must consume values in exactly the order write produced
 * them.
 */
package com.calnerix.fieldnet.data.model.cropzones;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Geometry$$Parcelable
    implements Parcelable, ParcelWrapper<Geometry>
{

  /**
   * The wrapped instance, set by the constructor, sent by writeToParcel and returned by getParcel.
   */
  private Geometry geometry$$0;

  public Geometry$$Parcelable(Geometry geometry$$2) {
    geometry$$0 = geometry$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(geometry$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Geometry geometry$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey yields -1 for an object not yet in the map; any other value means it was already
    // written in this pass, so only its identity goes out and no fields follow.
    int identity$$2 = identityMap$$0 .getKey(geometry$$1);
    if (identity$$2 != -1) {
      parcel$$1 .writeInt(identity$$2);
    } else {
      // put registers the object and returns its new identity, which is written before the fields
      // so read can key the rebuilt instance on it.
      parcel$$1 .writeInt(identityMap$$0 .put(geometry$$1));
      // Each list level is written as its size followed by its elements, or as -1 alone for null;
      // for coordinates [[[1.0, 2.0]]] the stream is 1, 1, 2, then 1, 1.0, 1, 2.0.
      if (geometry$$1 .coordinates == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(geometry$$1 .coordinates.size());
        for (java.util.List<java.util.List<java.lang.Double>> list$$0 : geometry$$1 .coordinates) {
          if (list$$0 == null) {
            parcel$$1 .writeInt(-1);
          } else {
            parcel$$1 .writeInt(list$$0 .size());
            for (java.util.List<java.lang.Double> list$$1 : list$$0) {
              if (list$$1 == null) {
                parcel$$1 .writeInt(-1);
              } else {
                parcel$$1 .writeInt(list$$1 .size());
                for (java.lang.Double double$$0 : list$$1) {
                  // A Double takes a marker int: -1 for null with no value after it, or 1 followed
                  // by the double.
                  if (double$$0 == null) {
                    parcel$$1 .writeInt(-1);
                  } else {
                    parcel$$1 .writeInt(1);
                    parcel$$1 .writeDouble(double$$0);
                  }
                }
              }
            }
          }
        }
      }
      // type is written last, after all coordinates, and read takes it in that same position.
      parcel$$1 .writeString(geometry$$1 .type);
    }
  }

  public int describeContents() {
    return  0;
  }

  public Geometry getParcel() {
    return geometry$$0;
  }

  /**
   * Android finds this static field by name to rebuild wrappers from a Parcel; each
   * createFromParcel starts with a new identity map.
   */
  public static final Creator<Geometry$$Parcelable> CREATOR = new Creator<Geometry$$Parcelable>() {


    public com.calnerix.fieldnet.data.model.cropzones.Geometry$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new com.calnerix.fieldnet.data.model.cropzones.Geometry$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    public com.calnerix.fieldnet.data.model.cropzones.Geometry$$Parcelable[] newArray(int size) {
      return new com.calnerix.fieldnet.data.model.cropzones.Geometry$$Parcelable[size] ;
    }

  }
  ;

  public static Geometry read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$3 .readInt();
    // An identity already in the map points back to an earlier instance; if its slot is still only
    // reserved, that instance is not finished yet, so the code throws instead of returning it.
    if (identityMap$$1 .containsKey(identity$$0)) {
      if (identityMap$$1 .isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Geometry) identityMap$$1 .get(identity$$0));
    } else {
      // The new instance is stored under a reserved slot before its fields are read, and under the
      // written identity once it is complete.
      int reservation$$0 = identityMap$$1 .reserve();
      Geometry geometry$$0 = new Geometry();
      identityMap$$1 .put(reservation$$0, geometry$$0);
      java.util.List<java.util.List<java.util.List<java.lang.Double>>> list$$2;
      // a negative size marks a null list
      int size$$0 = parcel$$3 .readInt();
      if (size$$0 < 0) {
        list$$2 = null;
      } else {
        // The ArrayList is sized from the count just read, and the loop counts that size down to
        // zero, adding one element per pass.
        list$$2 = new ArrayList<java.util.List<java.util.List<java.lang.Double>>>(size$$0);
        for (; size$$0 > 0; size$$0--) {
          java.util.List<java.util.List<java.lang.Double>> list$$3;
          int size$$1 = parcel$$3 .readInt();
          if (size$$1 < 0) {
            list$$3 = null;
          } else {
            list$$3 = new ArrayList<java.util.List<java.lang.Double>>(size$$1);
            for (; size$$1 > 0; size$$1--) {
              java.util.List<java.lang.Double> list$$1;
              int size$$2 = parcel$$3 .readInt();
              if (size$$2 < 0) {
                list$$1 = null;
              } else {
                list$$1 = new ArrayList<java.lang.Double>(size$$2);
                for (; size$$2 > 0; size$$2--) {
                  java.lang.Double double$$0;
                  // Any negative marker means null; a non-negative one is followed by the double.
                  if (parcel$$3 .readInt() < 0) {
                    double$$0 = null;
                  } else {
                    double$$0 = parcel$$3 .readDouble();
                  }
                  list$$1 .add(double$$0);
                }
              }
              list$$3 .add(list$$1);
            }
          }
          list$$2 .add(list$$3);
        }
      }
      geometry$$0 .coordinates = list$$2;
      geometry$$0 .type = parcel$$3 .readString();
      identityMap$$1 .put(identity$$0, geometry$$0);
      return geometry$$0;
    }
  }

}
