/*
 * Writes an EndgunData into an Android Parcel and reads it back in the same fixed field order.
 * Each nullable value carries a leading int: -1 for null, otherwise a list size, or a 1 followed
 * by the value. Null lists, null inner lists, null Float entries and null Booleans therefore all
 * survive the round trip. An IdentityCollection shared through one write or read collapses
 * repeated references to the same object into its integer key.
 */
package com.calnerix.fieldnet.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EndgunData$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.EndgunData>
{

  private com.calnerix.fieldnet.data.model.EndgunData endgunData$$0;

  public EndgunData$$Parcelable(com.calnerix.fieldnet.data.model.EndgunData endgunData$$0) {
    this.endgunData$$0 = endgunData$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$4, int flags) {
    com.calnerix.fieldnet.data.model.EndgunData$$Parcelable.write(endgunData$$0, parcel$$4, flags, new IdentityCollection());
  }

  public static void write(com.calnerix.fieldnet.data.model.EndgunData endgunData$$1, Parcel parcel$$5, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 means the object is seen for the first time in this parcel; otherwise it is written as
    // its key only, and read returns the instance it already built.
    int identity$$0 = identityMap$$0 .getKey(endgunData$$1);
    if (identity$$0 != -1) {
      parcel$$5 .writeInt(identity$$0);
    } else {
      parcel$$5 .writeInt(identityMap$$0 .put(endgunData$$1));
      // Example: endgun1 = [[1.5, null], null] writes the ints 2 and 2, then 1 and the float 1.5,
      // then -1 for the null entry and -1 for the null inner list.
      if (endgunData$$1 .endgun1 == null) {
        parcel$$5 .writeInt(-1);
      } else {
        parcel$$5 .writeInt(endgunData$$1 .endgun1 .size());
        for (java.util.List<java.lang.Float> list$$0 : (endgunData$$1 .endgun1)) {
          if (list$$0 == null) {
            parcel$$5 .writeInt(-1);
          } else {
            parcel$$5 .writeInt(list$$0 .size());
            for (java.lang.Float f$$0 : (list$$0)) {
              if (f$$0 == null) {
                parcel$$5 .writeInt(-1);
              } else {
                // The 1 marker separates a present Float from a null one, since a float slot alone
                // cannot hold null.
                parcel$$5 .writeInt(1);
                parcel$$5 .writeFloat(f$$0);
              }
            }
          }
        }
      }
      // endgun2 uses the same nested encoding as endgun1 and must stay directly after it, matching
      // read.
      if (endgunData$$1 .endgun2 == null) {
        parcel$$5 .writeInt(-1);
      } else {
        parcel$$5 .writeInt(endgunData$$1 .endgun2 .size());
        for (java.util.List<java.lang.Float> list$$1 : (endgunData$$1 .endgun2)) {
          if (list$$1 == null) {
            parcel$$5 .writeInt(-1);
          } else {
            parcel$$5 .writeInt(list$$1 .size());
            for (java.lang.Float f$$1 : (list$$1)) {
              if (f$$1 == null) {
                parcel$$5 .writeInt(-1);
              } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeFloat(f$$1);
              }
            }
          }
        }
      }
      // A null Boolean writes -1 alone; otherwise 1 and then 1 or 0 for the value, so three states
      // fit.
      if (endgunData$$1 .endgun2Status == null) {
        parcel$$5 .writeInt(-1);
      } else {
        parcel$$5 .writeInt(1);
        parcel$$5 .writeInt(endgunData$$1 .endgun2Status ? 1 : 0);
      }
      parcel$$5 .writeInt(endgunData$$1 .accountDeviceId);
      parcel$$5 .writeDouble(endgunData$$1 .latitude);
      // Parcel.writeString accepts null, and readString returns it as null.
      parcel$$5 .writeString(endgunData$$1 .endgun1ActiveTable);
      if (endgunData$$1 .endgun1Status == null) {
        parcel$$5 .writeInt(-1);
      } else {
        parcel$$5 .writeInt(1);
        parcel$$5 .writeInt(endgunData$$1 .endgun1Status ? 1 : 0);
      }
      parcel$$5 .writeFloat(endgunData$$1 .radius);
      parcel$$5 .writeFloat(endgunData$$1 .sysLengthWet);
      parcel$$5 .writeString(endgunData$$1 .endgun2ActiveTable);
      parcel$$5 .writeDouble(endgunData$$1 .longitude);
      // Delegates to RemoteStatus's own Parcelable encoding and passes flags on; read casts the
      // result back, so RemoteStatus must itself be Parcelable.
      parcel$$5 .writeParcelable(endgunData$$1 .remoteStatus, flags$$0);
    }
  }

  @Override
  public com.calnerix.fieldnet.data.model.EndgunData getParcel() {
    return endgunData$$0;
  }

  public static com.calnerix.fieldnet.data.model.EndgunData read(Parcel parcel$$6, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$6 .readInt();
    // A known identity returns the earlier instance; a reserved one signals an object needed
    // before it was finished, and reading aborts.
    if (identityMap$$2 .containsKey(identity$$1)) {
      if (identityMap$$2 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.calnerix.fieldnet.data.model.EndgunData) identityMap$$2 .get(identity$$1));
    } else {
      // Storing the blank instance first lets nested reads that refer back to it get this same
      // object.
      int key$$0 = identityMap$$2 .reserve();
      com.calnerix.fieldnet.data.model.EndgunData endgunData$$2 = new com.calnerix.fieldnet.data.model.EndgunData();
      identityMap$$2 .put(key$$0, endgunData$$2);
      int int$$0 = parcel$$6 .readInt();
      java.util.List list$$2;
      // A negative count restores null. With the example above, the count 2 gives an outer list of
      // two; the first inner count, 2, reads 1.5 and null, and the second, -1, adds a null inner
      // list.
      if (int$$0 < 0) {
        list$$2 = null;
      } else {
        list$$2 = new java.util.ArrayList(int$$0);
        for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
          java.util.List list$$3;
          int int$$2 = parcel$$6 .readInt();
          if (int$$2 < 0) {
            list$$3 = null;
          } else {
            list$$3 = new java.util.ArrayList(int$$2);
            for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
              java.lang.Float f$$2;
              int int$$4 = parcel$$6 .readInt();
              // Per-element marker: a negative value yields a null Float, otherwise the next float
              // is read.
              if (int$$4 < 0) {
                f$$2 = null;
              } else {
                f$$2 = parcel$$6 .readFloat();
              }
              list$$3 .add(f$$2);
            }
          }
          list$$2 .add(list$$3);
        }
      }
      endgunData$$2 .endgun1 = list$$2;
      // Mirrors the endgun2 block of write; reading before or after it would shift every later
      // field.
      int int$$5 = parcel$$6 .readInt();
      java.util.List list$$4;
      if (int$$5 < 0) {
        list$$4 = null;
      } else {
        list$$4 = new java.util.ArrayList(int$$5);
        for (int int$$6 = 0; int$$6 < int$$5; int$$6++) {
          java.util.List list$$5;
          int int$$7 = parcel$$6 .readInt();
          if (int$$7 < 0) {
            list$$5 = null;
          } else {
            list$$5 = new java.util.ArrayList(int$$7);
            for (int int$$8 = 0; int$$8 < int$$7; int$$8++) {
              java.lang.Float f$$3;
              int int$$9 = parcel$$6 .readInt();
              if (int$$9 < 0) {
                f$$3 = null;
              } else {
                f$$3 = parcel$$6 .readFloat();
              }
              list$$5 .add(f$$3);
            }
          }
          list$$4 .add(list$$5);
        }
      }
      endgunData$$2 .endgun2 = list$$4;
      int int$$10 = parcel$$6 .readInt();
      java.lang.Boolean boolean$$0;
      if (int$$10 < 0) {
        boolean$$0 = null;
      } else {
        // Only 1 decodes as true.
        boolean$$0 = (parcel$$6 .readInt() == 1);
      }
      endgunData$$2 .endgun2Status = boolean$$0;
      endgunData$$2 .accountDeviceId = parcel$$6 .readInt();
      endgunData$$2 .latitude = parcel$$6 .readDouble();
      endgunData$$2 .endgun1ActiveTable = parcel$$6 .readString();
      int int$$11 = parcel$$6 .readInt();
      java.lang.Boolean boolean$$1;
      if (int$$11 < 0) {
        boolean$$1 = null;
      } else {
        boolean$$1 = (parcel$$6 .readInt() == 1);
      }
      endgunData$$2 .endgun1Status = boolean$$1;
      endgunData$$2 .radius = parcel$$6 .readFloat();
      endgunData$$2 .sysLengthWet = parcel$$6 .readFloat();
      endgunData$$2 .endgun2ActiveTable = parcel$$6 .readString();
      endgunData$$2 .longitude = parcel$$6 .readDouble();
      // This wrapper's class loader is used to resolve the stored RemoteStatus class.
      endgunData$$2 .remoteStatus = (com.calnerix.fieldnet.data.model.RemoteStatus) parcel$$6 .readParcelable(com.calnerix.fieldnet.data.model.EndgunData$$Parcelable.class .getClassLoader());
      // Records the finished object under the identity that came from the parcel.
      identityMap$$2 .put(identity$$1, endgunData$$2);
      return endgunData$$2;
    }
  }

  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<com.calnerix.fieldnet.data.model.EndgunData$$Parcelable> CREATOR = new Parcelable.Creator<com.calnerix.fieldnet.data.model.EndgunData$$Parcelable>() {


    @Override
    public com.calnerix.fieldnet.data.model.EndgunData$$Parcelable createFromParcel(Parcel parcel$$1) {
      // A fresh IdentityCollection for each top-level read keeps identities from carrying over
      // between parcels.
      return new com.calnerix.fieldnet.data.model.EndgunData$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public com.calnerix.fieldnet.data.model.EndgunData$$Parcelable[] newArray(int size) {
      return new com.calnerix.fieldnet.data.model.EndgunData$$Parcelable[size];
    }

  };
}
