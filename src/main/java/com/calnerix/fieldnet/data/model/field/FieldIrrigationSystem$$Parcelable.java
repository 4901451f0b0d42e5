/*
 * Carries a FieldIrrigationSystem across an Android Parcel with Parceler, using the same
 * identity-keyed format as the Field wrapper. The format is an identity int, then rtuStatus, then
 * the nested EquipmentGraphic record, then remoteStatus as a Parcelable, and write and read must
 * keep these in this order. The static methods accept an IdentityCollection, so Field$$Parcelable
 * can pass its own and keep one identity space for the whole Field graph. CREATOR and
 * writeToParcel start fresh maps for standalone use.
 */
package com.calnerix.fieldnet.data.model.field;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.equipment.EquipmentGraphic$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FieldIrrigationSystem$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.field.FieldIrrigationSystem>
{

  public static final Parcelable.Creator<FieldIrrigationSystem$$Parcelable> CREATOR = new Parcelable.Creator<FieldIrrigationSystem$$Parcelable>() {
    @Override
    public FieldIrrigationSystem$$Parcelable createFromParcel(Parcel parcel) {
      // A standalone unparcel gets its own identity map, separate from that of any Field being
      // read.
      return new FieldIrrigationSystem$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public FieldIrrigationSystem$$Parcelable[] newArray(int size) {
      return new FieldIrrigationSystem$$Parcelable[size];
    }
  };

  private com.calnerix.fieldnet.data.model.field.FieldIrrigationSystem fieldIrrigationSystem;

  public FieldIrrigationSystem$$Parcelable(FieldIrrigationSystem fieldIrrigationSystem) {
    this.fieldIrrigationSystem = fieldIrrigationSystem;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(fieldIrrigationSystem, parcel, flags, new IdentityCollection());
  }

  /**
   * An instance already keyed in identityMap is written as that key alone. For example, the same
   * system reached twice in one graph has its members written the first time and only a bare key
   * the second time.
   */
  public static void write(FieldIrrigationSystem fieldIrrigationSystem, Parcel parcel, int flags, IdentityCollection identityMap) {
    int key = identityMap.getKey(fieldIrrigationSystem);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identityMap.put(fieldIrrigationSystem));
      // rtuStatus goes first, and writeString handles null itself.
      parcel.writeString(fieldIrrigationSystem.rtuStatus);
      EquipmentGraphic$$Parcelable.write(fieldIrrigationSystem.graphic, parcel, flags, identityMap);
      // remoteStatus bypasses identityMap, so it is written in full every time.
      parcel.writeParcelable(fieldIrrigationSystem.remoteStatus, flags);
    }
  }

  @Override
  public com.calnerix.fieldnet.data.model.field.FieldIrrigationSystem getParcel() {
    return fieldIrrigationSystem;
  }

  public static com.calnerix.fieldnet.data.model.field.FieldIrrigationSystem read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key returns the existing instance and reads nothing more, while a reserved key
    // throws.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.calnerix.fieldnet.data.model.field.FieldIrrigationSystem) identityMap.get(identity);
    }
    int reservedKey = identityMap.reserve();
    com.calnerix.fieldnet.data.model.field.FieldIrrigationSystem fieldIrrigationSystem;
    fieldIrrigationSystem = new com.calnerix.fieldnet.data.model.field.FieldIrrigationSystem();
    identityMap.put(reservedKey, fieldIrrigationSystem);
    fieldIrrigationSystem.rtuStatus = parcel.readString();
    fieldIrrigationSystem.graphic = EquipmentGraphic$$Parcelable.read(parcel, identityMap);
    // This wrapper's class loader resolves the class name that writeParcelable stored.
    fieldIrrigationSystem.remoteStatus = parcel.readParcelable(FieldIrrigationSystem$$Parcelable.class.getClassLoader());
    // Registering the object under the parcel's identity lets later back-references to this key
    // return this instance.
    identityMap.put(identity, fieldIrrigationSystem);
    return fieldIrrigationSystem;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
