/*
 * Lets a VRICapabilities instance travel in an Android Parcel. Because the class has no fields,
 * the stream holds only an identity id: write records the instance in an IdentityCollection and
 * emits its id, and read maps that id back to an instance seen earlier or to a new empty one.
 * CREATOR and writeToParcel start a fresh IdentityCollection each time, while the static write and
 * read take one from the caller so nested objects in a larger parcel can share it.
 */
package com.calnerix.fieldnet.data.model.vri;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VRICapabilities$$Parcelable implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.vri.VRICapabilities>
{
  private com.calnerix.fieldnet.data.model.vri.VRICapabilities capabilities;
  public static final Creator<VRICapabilities$$Parcelable> CREATOR = new Parcelable.Creator<VRICapabilities$$Parcelable>()
  {
    @Override
    public VRICapabilities$$Parcelable createFromParcel(Parcel parcel)
    {
      return new VRICapabilities$$Parcelable(VRICapabilities$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public VRICapabilities$$Parcelable[] newArray(int size)
    {
      return new VRICapabilities$$Parcelable[size];
    }

  };

  public VRICapabilities$$Parcelable(com.calnerix.fieldnet.data.model.vri.VRICapabilities capabilities)
  {
    this.capabilities = capabilities;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(capabilities, parcel, flags, new IdentityCollection());
  }

  public static void write(com.calnerix.fieldnet.data.model.vri.VRICapabilities capabilities, Parcel parcel, int flags, IdentityCollection identityCollection)
  {
    // getKey gives -1 for an instance not yet recorded; one already recorded is written as its
    // existing id alone.
    int id = identityCollection.getKey(capabilities);
    if (id != -1)
    {
      parcel.writeInt(id);
      return;
    }
    else
    {
      id = identityCollection.put(capabilities);
      parcel.writeInt(id);
    }
  }

  @Override
  public com.calnerix.fieldnet.data.model.vri.VRICapabilities getParcel()
  {
    return capabilities;
  }

  public static com.calnerix.fieldnet.data.model.vri.VRICapabilities read(Parcel parcel, IdentityCollection identityCollection)
  {
    int id = parcel.readInt();
    com.calnerix.fieldnet.data.model.vri.VRICapabilities capabilities;
    if (identityCollection.containsKey(id))
    {
      if (identityCollection.isReserved(id))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.calnerix.fieldnet.data.model.vri.VRICapabilities) identityCollection.get(id);
    }
    // A slot is reserved before the instance is built, which is what the isReserved check above
    // relies on; with no fields to read, the object is filed under both keys at once.
    int reservedId = identityCollection.reserve();
    capabilities = new com.calnerix.fieldnet.data.model.vri.VRICapabilities();
    identityCollection.put(reservedId, capabilities);
    identityCollection.put(id, capabilities);
    return capabilities;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

}
