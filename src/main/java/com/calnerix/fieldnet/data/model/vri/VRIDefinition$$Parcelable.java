/*
 * Flattens a VRIDefinition into an Android Parcel and rebuilds it from one, so the object can
 * travel in a Bundle or Intent. writeToParcel and CREATOR each start a fresh IdentityCollection
 * and delegate to the static write and read. write emits an identity key and then every field in a
 * fixed order. read consumes the key and then the fields in exactly that order, so the two methods
 * must always be changed together. An instance already seen in the same pass is written as its key
 * alone and read back as that same object.
 */
package com.calnerix.fieldnet.data.model.vri;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.UnitOfMeasure;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class VRIDefinition$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.vri.VRIDefinition>
{

  /**
   * The object that writeToParcel serializes and getParcel hands back.
   */
  private com.calnerix.fieldnet.data.model.vri.VRIDefinition vRIDefinition$$0;

  public VRIDefinition$$Parcelable(
      com.calnerix.fieldnet.data.model.vri.VRIDefinition vRIDefinition$$2)
  {
    vRIDefinition$$0 = vRIDefinition$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    // A new collection per call means keys only refer to objects written within this one parcel
    // write.
    write(vRIDefinition$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.calnerix.fieldnet.data.model.vri.VRIDefinition vRIDefinition$$1,
      Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // getKey gives -1 when this object has not yet been written in the current pass; any other
    // value means only the key is needed, and the reader returns the instance it built earlier.
    int key$$0 = identityMap$$0.getKey(vRIDefinition$$1);
    if (key$$0 != -1)
    {
      parcel$$1.writeInt(key$$0);
    }
    else
    {
      // put registers the object and returns its new key. Writing the key before the fields lets
      // read register the rebuilt instance under the same key.
      parcel$$1.writeInt(identityMap$$0.put(vRIDefinition$$1));
      parcel$$1.writeString(vRIDefinition$$1.irrigatedArea);
      parcel$$1.writeInt(vRIDefinition$$1.definitionVersion);
      // Nested UnitOfMeasure and RemoteStatus values are written through their own Parcelable code
      // with the same flags, and read back with readParcelable.
      parcel$$1.writeParcelable(vRIDefinition$$1.maxFlowrate, flags$$0);
      parcel$$1.writeParcelable(vRIDefinition$$1.minFlowrate, flags$$0);
      parcel$$1.writeInt(vRIDefinition$$1.accountDeviceId);
      parcel$$1.writeParcelable(vRIDefinition$$1.applicationDepth100, flags$$0);
      parcel$$1.writeParcelable(vRIDefinition$$1.maxSpeed, flags$$0);
      parcel$$1.writeParcelable(vRIDefinition$$1.sync, flags$$0);
      // A boxed Boolean needs a presence flag. -1 means null and nothing follows; 1 is followed by
      // 1 for true or 0 for false. For example, false writes 1 then 0, while null writes -1 alone.
      if (vRIDefinition$$1.definitionSynchronised == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(
            vRIDefinition$$1.definitionSynchronised ? 1 : 0);
      }
      parcel$$1.writeString(vRIDefinition$$1.machineType);
      parcel$$1.writeParcelable(vRIDefinition$$1.remoteStatus, flags$$0);
    }
  }

  @Override
  public com.calnerix.fieldnet.data.model.vri.VRIDefinition getParcel()
  {
    return vRIDefinition$$0;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public static com.calnerix.fieldnet.data.model.vri.VRIDefinition read(Parcel parcel$$2,
      IdentityCollection identityMap$$1)
  {
    int key$$1 = parcel$$2.readInt();
    // A key already in the map means this object was started or finished earlier in the same read
    // pass.
    if (identityMap$$1.containsKey(key$$1))
    {
      // A reserved key belongs to an instance whose reading has not finished, so returning it
      // would hand out a half-built object; reading stops with an exception instead.
      if (identityMap$$1.isReserved(key$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.calnerix.fieldnet.data.model.vri.VRIDefinition) identityMap$$1.get(key$$1);
    }
    // The new instance is reserved and stored before any field is read, so nested reads in this
    // pass can detect a reference back to it.
    int key$$342 = identityMap$$1.reserve();
    com.calnerix.fieldnet.data.model.vri.VRIDefinition vRIDefinition$$3;
    // This line needs VRIDefinition's public no-arg constructor.
    vRIDefinition$$3 = new com.calnerix.fieldnet.data.model.vri.VRIDefinition();
    identityMap$$1.put(key$$342, vRIDefinition$$3);
    vRIDefinition$$3.irrigatedArea = parcel$$2.readString();
    vRIDefinition$$3.definitionVersion = parcel$$2.readInt();
    // readParcelable resolves the stored class with this wrapper's class loader. If the stream
    // holds another type at this position, the cast fails.
    vRIDefinition$$3.maxFlowrate = (UnitOfMeasure) parcel$$2.readParcelable(VRIDefinition$$Parcelable.class.getClassLoader());
    vRIDefinition$$3.minFlowrate = (UnitOfMeasure) parcel$$2.readParcelable(VRIDefinition$$Parcelable.class.getClassLoader());
    vRIDefinition$$3.accountDeviceId = parcel$$2.readInt();
    vRIDefinition$$3.applicationDepth100 = (UnitOfMeasure) parcel$$2.readParcelable(VRIDefinition$$Parcelable.class.getClassLoader());
    vRIDefinition$$3.maxSpeed = (UnitOfMeasure) parcel$$2.readParcelable(VRIDefinition$$Parcelable.class.getClassLoader());
    vRIDefinition$$3.sync = (RemoteStatus) parcel$$2.readParcelable(VRIDefinition$$Parcelable.class.getClassLoader());
    int int$$0 = parcel$$2.readInt();
    // Any negative flag gives null without reading further. Otherwise the next int is read, and
    // only 1 gives true.
    vRIDefinition$$3.definitionSynchronised = int$$0 < 0 ? null : parcel$$2.readInt() == 1;
    vRIDefinition$$3.machineType = parcel$$2.readString();
    vRIDefinition$$3.remoteStatus = (RemoteStatus) parcel$$2.readParcelable(VRIDefinition$$Parcelable.class.getClassLoader());
    // The finished object is also stored under the key read from the parcel, so later
    // back-references to that key resolve to it.
    identityMap$$1.put(key$$1, vRIDefinition$$3);
    return vRIDefinition$$3;
  }

  public static final Parcelable.Creator<VRIDefinition$$Parcelable> CREATOR = new Parcelable.Creator<VRIDefinition$$Parcelable>()
  {
    @Override
    public VRIDefinition$$Parcelable createFromParcel(Parcel parcel$$3)
    {
      // Uses a fresh collection, matching writeToParcel, so keys from one parcel never mix with
      // another's.
      return new VRIDefinition$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public VRIDefinition$$Parcelable[] newArray(int size)
    {
      return new VRIDefinition$$Parcelable[size];
    }
  };
}
