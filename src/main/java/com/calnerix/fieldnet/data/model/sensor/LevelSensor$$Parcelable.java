/*
 * Converts a LevelSensor to and from an Android Parcel through static write and read methods that
 * share an IdentityCollection. Fifteen nullable wrapper fields each carry a marker int, and the
 * two strings are written bare. An instance already written in the same pass is emitted only as
 * its key, and reading that key returns the same object. writeToParcel and the CREATOR each start
 * a new collection, and read must follow write's field order exactly.
 */
package com.calnerix.fieldnet.data.model.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LevelSensor$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.sensor.LevelSensor>
{

  private com.calnerix.fieldnet.data.model.sensor.LevelSensor levelSensor$$0;

  public static final Parcelable.Creator<LevelSensor$$Parcelable> CREATOR = new Parcelable.Creator<LevelSensor$$Parcelable>() {


    @Override
    public LevelSensor$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new LevelSensor$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }


    @Override
    public LevelSensor$$Parcelable[] newArray(int size) {
      return new LevelSensor$$Parcelable[size] ;
    }

  }
  ;

  public LevelSensor$$Parcelable(com.calnerix.fieldnet.data.model.sensor.LevelSensor levelSensor$$2) {
    levelSensor$$0 = levelSensor$$2;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(levelSensor$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes either the existing key alone or a fresh key followed by every field. The sequence is
   * maxLevel, lowAlertSetpoint, lowAlertEnabled, level, precision, hasLevel1Alert, inputVoltage,
   * childPosition, highAlertSetpoint, minLevel, uom, minVolts, is4To20, accountDeviceId,
   * highAlertEnabled, name, maxVolts.
   */
  public static void write(com.calnerix.fieldnet.data.model.sensor.LevelSensor levelSensor$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    int identity = identity$$0 .getKey(levelSensor$$1);
    if (identity != (-1))  {
      parcel$$1 .writeInt(identity);
    } else {
      parcel$$1 .writeInt(identity$$0 .put(levelSensor$$1));
        // The marker is -1 for null, or 1 followed by the value. For example, maxLevel 10.0 writes
        // 1 then the float 10.0, and null writes only -1.
        if (levelSensor$$1 .maxLevel == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeFloat(levelSensor$$1 .maxLevel);
        }
        if (levelSensor$$1 .lowAlertSetpoint == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeFloat(levelSensor$$1 .lowAlertSetpoint);
        }
        if (levelSensor$$1 .lowAlertEnabled == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeInt(((levelSensor$$1 .lowAlertEnabled)?1:0));
        }
        if (levelSensor$$1 .level == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          // level is a Double, so it is written at double width. It is the only field here that
          // read must take with readDouble.
          parcel$$1 .writeDouble(levelSensor$$1 .level);
        }
        if (levelSensor$$1 .precision == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeInt(levelSensor$$1 .precision);
        }
        if (levelSensor$$1 .hasLevel1Alert == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeInt(((levelSensor$$1 .hasLevel1Alert)?1:0));
        }
        if (levelSensor$$1 .inputVoltage == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeFloat(levelSensor$$1 .inputVoltage);
        }
        if (levelSensor$$1 .childPosition == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeInt(levelSensor$$1 .childPosition);
        }
        if (levelSensor$$1 .highAlertSetpoint == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeFloat(levelSensor$$1 .highAlertSetpoint);
        }
        if (levelSensor$$1 .minLevel == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeFloat(levelSensor$$1 .minLevel);
        }
      // uom and name go through writeString with no marker, because Parcel strings encode null
      // themselves.
      parcel$$1 .writeString(levelSensor$$1 .uom);
        if (levelSensor$$1 .minVolts == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeFloat(levelSensor$$1 .minVolts);
        }
        if (levelSensor$$1 .is4To20 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          // Booleans are stored as 1 for true and 0 for false after the marker.
          parcel$$1 .writeInt(((levelSensor$$1 .is4To20)?1:0));
        }
        if (levelSensor$$1 .accountDeviceId == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeInt(levelSensor$$1 .accountDeviceId);
        }
        if (levelSensor$$1 .highAlertEnabled == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeInt(((levelSensor$$1 .highAlertEnabled)?1:0));
        }
      parcel$$1 .writeString(levelSensor$$1 .name);
        if (levelSensor$$1 .maxVolts == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeFloat(levelSensor$$1 .maxVolts);
        }
    }
  }

  @Override
  public com.calnerix.fieldnet.data.model.sensor.LevelSensor getParcel() {
    return levelSensor$$0;
  }

  /**
   * Returns a cached instance for a known key, throws if that key is only reserved, and otherwise
   * builds a new LevelSensor. The new object is registered under a reservation before any field is
   * read.
   */
  public static com.calnerix.fieldnet.data.model.sensor.LevelSensor read(Parcel parcel$$3, IdentityCollection identity$$1) {
    int identity$$2 = parcel$$3 .readInt();
    if (identity$$1 .containsKey(identity$$2)) {
      if (identity$$1 .isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.calnerix.fieldnet.data.model.sensor.LevelSensor) identity$$1 .get(identity$$2));
    } else {
      int reservation = identity$$1 .reserve();
      com.calnerix.fieldnet.data.model.sensor.LevelSensor levelSensor$$3 = new com.calnerix.fieldnet.data.model.sensor.LevelSensor();
      identity$$1 .put(reservation, levelSensor$$3);
        // The first readInt is the marker, and the value is read only when the marker is not
        // negative, so 1, 10.0 yields 10.0 and -1 yields null. A null precision comes back null
        // rather than the default 1.
        levelSensor$$3.maxLevel = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
        levelSensor$$3.lowAlertSetpoint = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
        levelSensor$$3.lowAlertEnabled = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1;
        // This line must match the writeDouble used for level, or every later value is misread.
        levelSensor$$3.level = parcel$$3.readInt() < 0 ? null : parcel$$3.readDouble();
        levelSensor$$3.precision = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
        levelSensor$$3.hasLevel1Alert = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1;
        levelSensor$$3.inputVoltage = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
        levelSensor$$3.childPosition = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
        levelSensor$$3.highAlertSetpoint = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
        levelSensor$$3.minLevel = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
      levelSensor$$3 .uom = parcel$$3 .readString();
        levelSensor$$3.minVolts = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();
        // Only a stored 1 becomes true, and any other value after a non-negative marker becomes
        // false.
        levelSensor$$3.is4To20 = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1;
        levelSensor$$3.accountDeviceId = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
        levelSensor$$3.highAlertEnabled = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1;
      levelSensor$$3 .name = parcel$$3 .readString();
        levelSensor$$3.maxVolts = parcel$$3.readInt() < 0 ? null : parcel$$3.readFloat();

      // Storing the result under the stream key lets later back-references in the same read
      // resolve to this object.
      identity$$1 .put(identity$$2, levelSensor$$3);
      return levelSensor$$3;
    }
  }

}
