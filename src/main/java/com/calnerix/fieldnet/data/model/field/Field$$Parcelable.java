/*
 * Flattens a Field into an Android Parcel and rebuilds it, so a Field can travel between
 * components through Parceler. write and read walk the same fixed sequence of members, and that
 * sequence is the format: every entry write emits, read must consume at the same position and in
 * the same encoding, or every later member is read from the wrong bytes. Both methods take an
 * IdentityCollection and pass it into the nested Weather, VRIDashboard, FieldIrrigationSystem and
 * GrowthStage wrappers. As a result, an object reached twice in one graph is written once and
 * afterwards referred to only by its key.
 */
package com.calnerix.fieldnet.data.model.field;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.Weather$$Parcelable;
import com.calnerix.fieldnet.data.model.vri.VRIDashboard$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one Field so it can go wherever Android expects a Parcelable. CREATOR and writeToParcel
 * are the entry points the platform calls, while the static write and read do the work and can
 * also be called by other wrappers with a shared identity map.
 */
public class Field$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.field.Field>
{

  /**
   * Each unparcel starts a fresh IdentityCollection, so identity keys only refer to objects inside
   * the one parcel being read, mirroring writeToParcel below.
   */
  public static final Parcelable.Creator<Field$$Parcelable> CREATOR = new Parcelable.Creator<Field$$Parcelable>() {
    @Override
    public Field$$Parcelable createFromParcel(Parcel parcel) {
      return new Field$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Field$$Parcelable[] newArray(int size) {
      return new Field$$Parcelable[size];
    }
  };

  /**
   * The wrapped instance that writeToParcel serialises and getParcel hands back.
   */
  private com.calnerix.fieldnet.data.model.field.Field field;

  public Field$$Parcelable(Field field) {
    this.field = field;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new identity map per top-level write means shared references are deduplicated only within
    // this one call tree.
    write(field, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes the object's identity key first. When identityMap already holds this Field, only that
   * key is written and nothing else, so the reader returns the instance it already built.
   * Otherwise a new key is assigned and written, and every member follows in the fixed order that
   * read expects.
   */
  public static void write(Field field, Parcel parcel, int flags, IdentityCollection identityMap) {
    int key = identityMap.getKey(field);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identityMap.put(field));
      // Nullable boxed numbers carry a marker int ahead of the value: -1 means null and nothing
      // follows, while 1 means the primitive follows. For example, a cropStressPercent of 12.5f is
      // written as 1 then 12.5f, and a null one is just -1.
      if (field.currentTemperatureFeelsLike == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.currentTemperatureFeelsLike);
      }
      if (field.cropStressPercent == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeFloat(field.cropStressPercent);
      }
      if (field.weekWaterBalanceTrend == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.weekWaterBalanceTrend);
      }
      // Strings go straight to writeString, which encodes null itself, so they need no marker.
      parcel.writeString(field.nextIrrigationStart);
      if (field.nextIrrigationAmount == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.nextIrrigationAmount);
      }
      if (field.deviceId == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(field.deviceId);
      }
      // remoteStatus is written as a Parcelable with its own class name and without identityMap. A
      // RemoteStatus instance shared with another object is therefore written in full each time
      // and read back as separate instances.
      parcel.writeParcelable(field.remoteStatus, flags);
      if (field.currentWindDirection == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.currentWindDirection);
      }
      if (field.rtuId == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(field.rtuId);
      }
      if (field.todayMaxCropEt == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.todayMaxCropEt);
      }
      // Nested model objects are delegated to their own wrappers with the same identityMap, so a
      // Weather already written elsewhere in this graph becomes just its key.
      Weather$$Parcelable.write(field.weather, parcel, flags, identityMap);
      if (field.fieldSafetyPercent == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.fieldSafetyPercent);
      }
      if (field.limitingGDUToMaturity == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.limitingGDUToMaturity);
      }
      if (field.id == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(field.id);
      }
      if (field.currentTemperature == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.currentTemperature);
      }
      parcel.writeString(field.limitingManagementZoneId);
      parcel.writeString(field.limitingZonePlantDate);
      if (field.todayPrecipitation == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.todayPrecipitation);
      }
      if (field.maxIrrigation == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.maxIrrigation);
      }
      parcel.writeString(field.limitingZoneTillagePractice);
      if (field.currentHourAverageSolarRadiation == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.currentHourAverageSolarRadiation);
      }
      parcel.writeString(field.currentWeatherDescription);
      if (field.accountId == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(field.accountId);
      }
      if (field.nextIrrigationRefillTime == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeFloat(field.nextIrrigationRefillTime);
      }
      VRIDashboard$$Parcelable.write(field.vriController, parcel, flags, identityMap);
      parcel.writeString(field.limitingExpectedMaturity);
      parcel.writeString(field.name);
      parcel.writeString(field.currentWeatherCondition);
      parcel.writeString(field.limitingManagementZoneGrowthStage);
      parcel.writeString(field.updated);
      if (field.todayLowTemperature == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.todayLowTemperature);
      }
      if (field.todayPrecipitationProbability == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeFloat(field.todayPrecipitationProbability);
      }
      if (field.currentRelativeHumidity == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeFloat(field.currentRelativeHumidity);
      }
      if (field.currentWindSpeed == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.currentWindSpeed);
      }
      if (field.last6HoursPrecipitation == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.last6HoursPrecipitation);
      }
      parcel.writeString(field.fieldName);
      if (field.last24HoursPrecipitation == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.last24HoursPrecipitation);
      }
      parcel.writeString(field.currentWeatherObserved);
      // Like remoteStatus, update bypasses the identity map and is always written in full.
      parcel.writeParcelable(field.update, flags);
      FieldIrrigationSystem$$Parcelable.write(field.irrigationSystem, parcel, flags, identityMap);
      if (field.next7DayWaterUsage == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.next7DayWaterUsage);
      }
      if (field.currentWindGustSpeed == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.currentWindGustSpeed);
      }
      if (field.refillLevel == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.refillLevel);
      }
      if (field.todayHighTemperature == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.todayHighTemperature);
      }
      if (field.minIrrigation == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.minIrrigation);
      }
      if (field.currentDepletion == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.currentDepletion);
      }
      if (field.availableWaterPercent == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeFloat(field.availableWaterPercent);
      }
      if (field.refillPercent == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeFloat(field.refillPercent);
      }
      if (field.safetyPercent == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeFloat(field.safetyPercent);
      }
      // The list uses its size as the marker: -1 stands for a null list, and otherwise the count
      // is followed by that many GrowthStage records. So 3 stages write 3 then three records,
      // while an empty list writes 0 and comes back as an empty list rather than null.
      if (field.growthStages == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(field.growthStages.size());
        for (GrowthStage growthStage : field.growthStages) {
          GrowthStage$$Parcelable.write(growthStage, parcel, flags, identityMap);
        }
      }
      parcel.writeString(field.limitingZoneCropId);
      if (field.accountDeviceId == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(field.accountDeviceId);
      }
      if (field.daysToStress == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.daysToStress);
      }
      parcel.writeString(field.limitingZoneCropType);
      if (field.next7DayPrecipitation == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(field.next7DayPrecipitation);
      }
      // The Boolean is stored as a marker followed by 1 for true or 0 for false, which keeps null
      // distinct from false.
      if (field.hasSubscription == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(field.hasSubscription ?1 :0);
      }
    }
  }

  @Override
  public com.calnerix.fieldnet.data.model.field.Field getParcel() {
    return field;
  }

  /**
   * Reads the identity key first. A key already in the map returns the earlier instance without
   * consuming any more of the parcel, which matches write's back-reference case. A key the map
   * marks as reserved makes read throw a ParcelerRuntimeException instead of returning an object.
   */
  public static com.calnerix.fieldnet.data.model.field.Field read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.calnerix.fieldnet.data.model.field.Field) identityMap.get(identity);
    }
    // An empty Field is created and stored under a reserved key before any member is read. It is
    // stored under the key read from the parcel only at the end, after all nested reads have run.
    int reservedKey = identityMap.reserve();
    com.calnerix.fieldnet.data.model.field.Field field;
    field = new com.calnerix.fieldnet.data.model.field.Field();
    identityMap.put(reservedKey, field);
    // Any negative marker means null. The value itself is read only when the marker is
    // non-negative, which keeps the stream aligned with write's -1-or-1 scheme.
    if (parcel.readInt() < 0) {
      field.currentTemperatureFeelsLike = null;
    } else {
      field.currentTemperatureFeelsLike = (parcel.readDouble());
    }
    if (parcel.readInt() < 0) {
      field.cropStressPercent = null;
    } else {
      field.cropStressPercent = (parcel.readFloat());
    }
    if (parcel.readInt() < 0) {
      field.weekWaterBalanceTrend = null;
    } else {
      field.weekWaterBalanceTrend = (parcel.readDouble());
    }
    field.nextIrrigationStart = parcel.readString();
    if (parcel.readInt() < 0) {
      field.nextIrrigationAmount = null;
    } else {
      field.nextIrrigationAmount = (parcel.readDouble());
    }
    if (parcel.readInt() < 0) {
      field.deviceId = null;
    } else {
      field.deviceId = (parcel.readInt());
    }
    // This wrapper's class loader resolves the class named in the parcel by writeParcelable.
    field.remoteStatus = parcel.readParcelable(Field$$Parcelable.class.getClassLoader());
    if (parcel.readInt() < 0) {
      field.currentWindDirection = null;
    } else {
      field.currentWindDirection = (parcel.readDouble());
    }
    if (parcel.readInt() < 0) {
      field.rtuId = null;
    } else {
      field.rtuId = (parcel.readInt());
    }
    if (parcel.readInt() < 0) {
      field.todayMaxCropEt = null;
    } else {
      field.todayMaxCropEt = (parcel.readDouble());
    }
    // Nested reads receive the same identityMap, so keys written by the nested wrappers as
    // back-references resolve to the instances already built during this read.
    field.weather = Weather$$Parcelable.read(parcel, identityMap);
    if (parcel.readInt() < 0) {
      field.fieldSafetyPercent = null;
    } else {
      field.fieldSafetyPercent = (parcel.readDouble());
    }
    if (parcel.readInt() < 0) {
      field.limitingGDUToMaturity = null;
    } else {
      field.limitingGDUToMaturity = (parcel.readDouble());
    }
    if (parcel.readInt() < 0) {
      field.id = null;
    } else {
      field.id = (parcel.readInt());
    }
    if (parcel.readInt() < 0) {
      field.currentTemperature = null;
    } else {
      field.currentTemperature = (parcel.readDouble());
    }
    field.limitingManagementZoneId = parcel.readString();
    field.limitingZonePlantDate = parcel.readString();
    if (parcel.readInt() < 0) {
      field.todayPrecipitation = null;
    } else {
      field.todayPrecipitation = (parcel.readDouble());
    }
    if (parcel.readInt() < 0) {
      field.maxIrrigation = null;
    } else {
      field.maxIrrigation = (parcel.readDouble());
    }
    field.limitingZoneTillagePractice = parcel.readString();
    if (parcel.readInt() < 0) {
      field.currentHourAverageSolarRadiation = null;
    } else {
      field.currentHourAverageSolarRadiation = (parcel.readDouble());
    }
    field.currentWeatherDescription = parcel.readString();
    if (parcel.readInt() < 0) {
      field.accountId = null;
    } else {
      field.accountId = (parcel.readInt());
    }
    if (parcel.readInt() < 0) {
      field.nextIrrigationRefillTime = null;
    } else {
      field.nextIrrigationRefillTime = (parcel.readFloat());
    }
    field.vriController = VRIDashboard$$Parcelable.read(parcel, identityMap);
    field.limitingExpectedMaturity = parcel.readString();
    field.name = parcel.readString();
    field.currentWeatherCondition = parcel.readString();
    field.limitingManagementZoneGrowthStage = parcel.readString();
    field.updated = parcel.readString();
    if (parcel.readInt() < 0) {
      field.todayLowTemperature = null;
    } else {
      field.todayLowTemperature = (parcel.readDouble());
    }
    if (parcel.readInt() < 0) {
      field.todayPrecipitationProbability = null;
    } else {
      field.todayPrecipitationProbability = (parcel.readFloat());
    }
    if (parcel.readInt() < 0) {
      field.currentRelativeHumidity = null;
    } else {
      field.currentRelativeHumidity = (parcel.readFloat());
    }
    if (parcel.readInt() < 0) {
      field.currentWindSpeed = null;
    } else {
      field.currentWindSpeed = (parcel.readDouble());
    }
    if (parcel.readInt() < 0) {
      field.last6HoursPrecipitation = null;
    } else {
      field.last6HoursPrecipitation = (parcel.readDouble());
    }
    field.fieldName = parcel.readString();
    if (parcel.readInt() < 0) {
      field.last24HoursPrecipitation = null;
    } else {
      field.last24HoursPrecipitation = (parcel.readDouble());
    }
    field.currentWeatherObserved = parcel.readString();
    field.update = parcel.readParcelable(Field$$Parcelable.class.getClassLoader());
    field.irrigationSystem = FieldIrrigationSystem$$Parcelable.read(parcel, identityMap);
    if (parcel.readInt() < 0) {
      field.next7DayWaterUsage = null;
    } else {
      field.next7DayWaterUsage = (parcel.readDouble());
    }
    if (parcel.readInt() < 0) {
      field.currentWindGustSpeed = null;
    } else {
      field.currentWindGustSpeed = (parcel.readDouble());
    }
    if (parcel.readInt() < 0) {
      field.refillLevel = null;
    } else {
      field.refillLevel = (parcel.readDouble());
    }
    if (parcel.readInt() < 0) {
      field.todayHighTemperature = null;
    } else {
      field.todayHighTemperature = (parcel.readDouble());
    }
    if (parcel.readInt() < 0) {
      field.minIrrigation = null;
    } else {
      field.minIrrigation = (parcel.readDouble());
    }
    if (parcel.readInt() < 0) {
      field.currentDepletion = null;
    } else {
      field.currentDepletion = (parcel.readDouble());
    }
    if (parcel.readInt() < 0) {
      field.availableWaterPercent = null;
    } else {
      field.availableWaterPercent = (parcel.readFloat());
    }
    if (parcel.readInt() < 0) {
      field.refillPercent = null;
    } else {
      field.refillPercent = (parcel.readFloat());
    }
    if (parcel.readInt() < 0) {
      field.safetyPercent = null;
    } else {
      field.safetyPercent = (parcel.readFloat());
    }
    // count mirrors the size written by write: -1 yields a null list, 0 an empty one, and n reads
    // n GrowthStage records in order into an ArrayList pre-sized to n.
    int count = parcel.readInt();
    ArrayList<GrowthStage> list;
    if (count < 0) {
      list = null;
    } else {
      list = new ArrayList<GrowthStage>(count);
      for (int i = 0; i < count; i++) {
        GrowthStage growthStage;
        growthStage = GrowthStage$$Parcelable.read(parcel, identityMap);
        list.add(growthStage);
      }
    }
    field.growthStages = list;
    field.limitingZoneCropId = parcel.readString();
    if (parcel.readInt() < 0) {
      field.accountDeviceId = null;
    } else {
      field.accountDeviceId = (parcel.readInt());
    }
    if (parcel.readInt() < 0) {
      field.daysToStress = null;
    } else {
      field.daysToStress = (parcel.readDouble());
    }
    field.limitingZoneCropType = parcel.readString();
    if (parcel.readInt() < 0) {
      field.next7DayPrecipitation = null;
    } else {
      field.next7DayPrecipitation = (parcel.readDouble());
    }
    if (parcel.readInt() < 0) {
      field.hasSubscription = null;
    } else {
      // Any stored value other than 1 reads back as false.
      field.hasSubscription = (parcel.readInt()==1);
    }
    // Storing the object under the identity read at the start lets later entries carrying that
    // key, within this same IdentityCollection, return this object.
    identityMap.put(identity, field);
    return field;
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel holds no file descriptors.
    return 0;
  }
}
