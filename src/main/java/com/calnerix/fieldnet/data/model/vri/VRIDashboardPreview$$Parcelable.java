/*
 * Carries a VRIDashboardPreview through an Android Parcel by writing its fields one after another
 * and reading them back in the same sequence. The top-level entry points, writeToParcel and
 * CREATOR, create a new IdentityCollection. The static write and read accept one, so nested
 * VRIGraphic and Field data share it and a repeated instance is written once and later named by
 * its id. Each object in the stream begins with an id int, followed by its fields only on first
 * appearance. The layout matches VRIDashboard$$Parcelable field for field.
 */
package com.calnerix.fieldnet.data.model.vri;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.field.Field$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VRIDashboardPreview$$Parcelable implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.vri.VRIDashboardPreview>
{
  private com.calnerix.fieldnet.data.model.vri.VRIDashboardPreview preview;
  public static final Creator<VRIDashboardPreview$$Parcelable> CREATOR = new Parcelable.Creator<VRIDashboardPreview$$Parcelable>()
  {
    @Override
    public VRIDashboardPreview$$Parcelable createFromParcel(Parcel parcel)
    {
      return new VRIDashboardPreview$$Parcelable(VRIDashboardPreview$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public VRIDashboardPreview$$Parcelable[] newArray(int size)
    {
      return new VRIDashboardPreview$$Parcelable[size];
    }

  };

  public VRIDashboardPreview$$Parcelable(com.calnerix.fieldnet.data.model.vri.VRIDashboardPreview preview)
  {
    this.preview = preview;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(preview, parcel, flags, new IdentityCollection());
  }

  public static void write(com.calnerix.fieldnet.data.model.vri.VRIDashboardPreview preview, Parcel parcel, int flags, IdentityCollection identityCollection)
  {
    // A preview already recorded in this pass is written as its id only. A new one is recorded
    // before its fields, so meeting it again further down writes just the id.
    int id = identityCollection.getKey(preview);
    if (id != -1)
    {
      parcel.writeInt(id);
      return;
    }
    else
    {
      id = identityCollection.put(preview);
      parcel.writeInt(id);
    }
    // Null boxed values become a single -1; present ones become 1 plus the value, so totalNodes =
    // 12 is written as 1, 12.
    if (preview.connectedNodes == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(preview.connectedNodes);
    }
    // Booleans are stored as int 1 or 0, with no null marker since the fields are primitives.
    parcel.writeInt(preview.effluentEnabled ? 1 : 0);
    if (preview.estimatedFlow == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeDouble(preview.estimatedFlow.doubleValue());
    }
    // writeParcelable puts the RemoteStatus class name in the stream before its contents and
    // tolerates null, so no separate marker is needed.
    parcel.writeParcelable(preview.poll, flags);
    parcel.writeString(preview.normalPlanType);
    if (preview.systemSpeed == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeDouble(preview.systemSpeed.doubleValue());
    }
    if (preview.totalNodes == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(preview.totalNodes);
    }
    parcel.writeParcelable(preview.remoteStatus, flags);
    if (preview.forceConnectedBossVisionSpeed == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeDouble(preview.forceConnectedBossVisionSpeed.doubleValue());
    }
    parcel.writeString(preview.mode);
    parcel.writeString(preview.normalPlan);
    parcel.writeString(preview.effluentPlan);
    parcel.writeString(preview.currentPlan);
    parcel.writeString(preview.chemigationPlan);
    parcel.writeString(preview.equipmentName);
    parcel.writeString(preview.state);
    // Graphic and field use their own wrappers' static write with this pass's identity collection,
    // so an already-written instance is sent as its id.
    com.calnerix.fieldnet.data.model.vri.VRIGraphic$$Parcelable.write(preview.graphic, parcel, flags, identityCollection);
    parcel.writeString(preview.direction);
    parcel.writeString(preview.chemigationPlanType);
    parcel.writeParcelable(preview.apply, flags);
    parcel.writeInt(preview.endgunTwoOn ? 1 : 0);
    parcel.writeString(preview.rtuStatus);
    parcel.writeInt(preview.chemigationEnabled ? 1 : 0);
    parcel.writeString(preview.currentPlanType);
    if (preview.systemAngle == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      // systemAngle is a Float, so it is written with writeFloat and read back with readFloat;
      // mixing float and double here would misalign every later field.
      parcel.writeFloat(preview.systemAngle.floatValue());
    }
    Field$$Parcelable.write(preview.field, parcel, flags, identityCollection);
    parcel.writeString(preview.effluentPlanType);
    if (preview.machineLength == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeDouble(preview.machineLength.doubleValue());
    }
    // The primitive accountDeviceId has no presence marker and is always present in the stream.
    parcel.writeInt(preview.accountDeviceId);
    parcel.writeInt(preview.endgunOneOn ? 1 : 0);
    if (preview.endgunCount == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(preview.endgunCount);
    }
    parcel.writeInt(preview.hasSubscription ? 1 : 0);
  }

  @Override
  public com.calnerix.fieldnet.data.model.vri.VRIDashboardPreview getParcel()
  {
    return preview;
  }

  public static com.calnerix.fieldnet.data.model.vri.VRIDashboardPreview read(Parcel parcel, IdentityCollection identityCollection)
  {
    int id = parcel.readInt();
    com.calnerix.fieldnet.data.model.vri.VRIDashboardPreview preview;
    // Meeting a known id returns the instance built earlier from this stream. A reserved entry
    // means it is still under construction, and the read fails rather than return a half-built
    // object.
    if (identityCollection.containsKey(id))
    {
      if (identityCollection.isReserved(id))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.calnerix.fieldnet.data.model.vri.VRIDashboardPreview) identityCollection.get(id);
    }
    // The new object is held under a reserved slot while its fields are read and is registered
    // under the parcel id only at the end.
    int reservedId = identityCollection.reserve();
    preview = new com.calnerix.fieldnet.data.model.vri.VRIDashboardPreview();
    identityCollection.put(reservedId, preview);
    int connectedNodesFlag = parcel.readInt();
    // Any negative marker yields null without consuming a value; otherwise the following int is
    // the stored number.
    preview.connectedNodes = connectedNodesFlag < 0 ? null : parcel.readInt();
    preview.effluentEnabled = parcel.readInt() == 1;
    int estimatedFlowFlag = parcel.readInt();
    preview.estimatedFlow = estimatedFlowFlag < 0 ? null : parcel.readDouble();
    // readParcelable is given this wrapper's class loader to resolve the RemoteStatus class
    // recorded by writeParcelable.
    preview.poll = (RemoteStatus) parcel.readParcelable(com.calnerix.fieldnet.data.model.vri.VRIDashboardPreview$$Parcelable.class.getClassLoader());
    preview.normalPlanType = parcel.readString();
    int systemSpeedFlag = parcel.readInt();
    preview.systemSpeed = systemSpeedFlag < 0 ? null : parcel.readDouble();
    int totalNodesFlag = parcel.readInt();
    preview.totalNodes = totalNodesFlag < 0 ? null : parcel.readInt();
    preview.remoteStatus = (RemoteStatus) parcel.readParcelable(com.calnerix.fieldnet.data.model.vri.VRIDashboardPreview$$Parcelable.class.getClassLoader());
    int bossVisionSpeedFlag = parcel.readInt();
    preview.forceConnectedBossVisionSpeed = bossVisionSpeedFlag < 0 ? null : parcel.readDouble();
    preview.mode = parcel.readString();
    preview.normalPlan = parcel.readString();
    preview.effluentPlan = parcel.readString();
    preview.currentPlan = parcel.readString();
    preview.chemigationPlan = parcel.readString();
    preview.equipmentName = parcel.readString();
    preview.state = parcel.readString();
    // Nested reads happen at the same position as the matching writes and reuse the collection, so
    // shared ids resolve to one object.
    preview.graphic = com.calnerix.fieldnet.data.model.vri.VRIGraphic$$Parcelable.read(parcel, identityCollection);
    preview.direction = parcel.readString();
    preview.chemigationPlanType = parcel.readString();
    preview.apply = (RemoteStatus) parcel.readParcelable(com.calnerix.fieldnet.data.model.vri.VRIDashboardPreview$$Parcelable.class.getClassLoader());
    preview.endgunTwoOn = parcel.readInt() == 1;
    preview.rtuStatus = parcel.readString();
    preview.chemigationEnabled = parcel.readInt() == 1;
    preview.currentPlanType = parcel.readString();
    int systemAngleFlag = parcel.readInt();
    preview.systemAngle = systemAngleFlag < 0 ? null : parcel.readFloat();
    preview.field = Field$$Parcelable.read(parcel, identityCollection);
    preview.effluentPlanType = parcel.readString();
    int machineLengthFlag = parcel.readInt();
    preview.machineLength = machineLengthFlag < 0 ? null : parcel.readDouble();
    preview.accountDeviceId = parcel.readInt();
    preview.endgunOneOn = parcel.readInt() == 1;
    int endgunCountFlag = parcel.readInt();
    preview.endgunCount = endgunCountFlag < 0 ? null : parcel.readInt();
    preview.hasSubscription = parcel.readInt() == 1;
    identityCollection.put(id, preview);
    return preview;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

}
