/*
 * Converts an EndgunCapabilities to and from an Android Parcel for Parceler. write records each
 * object once under an integer identity from an IdentityCollection, and later references to it are
 * written as that integer alone. read mirrors this, rebuilding the object and reusing it when the
 * same identity appears again. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection, so identities are local to one parcel.
 */
package com.calnerix.fieldnet.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EndgunCapabilities$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.EndgunCapabilities>
{

  private com.calnerix.fieldnet.data.model.EndgunCapabilities endgunCapabilities$$0;

  public EndgunCapabilities$$Parcelable(com.calnerix.fieldnet.data.model.EndgunCapabilities endgunCapabilities$$0) {
    this.endgunCapabilities$$0 = endgunCapabilities$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    com.calnerix.fieldnet.data.model.EndgunCapabilities$$Parcelable.write(endgunCapabilities$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.calnerix.fieldnet.data.model.EndgunCapabilities endgunCapabilities$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet written in this parcel; any other value means it was
    // already written, so only its key is repeated.
    int identity$$0 = identityMap$$0 .getKey(endgunCapabilities$$1);
    if (identity$$0 != -1) {
      parcel$$3 .writeInt(identity$$0);
    } else {
      // put assigns a new key, which is written first so read can register the instance under it.
      // The fields follow as increment, hasEndgun2, zones, hasEndgun1, with booleans sent as ints
      // 1 or 0, and read must keep exactly this order.
      parcel$$3 .writeInt(identityMap$$0 .put(endgunCapabilities$$1));
      parcel$$3 .writeDouble(endgunCapabilities$$1.increment);
      parcel$$3 .writeInt(endgunCapabilities$$1 .hasEndgun2 ? 1 : 0);
      parcel$$3 .writeInt(endgunCapabilities$$1 .zones);
      parcel$$3 .writeInt(endgunCapabilities$$1 .hasEndgun1 ? 1 : 0);
    }
  }

  @Override
  public com.calnerix.fieldnet.data.model.EndgunCapabilities getParcel() {
    return endgunCapabilities$$0;
  }

  public static com.calnerix.fieldnet.data.model.EndgunCapabilities read(Parcel parcel$$5, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$5 .readInt();
    // A known identity means the instance was already read, so it is returned instead of building
    // a copy; a still-reserved key means the object is needed before it exists, and reading
    // aborts.
    if (identityMap$$2 .containsKey(identity$$1)) {
      if (identityMap$$2 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.calnerix.fieldnet.data.model.EndgunCapabilities) identityMap$$2 .get(identity$$1));
    } else {
      // Storing the blank instance before its fields are read lets any nested reference to it
      // resolve to this same object.
      int key$$0 = identityMap$$2 .reserve();
      com.calnerix.fieldnet.data.model.EndgunCapabilities endgunCapabilities$$2 = new com.calnerix.fieldnet.data.model.EndgunCapabilities();
      identityMap$$2 .put(key$$0, endgunCapabilities$$2);
      endgunCapabilities$$2 .increment = parcel$$5 .readDouble();
      // Only 1 decodes as true; any other int gives false.
      endgunCapabilities$$2 .hasEndgun2 = (parcel$$5 .readInt() == 1);
      endgunCapabilities$$2 .zones = parcel$$5 .readInt();
      endgunCapabilities$$2 .hasEndgun1 = (parcel$$5 .readInt() == 1);
      identityMap$$2 .put(identity$$1, endgunCapabilities$$2);
      return endgunCapabilities$$2;
    }
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Android finds this static field by the name CREATOR to rebuild the wrapper; every
   * createFromParcel call reads with an empty IdentityCollection.
   */
  public static final Parcelable.Creator<com.calnerix.fieldnet.data.model.EndgunCapabilities$$Parcelable> CREATOR = new Parcelable.Creator<com.calnerix.fieldnet.data.model.EndgunCapabilities$$Parcelable>() {


    @Override
    public com.calnerix.fieldnet.data.model.EndgunCapabilities$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new com.calnerix.fieldnet.data.model.EndgunCapabilities$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public com.calnerix.fieldnet.data.model.EndgunCapabilities$$Parcelable[] newArray(int size) {
      return new com.calnerix.fieldnet.data.model.EndgunCapabilities$$Parcelable[size];
    }

  };
}
