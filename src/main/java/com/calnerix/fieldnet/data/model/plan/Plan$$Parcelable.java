/*
 * Wraps a Plan so Android can pass it in a Parcel, using Parceler's IdentityCollection so each
 * instance is written once. writeToParcel and CREATOR.createFromParcel each start a fresh
 * collection and then call the static write and read. Those two methods must handle the fields in
 * the same order: key, planName, a null marker with planTypeId, steps, planNumber.
 */
package com.calnerix.fieldnet.data.model.plan;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Plan$$Parcelable
    implements Parcelable, ParcelWrapper<Plan>
{

  private Plan plan$$0;

  public Plan$$Parcelable(Plan plan$$0) {
    this.plan$$0 = plan$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(plan$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * If this Plan already has a key in the collection, only that key is written. Otherwise the key
   * returned by put is written, followed by every field.
   */
  public static void write(Plan plan$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(plan$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(plan$$1));
      parcel$$1 .writeString(plan$$1 .planName);
      // planTypeId is a nullable Integer, so a marker comes first: -1 means null, and 1 means the
      // value follows. A planTypeId of 7 is written as 1, 7.
      if (plan$$1 .planTypeId == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(plan$$1 .planTypeId);
      }
      parcel$$1 .writeInt(plan$$1 .steps);
      parcel$$1 .writeInt(plan$$1 .planNumber);
    }
  }

  @Override
  public Plan getParcel() {
    return plan$$0;
  }

  /**
   * Returns 0 because no field holds a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Mirrors write. The first int is either a key already seen, which returns the stored instance,
   * or a new key followed by the fields.
   */
  public static Plan read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int int$$0 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(int$$0)) {
      if (identityMap$$1 .isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Plan) identityMap$$1 .get(int$$0));
    } else {
      // The new Plan is stored under a reserved slot while its fields are read. After the last
      // field it is stored under the key read from the parcel.
      int identity$$1 = identityMap$$1 .reserve();
      Plan plan$$2 = new Plan();
      identityMap$$1 .put(identity$$1, plan$$2);
      plan$$2 .planName = parcel$$2 .readString();
      int int$$1 = parcel$$2 .readInt();
      // Any negative marker gives null, and no value is read. Otherwise the next int is the type
      // id, matching write.
      plan$$2 .planTypeId = ((int$$1 < 0)?null:parcel$$2 .readInt());
      plan$$2 .steps = parcel$$2 .readInt();
      plan$$2 .planNumber = parcel$$2 .readInt();
      identityMap$$1 .put(int$$0, plan$$2);
      return plan$$2;
    }
  }

  public final static Parcelable.Creator<Plan$$Parcelable> CREATOR = new Parcelable.Creator<Plan$$Parcelable>() {


    @Override
    public Plan$$Parcelable[] newArray(int size) {
      return new Plan$$Parcelable[size] ;
    }

    @Override
    public Plan$$Parcelable createFromParcel(Parcel parcel$$4) {
      // Each top-level read starts a new IdentityCollection, so keys never carry over between
      // separate parcels.
      return new Plan$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

  }
  ;

}
