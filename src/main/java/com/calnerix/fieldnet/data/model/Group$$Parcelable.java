/*
 * Parcels a Group as an identity key followed by name and then id, and reads them back in that
 * order. A fresh IdentityCollection for each top-level write or read lets a Group referenced twice
 * in one parcel be written once and restored as one instance.
 */
package com.calnerix.fieldnet.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Group$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.Group>
{

  private com.calnerix.fieldnet.data.model.Group group$$0;

  public Group$$Parcelable(com.calnerix.fieldnet.data.model.Group group$$0) {
    this.group$$0 = group$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags) {
    com.calnerix.fieldnet.data.model.Group$$Parcelable.write(group$$0, parcel$$3, flags, new IdentityCollection());
  }

  public static void write(com.calnerix.fieldnet.data.model.Group group$$1, Parcel parcel$$4, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 means the Group is not yet written; any other key is written alone as a back-reference.
    int identity$$0 = identityMap$$0 .getKey(group$$1);
    if (identity$$0 != -1) {
      parcel$$4 .writeInt(identity$$0);
    } else {
      parcel$$4 .writeInt(identityMap$$0 .put(group$$1));
      // name goes before id even though id is declared first, and read must keep this order; a
      // null name survives because writeString accepts null.
      parcel$$4 .writeString(group$$1 .name);
      parcel$$4 .writeInt(group$$1 .id);
    }
  }

  @Override
  public com.calnerix.fieldnet.data.model.Group getParcel() {
    return group$$0;
  }

  public static com.calnerix.fieldnet.data.model.Group read(Parcel parcel$$5, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$5 .readInt();
    // A seen identity returns the existing Group; a reserved one aborts with the instance-loop
    // error.
    if (identityMap$$2 .containsKey(identity$$1)) {
      if (identityMap$$2 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.calnerix.fieldnet.data.model.Group) identityMap$$2 .get(identity$$1));
    } else {
      // Storing the Group before its fields are read keeps references to it consistent.
      int key$$0 = identityMap$$2 .reserve();
      com.calnerix.fieldnet.data.model.Group group$$2 = new com.calnerix.fieldnet.data.model.Group();
      identityMap$$2 .put(key$$0, group$$2);
      group$$2 .name = parcel$$5 .readString();
      group$$2 .id = parcel$$5 .readInt();
      // Stores the Group under the identity that came from the parcel.
      identityMap$$2 .put(identity$$1, group$$2);
      return group$$2;
    }
  }

  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<com.calnerix.fieldnet.data.model.Group$$Parcelable> CREATOR = new Parcelable.Creator<com.calnerix.fieldnet.data.model.Group$$Parcelable>() {


    @Override
    public com.calnerix.fieldnet.data.model.Group$$Parcelable createFromParcel(Parcel parcel$$0) {
      // Starts an empty IdentityCollection so each parcel is decoded on its own.
      return new com.calnerix.fieldnet.data.model.Group$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public com.calnerix.fieldnet.data.model.Group$$Parcelable[] newArray(int size) {
      return new com.calnerix.fieldnet.data.model.Group$$Parcelable[size];
    }

  };
}
