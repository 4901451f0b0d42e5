/*
 * Writes a VRIGraphic into an Android Parcel and rebuilds it from one, using a per-pass
 * IdentityCollection so a repeated instance is sent as a key only. Most fields are nullable
 * Doubles, and each is encoded as a presence int followed by the value only when present. write
 * and read walk the fields in the same fixed order; inserting, removing or reordering a field on
 * one side alone shifts every later value. writeToParcel and CREATOR both start a new collection
 * and call the static methods.
 */
package com.calnerix.fieldnet.data.model.vri;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class VRIGraphic$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.vri.VRIGraphic>
{

  private com.calnerix.fieldnet.data.model.vri.VRIGraphic vRIGraphic$$0;

  public VRIGraphic$$Parcelable(
      com.calnerix.fieldnet.data.model.vri.VRIGraphic vRIGraphic$$2)
  {
    vRIGraphic$$0 = vRIGraphic$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    // Keys written here are meaningful only within this single write pass.
    write(vRIGraphic$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.calnerix.fieldnet.data.model.vri.VRIGraphic vRIGraphic$$1,
      Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // -1 means this instance is new to the pass; any other key is written alone, and read returns
    // the instance it already built for that key.
    int key$$0 = identityMap$$0.getKey(vRIGraphic$$1);
    if (key$$0 != -1)
    {
      parcel$$1.writeInt(key$$0);
    }
    else
    {
      // Registers the instance and writes its new key ahead of the field data.
      parcel$$1.writeInt(identityMap$$0.put(vRIGraphic$$1));
      // Each Double is written as -1 when null, or as 1 followed by the double. For example,
      // latitude 41.5 writes 1 then 41.5, and a null latitude writes just -1.
      if (vRIGraphic$$1.trailWetEnd == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeDouble(vRIGraphic$$1.trailWetEnd);
      }
      if (vRIGraphic$$1.latitude == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeDouble(vRIGraphic$$1.latitude);
      }
      // The cast leaves the already-boxed Double unchanged, so this is the same null test used for
      // trailWetEnd and latitude.
      if (((Double)vRIGraphic$$1.lengthAB == null))
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeDouble(vRIGraphic$$1.lengthAB);
      }
      if (((Double)vRIGraphic$$1.lengthBC == null))
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeDouble(vRIGraphic$$1.lengthBC);
      }
      if (((Double)vRIGraphic$$1.lengthCD == null))
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeDouble(vRIGraphic$$1.lengthCD);
      }
      if (((Double)vRIGraphic$$1.lengthDE == null))
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeDouble(vRIGraphic$$1.lengthDE);
      }
      // trailWetEnabled is a primitive boolean, so it gets no presence flag, only 1 or 0.
      parcel$$1.writeInt(vRIGraphic$$1.trailWetEnabled ? 1 : 0);
      if (((Double)vRIGraphic$$1.trailWetStart == null))
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeDouble(vRIGraphic$$1.trailWetStart);
      }
      // writeString carries null by itself, so String fields need no separate flag.
      parcel$$1.writeString(vRIGraphic$$1.colorStatus);
      if (((Double)vRIGraphic$$1.angleAB == null))
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeDouble(vRIGraphic$$1.angleAB);
      }
      if (((Double)vRIGraphic$$1.angleBC == null))
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeDouble(vRIGraphic$$1.angleBC);
      }
      if (((Double)vRIGraphic$$1.angleCD == null))
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeDouble(vRIGraphic$$1.angleCD);
      }
      if (((Double)vRIGraphic$$1.angleDE == null))
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeDouble(vRIGraphic$$1.angleDE);
      }
      parcel$$1.writeString(vRIGraphic$$1.direction);
      if (((Double)vRIGraphic$$1.longitude == null))
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeDouble(vRIGraphic$$1.longitude);
      }
    }
  }

  @Override
  public com.calnerix.fieldnet.data.model.vri.VRIGraphic getParcel()
  {
    return vRIGraphic$$0;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public static com.calnerix.fieldnet.data.model.vri.VRIGraphic read(Parcel parcel$$2,
      IdentityCollection identityMap$$1)
  {
    int key$$1 = parcel$$2.readInt();
    // A known key means this instance was already started or finished in this read pass.
    if (identityMap$$1.containsKey(key$$1))
    {
      // A reserved key marks an instance whose fields are still being read; reading stops here
      // rather than return it half-built.
      if (identityMap$$1.isReserved(key$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.calnerix.fieldnet.data.model.vri.VRIGraphic) identityMap$$1.get(key$$1);
    }
    // The empty instance is reserved and stored before any field is read, so a nested reference
    // back to it can be detected.
    int key$$342 = identityMap$$1.reserve();
    com.calnerix.fieldnet.data.model.vri.VRIGraphic vRIGraphic$$3;
    vRIGraphic$$3 = new com.calnerix.fieldnet.data.model.vri.VRIGraphic();
    identityMap$$1.put(key$$342, vRIGraphic$$3);
    // Each flag is read before its value. A negative flag yields null without consuming a double;
    // otherwise readDouble is boxed into the Double field.
    int int$$2 = parcel$$2.readInt();
    vRIGraphic$$3.trailWetEnd = int$$2 < 0 ? null : parcel$$2.readDouble();
    int int$$3 = parcel$$2.readInt();
    vRIGraphic$$3.latitude = int$$3 < 0 ? null : parcel$$2.readDouble();
    int int$$4 = parcel$$2.readInt();
    vRIGraphic$$3.lengthAB = int$$4 < 0 ? null : parcel$$2.readDouble();
    int int$$5 = parcel$$2.readInt();
    vRIGraphic$$3.lengthBC = int$$5 < 0 ? null : parcel$$2.readDouble();
    int int$$6 = parcel$$2.readInt();
    vRIGraphic$$3.lengthCD = int$$6 < 0 ? null : parcel$$2.readDouble();
    int int$$7 = parcel$$2.readInt();
    vRIGraphic$$3.lengthDE = int$$7 < 0 ? null : parcel$$2.readDouble();
    // Only the value 1 gives true.
    vRIGraphic$$3.trailWetEnabled = parcel$$2.readInt() == 1;
    int int$$9 = parcel$$2.readInt();
    vRIGraphic$$3.trailWetStart = int$$9 < 0 ? null : parcel$$2.readDouble();
    vRIGraphic$$3.colorStatus = parcel$$2.readString();
    int int$$11 = parcel$$2.readInt();
    vRIGraphic$$3.angleAB = int$$11 < 0 ? null : parcel$$2.readDouble();
    int int$$12 = parcel$$2.readInt();
    vRIGraphic$$3.angleBC = int$$12 < 0 ? null : parcel$$2.readDouble();
    int int$$13 = parcel$$2.readInt();
    vRIGraphic$$3.angleCD = int$$13 < 0 ? null : parcel$$2.readDouble();
    int int$$14 = parcel$$2.readInt();
    vRIGraphic$$3.angleDE = int$$14 < 0 ? null : parcel$$2.readDouble();
    vRIGraphic$$3.direction = parcel$$2.readString();
    int int$$15 = parcel$$2.readInt();
    vRIGraphic$$3.longitude = int$$15 < 0 ? null : parcel$$2.readDouble();
    // Also stored under the key from the parcel, so later back-references to that key resolve to
    // this object.
    identityMap$$1.put(key$$1, vRIGraphic$$3);
    return vRIGraphic$$3;
  }

  public static final Parcelable.Creator<VRIGraphic$$Parcelable> CREATOR = new Parcelable.Creator<VRIGraphic$$Parcelable>()
  {
    @Override
    public VRIGraphic$$Parcelable createFromParcel(Parcel parcel$$3)
    {
      // Starts a fresh collection, matching the one writeToParcel creates.
      return new VRIGraphic$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public VRIGraphic$$Parcelable[] newArray(int size)
    {
      return new VRIGraphic$$Parcelable[size];
    }
  };
}
