/*
 * Moves a ZoneProperties through an Android Parcel by writing its 22 fields one after another and
 * reading them back in the same sequence, the field declaration order of ZoneProperties. The 9
 * String fields go through writeString and readString. Each of the 13 Double fields is preceded by
 * a marker int: -1 alone for null, or 1 followed by the value. write and read share an
 * IdentityCollection with their caller, so an instance met twice in one pass is sent once and
 * afterwards as its identity only.
 */
package com.calnerix.fieldnet.data.model.cropzones;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ZoneProperties$$Parcelable
    implements Parcelable, ParcelWrapper<ZoneProperties>
{

  /**
   * The wrapped instance; writeToParcel sends it and getParcel returns it.
   */
  private ZoneProperties zoneProperties$$0;

  public ZoneProperties$$Parcelable(ZoneProperties zoneProperties$$2) {
    zoneProperties$$0 = zoneProperties$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(zoneProperties$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ZoneProperties zoneProperties$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // -1 from getKey means this instance is not yet in the map; otherwise only the earlier
    // identity is written and no fields follow.
    int identity$$2 = identityMap$$0 .getKey(zoneProperties$$1);
    if (identity$$2 != -1) {
      parcel$$1 .writeInt(identity$$2);
    } else {
      // The identity from put precedes the fields so that read can register the rebuilt object
      // under the same number.
      parcel$$1 .writeInt(identityMap$$0 .put(zoneProperties$$1));
      // Strings need no marker here because writeString and readString carry null themselves.
      parcel$$1 .writeString(zoneProperties$$1 .tillagePractice);
      // For rootDepthMaximum 1.2 this writes the int 1 then 1.2; for null it writes -1 and no
      // double, which is why read must test the marker before calling readDouble.
      if (zoneProperties$$1 .rootDepthMaximum == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeDouble(zoneProperties$$1 .rootDepthMaximum);
      }
      if (zoneProperties$$1 .cropCoefficientEnd == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeDouble(zoneProperties$$1 .cropCoefficientEnd);
      }
      if (zoneProperties$$1 .safetyLevel == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeDouble(zoneProperties$$1 .safetyLevel);
      }
      if (zoneProperties$$1 .cropCoefficientInitial == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeDouble(zoneProperties$$1 .cropCoefficientInitial);
      }
      if (zoneProperties$$1 .growingDegreeUnitsToMaturity == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeDouble(zoneProperties$$1 .growingDegreeUnitsToMaturity);
      }
      // geometryId sits between growingDegreeUnitsToMaturity and cropHeightMaximum; moving a write
      // without moving the matching read shifts every later value into the wrong field.
      parcel$$1 .writeString(zoneProperties$$1 .geometryId);
      if (zoneProperties$$1 .cropHeightMaximum == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeDouble(zoneProperties$$1 .cropHeightMaximum);
      }
      if (zoneProperties$$1 .growingDegreeUnitsUpperTemperature == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeDouble(zoneProperties$$1 .growingDegreeUnitsUpperTemperature);
      }
      if (zoneProperties$$1 .growingDegreeUnitsUpper2Temperature == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeDouble(zoneProperties$$1 .growingDegreeUnitsUpper2Temperature);
      }
      parcel$$1 .writeString(zoneProperties$$1 .expectedMaturityDate);
      if (zoneProperties$$1 .cropCoefficientMid == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeDouble(zoneProperties$$1 .cropCoefficientMid);
      }
      if (zoneProperties$$1 .cropEtReductionPercentage == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeDouble(zoneProperties$$1 .cropEtReductionPercentage);
      }
      parcel$$1 .writeString(zoneProperties$$1 .variety);
      parcel$$1 .writeString(zoneProperties$$1 .irrigationSchedulerType);
      parcel$$1 .writeString(zoneProperties$$1 .name);
      if (zoneProperties$$1 .rootDepthMinimum == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeDouble(zoneProperties$$1 .rootDepthMinimum);
      }
      if (zoneProperties$$1 .growingDegreeUnitsBaseTemperature == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeDouble(zoneProperties$$1 .growingDegreeUnitsBaseTemperature);
      }
      parcel$$1 .writeString(zoneProperties$$1 .cropType);
      parcel$$1 .writeString(zoneProperties$$1 .brand);
      parcel$$1 .writeString(zoneProperties$$1 .plantDate);
      // residueCover is the last value written, and read ends on it too.
      if (zoneProperties$$1 .residueCover == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeDouble(zoneProperties$$1 .residueCover);
      }
    }
  }

  /**
   * Returns 0 because the written contents are only ints, doubles and strings, with no file
   * descriptors.
   */
  public int describeContents() {
    return  0;
  }

  public ZoneProperties getParcel() {
    return zoneProperties$$0;
  }

  /**
   * Android looks up this static CREATOR field to rebuild a wrapper; createFromParcel reads with a
   * new identity map, and newArray supplies typed arrays.
   */
  public static final Creator<ZoneProperties$$Parcelable> CREATOR = new Creator<ZoneProperties$$Parcelable>() {


    public com.calnerix.fieldnet.data.model.cropzones.ZoneProperties$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new com.calnerix.fieldnet.data.model.cropzones.ZoneProperties$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    public com.calnerix.fieldnet.data.model.cropzones.ZoneProperties$$Parcelable[] newArray(int size) {
      return new com.calnerix.fieldnet.data.model.cropzones.ZoneProperties$$Parcelable[size] ;
    }

  }
  ;

  public static ZoneProperties read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$3 .readInt();
    // A known identity returns the instance already read in this pass; a slot that is still only
    // reserved belongs to an instance not yet finished, so the code throws instead.
    if (identityMap$$1 .containsKey(identity$$0)) {
      if (identityMap$$1 .isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ZoneProperties) identityMap$$1 .get(identity$$0));
    } else {
      // The blank instance is registered under a reservation before any field is read, then under
      // the written identity once every field is set.
      int reservation$$0 = identityMap$$1 .reserve();
      ZoneProperties zoneProperties$$0 = new ZoneProperties();
      identityMap$$1 .put(reservation$$0, zoneProperties$$0);
      zoneProperties$$0 .tillagePractice = parcel$$3 .readString();
      java.lang.Double double$$0;
      // Any negative marker yields null; otherwise the next value is the double, boxed into the
      // Double field.
      if (parcel$$3 .readInt() < 0) {
        double$$0 = null;
      } else {
        double$$0 = parcel$$3 .readDouble();
      }
      zoneProperties$$0 .rootDepthMaximum = double$$0;
      java.lang.Double double$$1;
      if (parcel$$3 .readInt() < 0) {
        double$$1 = null;
      } else {
        double$$1 = parcel$$3 .readDouble();
      }
      zoneProperties$$0 .cropCoefficientEnd = double$$1;
      java.lang.Double double$$2;
      if (parcel$$3 .readInt() < 0) {
        double$$2 = null;
      } else {
        double$$2 = parcel$$3 .readDouble();
      }
      zoneProperties$$0 .safetyLevel = double$$2;
      java.lang.Double double$$3;
      if (parcel$$3 .readInt() < 0) {
        double$$3 = null;
      } else {
        double$$3 = parcel$$3 .readDouble();
      }
      zoneProperties$$0 .cropCoefficientInitial = double$$3;
      java.lang.Double double$$4;
      if (parcel$$3 .readInt() < 0) {
        double$$4 = null;
      } else {
        double$$4 = parcel$$3 .readDouble();
      }
      zoneProperties$$0 .growingDegreeUnitsToMaturity = double$$4;
      // Reads follow write's order exactly, 22 values in all, ending with residueCover.
      zoneProperties$$0 .geometryId = parcel$$3 .readString();
      java.lang.Double double$$5;
      if (parcel$$3 .readInt() < 0) {
        double$$5 = null;
      } else {
        double$$5 = parcel$$3 .readDouble();
      }
      zoneProperties$$0 .cropHeightMaximum = double$$5;
      java.lang.Double double$$6;
      if (parcel$$3 .readInt() < 0) {
        double$$6 = null;
      } else {
        double$$6 = parcel$$3 .readDouble();
      }
      zoneProperties$$0 .growingDegreeUnitsUpperTemperature = double$$6;
      java.lang.Double double$$7;
      if (parcel$$3 .readInt() < 0) {
        double$$7 = null;
      } else {
        double$$7 = parcel$$3 .readDouble();
      }
      zoneProperties$$0 .growingDegreeUnitsUpper2Temperature = double$$7;
      zoneProperties$$0 .expectedMaturityDate = parcel$$3 .readString();
      java.lang.Double double$$8;
      if (parcel$$3 .readInt() < 0) {
        double$$8 = null;
      } else {
        double$$8 = parcel$$3 .readDouble();
      }
      zoneProperties$$0 .cropCoefficientMid = double$$8;
      java.lang.Double double$$9;
      if (parcel$$3 .readInt() < 0) {
        double$$9 = null;
      } else {
        double$$9 = parcel$$3 .readDouble();
      }
      zoneProperties$$0 .cropEtReductionPercentage = double$$9;
      zoneProperties$$0 .variety = parcel$$3 .readString();
      zoneProperties$$0 .irrigationSchedulerType = parcel$$3 .readString();
      zoneProperties$$0 .name = parcel$$3 .readString();
      java.lang.Double double$$10;
      if (parcel$$3 .readInt() < 0) {
        double$$10 = null;
      } else {
        double$$10 = parcel$$3 .readDouble();
      }
      zoneProperties$$0 .rootDepthMinimum = double$$10;
      java.lang.Double double$$11;
      if (parcel$$3 .readInt() < 0) {
        double$$11 = null;
      } else {
        double$$11 = parcel$$3 .readDouble();
      }
      zoneProperties$$0 .growingDegreeUnitsBaseTemperature = double$$11;
      zoneProperties$$0 .cropType = parcel$$3 .readString();
      zoneProperties$$0 .brand = parcel$$3 .readString();
      zoneProperties$$0 .plantDate = parcel$$3 .readString();
      java.lang.Double double$$12;
      if (parcel$$3 .readInt() < 0) {
        double$$12 = null;
      } else {
        double$$12 = parcel$$3 .readDouble();
      }
      zoneProperties$$0 .residueCover = double$$12;
      // Keying the finished object by the written identity lets a later reference with that number
      // resolve to this same instance.
      identityMap$$1 .put(identity$$0, zoneProperties$$0);
      return zoneProperties$$0;
    }
  }

}
