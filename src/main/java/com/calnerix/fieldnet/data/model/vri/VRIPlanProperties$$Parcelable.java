/*
 * Writes a VRIPlanProperties into an Android Parcel and rebuilds it from one. The format is an
 * identity key followed by maxDepth through writeParcelable and planType through writeString, and
 * read expects exactly that order. The static write and read take an IdentityCollection from the
 * caller; VRIPlan$$Parcelable passes its own, so a properties instance already written in that
 * pass is sent as a key only. writeToParcel and CREATOR each start a new collection when this type
 * is parceled on its own.
 */
package com.calnerix.fieldnet.data.model.vri;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnerix.fieldnet.data.model.UnitOfMeasure;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class VRIPlanProperties$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.vri.VRIPlanProperties>
{

  private com.calnerix.fieldnet.data.model.vri.VRIPlanProperties vRIPlanProperties$$0;

  public VRIPlanProperties$$Parcelable(
      com.calnerix.fieldnet.data.model.vri.VRIPlanProperties vRIPlanProperties$$2)
  {
    vRIPlanProperties$$0 = vRIPlanProperties$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(vRIPlanProperties$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(
      com.calnerix.fieldnet.data.model.vri.VRIPlanProperties vRIPlanProperties$$1,
      Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // -1 means this instance is new to the pass; any other key is written by itself, and read
    // returns the instance already built for that key.
    int key$$0 = identityMap$$0.getKey(vRIPlanProperties$$1);
    if (key$$0 != -1)
    {
      parcel$$1.writeInt(key$$0);
    }
    else
    {
      // Registers the instance and writes its key before the field data.
      parcel$$1.writeInt(identityMap$$0.put(vRIPlanProperties$$1));
      // maxDepth goes through UnitOfMeasure's own Parcelable code with the caller's flags.
      parcel$$1.writeParcelable(vRIPlanProperties$$1.maxDepth, flags$$0);
      parcel$$1.writeString(vRIPlanProperties$$1.planType);
    }
  }

  @Override
  public com.calnerix.fieldnet.data.model.vri.VRIPlanProperties getParcel()
  {
    return vRIPlanProperties$$0;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public static com.calnerix.fieldnet.data.model.vri.VRIPlanProperties read(Parcel parcel$$2,
      IdentityCollection identityMap$$1)
  {
    int key$$1 = parcel$$2.readInt();
    // A known key means the instance was already started or finished in this pass. A reserved key
    // throws, because the object would still be half-built.
    if (identityMap$$1.containsKey(key$$1))
    {
      if (identityMap$$1.isReserved(key$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.calnerix.fieldnet.data.model.vri.VRIPlanProperties) identityMap$$1.get(key$$1);
    }
    // Reserved and stored before the fields are read, so any nested reference back to it can be
    // detected.
    int key$$342 = identityMap$$1.reserve();
    com.calnerix.fieldnet.data.model.vri.VRIPlanProperties vRIPlanProperties$$3;
    vRIPlanProperties$$3 = new com.calnerix.fieldnet.data.model.vri.VRIPlanProperties();
    identityMap$$1.put(key$$342, vRIPlanProperties$$3);
    // readParcelable resolves the stored class with this wrapper's class loader. A different type
    // at this position fails the cast.
    vRIPlanProperties$$3.maxDepth = (UnitOfMeasure) parcel$$2.readParcelable(VRIPlanProperties$$Parcelable.class.getClassLoader());
    vRIPlanProperties$$3.planType = parcel$$2.readString();
    // Also stored under the key from the parcel, so later references to that key return this
    // object.
    identityMap$$1.put(key$$1, vRIPlanProperties$$3);
    return vRIPlanProperties$$3;
  }

  public static final Parcelable.Creator<VRIPlanProperties$$Parcelable> CREATOR = new Parcelable.Creator<VRIPlanProperties$$Parcelable>()
  {
    @Override
    public VRIPlanProperties$$Parcelable createFromParcel(Parcel parcel$$3)
    {
      return new VRIPlanProperties$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public VRIPlanProperties$$Parcelable[] newArray(int size)
    {
      return new VRIPlanProperties$$Parcelable[size];
    }
  };
}
