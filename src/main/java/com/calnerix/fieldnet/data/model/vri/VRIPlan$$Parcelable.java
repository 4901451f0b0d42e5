/*
 * Writes a VRIPlan and its nested VRIPlanProperties into an Android Parcel and reads them back.
 * The plan's own fields come first, then the properties, written by
 * VRIPlanProperties$$Parcelable.write with the same IdentityCollection. Because of that, a
 * properties instance seen earlier in the pass goes out as a key only. read mirrors write field
 * for field, including the nested call, so the order on both sides must match.
 */
package com.calnerix.fieldnet.data.model.vri;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class VRIPlan$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.vri.VRIPlan>
{

  private com.calnerix.fieldnet.data.model.vri.VRIPlan vRIPlan$$0;

  public VRIPlan$$Parcelable(com.calnerix.fieldnet.data.model.vri.VRIPlan vRIPlan$$2)
  {
    vRIPlan$$0 = vRIPlan$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    // A fresh collection per top-level write keeps keys local to this parcel.
    write(vRIPlan$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.calnerix.fieldnet.data.model.vri.VRIPlan vRIPlan$$1,
      Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // -1 means the plan has not yet been written in this pass; any other key is written alone.
    int key$$0 = identityMap$$0.getKey(vRIPlan$$1);
    if (key$$0 != -1)
    {
      parcel$$1.writeInt(key$$0);
    }
    else
    {
      // Registers the plan and writes its key so read can store the rebuilt plan under it.
      parcel$$1.writeInt(identityMap$$0.put(vRIPlan$$1));
      // Primitive booleans are written as 1 or 0, with no presence flag.
      parcel$$1.writeInt(vRIPlan$$1.editable ? 1 : 0);
      parcel$$1.writeString(vRIPlan$$1.uploadedTime);
      parcel$$1.writeString(vRIPlan$$1.name);
      parcel$$1.writeInt(vRIPlan$$1.isSelected ? 1 : 0);
      // Passing the same identity collection keeps shared or repeated instances in this parcel
      // tied to one key.
      VRIPlanProperties$$Parcelable.write(vRIPlan$$1.properties, parcel$$1, flags$$0, identityMap$$0);
    }
  }

  @Override
  public com.calnerix.fieldnet.data.model.vri.VRIPlan getParcel()
  {
    return vRIPlan$$0;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public static com.calnerix.fieldnet.data.model.vri.VRIPlan read(Parcel parcel$$2,
      IdentityCollection identityMap$$1)
  {
    int key$$1 = parcel$$2.readInt();
    // A key already present means this plan was started or finished earlier in the pass; a
    // reserved one throws, since the object would still be half-built.
    if (identityMap$$1.containsKey(key$$1))
    {
      if (identityMap$$1.isReserved(key$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.calnerix.fieldnet.data.model.vri.VRIPlan) identityMap$$1.get(key$$1);
    }
    // Reserved and stored before the fields are read, so the nested read can detect a reference
    // back to this plan.
    int key$$342 = identityMap$$1.reserve();
    com.calnerix.fieldnet.data.model.vri.VRIPlan vRIPlan$$3;
    vRIPlan$$3 = new com.calnerix.fieldnet.data.model.vri.VRIPlan();
    identityMap$$1.put(key$$342, vRIPlan$$3);
    vRIPlan$$3.editable = parcel$$2.readInt() == 1;
    vRIPlan$$3.uploadedTime = parcel$$2.readString();
    vRIPlan$$3.name = parcel$$2.readString();
    vRIPlan$$3.isSelected = parcel$$2.readInt() == 1;
    // Reads the nested properties with the same identity collection, at the same position write
    // used for them.
    vRIPlan$$3.properties = VRIPlanProperties$$Parcelable.read(parcel$$2, identityMap$$1);
    // Storing the plan under the parcel's key lets later back-references resolve to this instance.
    identityMap$$1.put(key$$1, vRIPlan$$3);
    return vRIPlan$$3;
  }

  public static final Parcelable.Creator<VRIPlan$$Parcelable> CREATOR = new Parcelable.Creator<VRIPlan$$Parcelable>()
  {
    @Override
    public VRIPlan$$Parcelable createFromParcel(Parcel parcel$$3)
    {
      return new VRIPlan$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public VRIPlan$$Parcelable[] newArray(int size)
    {
      return new VRIPlan$$Parcelable[size];
    }
  };
}
