/*
 * Flattens a VRIDashboard into an Android Parcel and rebuilds it, field by field, in one fixed
 * order. writeToParcel and CREATOR each open a fresh IdentityCollection and hand it to the static
 * write and read. Those pass the same collection on to the nested graphic and field, so an
 * instance reached twice is sent once and then referred to by id. Every object's data starts with
 * that id, and only a first appearance is followed by its fields. The field sequence in write must
 * match read exactly, because the parcel carries no field names.
 */
package com.calnerix.fieldnet.data.model.vri;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.field.Field$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VRIDashboard$$Parcelable implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.vri.VRIDashboard>
{
  private com.calnerix.fieldnet.data.model.vri.VRIDashboard dashboard;
  public static final Creator<VRIDashboard$$Parcelable> CREATOR = new Parcelable.Creator<VRIDashboard$$Parcelable>()
  {
    @Override
    public VRIDashboard$$Parcelable createFromParcel(Parcel parcel)
    {
      return new VRIDashboard$$Parcelable(VRIDashboard$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public VRIDashboard$$Parcelable[] newArray(int size)
    {
      return new VRIDashboard$$Parcelable[size];
    }

  };

  public VRIDashboard$$Parcelable(com.calnerix.fieldnet.data.model.vri.VRIDashboard dashboard)
  {
    this.dashboard = dashboard;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(dashboard, parcel, flags, new IdentityCollection());
  }

  public static void write(com.calnerix.fieldnet.data.model.vri.VRIDashboard dashboard, Parcel parcel, int flags, IdentityCollection identityCollection)
  {
    // getKey gives -1 for an unseen instance; a dashboard already written in this pass is emitted
    // as its id alone and its fields are skipped. Because it is recorded before its fields are
    // written, meeting it again during a nested write also stops at the id.
    int id = identityCollection.getKey(dashboard);
    if (id != -1)
    {
      parcel.writeInt(id);
      return;
    }
    else
    {
      id = identityCollection.put(dashboard);
      parcel.writeInt(id);
    }
    // Boxed numbers use a presence marker: null writes just -1, otherwise 1 followed by the value,
    // so connectedNodes = 5 becomes the ints 1, 5 and null becomes the single int -1.
    if (dashboard.connectedNodes == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(dashboard.connectedNodes);
    }
    // Primitive booleans go out as 1 or 0 with no marker, and read treats only 1 as true.
    parcel.writeInt(dashboard.effluentEnabled ? 1 : 0);
    if (dashboard.estimatedFlow == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeDouble(dashboard.estimatedFlow.doubleValue());
    }
    // RemoteStatus values go through Parcel.writeParcelable, which records the concrete class name
    // ahead of the contents and also accepts null.
    parcel.writeParcelable(dashboard.poll, flags);
    parcel.writeString(dashboard.normalPlanType);
    if (dashboard.systemSpeed == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeDouble(dashboard.systemSpeed.doubleValue());
    }
    if (dashboard.totalNodes == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(dashboard.totalNodes);
    }
    parcel.writeParcelable(dashboard.remoteStatus, flags);
    if (dashboard.forceConnectedBossVisionSpeed == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeDouble(dashboard.forceConnectedBossVisionSpeed.doubleValue());
    }
    parcel.writeString(dashboard.mode);
    parcel.writeString(dashboard.normalPlan);
    parcel.writeString(dashboard.effluentPlan);
    parcel.writeString(dashboard.currentPlan);
    parcel.writeString(dashboard.chemigationPlan);
    parcel.writeString(dashboard.equipmentName);
    parcel.writeString(dashboard.state);
    // Nested models are written through their own wrappers with the shared identity collection, so
    // a graphic or field already in the stream costs only its id.
    com.calnerix.fieldnet.data.model.vri.VRIGraphic$$Parcelable.write(dashboard.graphic, parcel, flags, identityCollection);
    parcel.writeString(dashboard.direction);
    parcel.writeString(dashboard.chemigationPlanType);
    parcel.writeParcelable(dashboard.apply, flags);
    parcel.writeInt(dashboard.endgunTwoOn ? 1 : 0);
    parcel.writeString(dashboard.rtuStatus);
    parcel.writeInt(dashboard.chemigationEnabled ? 1 : 0);
    parcel.writeString(dashboard.currentPlanType);
    if (dashboard.systemAngle == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeFloat(dashboard.systemAngle.floatValue());
    }
    Field$$Parcelable.write(dashboard.field, parcel, flags, identityCollection);
    parcel.writeString(dashboard.effluentPlanType);
    if (dashboard.machineLength == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeDouble(dashboard.machineLength.doubleValue());
    }
    // accountDeviceId is a primitive int, so it is written bare with no null marker.
    parcel.writeInt(dashboard.accountDeviceId);
    parcel.writeInt(dashboard.endgunOneOn ? 1 : 0);
    if (dashboard.endgunCount == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(dashboard.endgunCount);
    }
    parcel.writeInt(dashboard.hasSubscription ? 1 : 0);
  }

  @Override
  public com.calnerix.fieldnet.data.model.vri.VRIDashboard getParcel()
  {
    return dashboard;
  }

  public static com.calnerix.fieldnet.data.model.vri.VRIDashboard read(Parcel parcel, IdentityCollection identityCollection)
  {
    int id = parcel.readInt();
    com.calnerix.fieldnet.data.model.vri.VRIDashboard dashboard;
    // An id already in the collection means this dashboard was read earlier in the same stream, so
    // the existing instance is returned. If its slot is still only reserved, the object is
    // mid-build and reading cannot finish, hence the exception.
    if (identityCollection.containsKey(id))
    {
      if (identityCollection.isReserved(id))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.calnerix.fieldnet.data.model.vri.VRIDashboard) identityCollection.get(id);
    }
    // The instance is held under a freshly reserved slot while its fields are read. It is filed
    // under the parcel id only at the end, once it is fully populated.
    int reservedId = identityCollection.reserve();
    dashboard = new com.calnerix.fieldnet.data.model.vri.VRIDashboard();
    identityCollection.put(reservedId, dashboard);
    int connectedNodesFlag = parcel.readInt();
    // A negative marker means the writer stored null and no value follows; any other marker is
    // followed by the int itself.
    dashboard.connectedNodes = connectedNodesFlag < 0 ? null : parcel.readInt();
    dashboard.effluentEnabled = parcel.readInt() == 1;
    int estimatedFlowFlag = parcel.readInt();
    dashboard.estimatedFlow = estimatedFlowFlag < 0 ? null : parcel.readDouble();
    // The wrapper's class loader is given so readParcelable can load the RemoteStatus class named
    // in the stream.
    dashboard.poll = (RemoteStatus) parcel.readParcelable(com.calnerix.fieldnet.data.model.vri.VRIDashboard$$Parcelable.class.getClassLoader());
    dashboard.normalPlanType = parcel.readString();
    int systemSpeedFlag = parcel.readInt();
    dashboard.systemSpeed = systemSpeedFlag < 0 ? null : parcel.readDouble();
    int totalNodesFlag = parcel.readInt();
    dashboard.totalNodes = totalNodesFlag < 0 ? null : parcel.readInt();
    dashboard.remoteStatus = (RemoteStatus) parcel.readParcelable(com.calnerix.fieldnet.data.model.vri.VRIDashboard$$Parcelable.class.getClassLoader());
    int bossVisionSpeedFlag = parcel.readInt();
    dashboard.forceConnectedBossVisionSpeed = bossVisionSpeedFlag < 0 ? null : parcel.readDouble();
    dashboard.mode = parcel.readString();
    dashboard.normalPlan = parcel.readString();
    dashboard.effluentPlan = parcel.readString();
    dashboard.currentPlan = parcel.readString();
    dashboard.chemigationPlan = parcel.readString();
    dashboard.equipmentName = parcel.readString();
    dashboard.state = parcel.readString();
    // Nested reads must come at the same point as in write and share the collection, so ids
    // written for repeated instances resolve to the same objects.
    dashboard.graphic = com.calnerix.fieldnet.data.model.vri.VRIGraphic$$Parcelable.read(parcel, identityCollection);
    dashboard.direction = parcel.readString();
    dashboard.chemigationPlanType = parcel.readString();
    dashboard.apply = (RemoteStatus) parcel.readParcelable(com.calnerix.fieldnet.data.model.vri.VRIDashboard$$Parcelable.class.getClassLoader());
    dashboard.endgunTwoOn = parcel.readInt() == 1;
    dashboard.rtuStatus = parcel.readString();
    dashboard.chemigationEnabled = parcel.readInt() == 1;
    dashboard.currentPlanType = parcel.readString();
    int systemAngleFlag = parcel.readInt();
    dashboard.systemAngle = systemAngleFlag < 0 ? null : parcel.readFloat();
    dashboard.field = Field$$Parcelable.read(parcel, identityCollection);
    dashboard.effluentPlanType = parcel.readString();
    int machineLengthFlag = parcel.readInt();
    dashboard.machineLength = machineLengthFlag < 0 ? null : parcel.readDouble();
    dashboard.accountDeviceId = parcel.readInt();
    dashboard.endgunOneOn = parcel.readInt() == 1;
    int endgunCountFlag = parcel.readInt();
    dashboard.endgunCount = endgunCountFlag < 0 ? null : parcel.readInt();
    dashboard.hasSubscription = parcel.readInt() == 1;
    identityCollection.put(id, dashboard);
    return dashboard;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

}
