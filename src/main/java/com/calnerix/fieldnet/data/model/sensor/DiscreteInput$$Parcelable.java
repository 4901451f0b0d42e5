/*
 * Converts a DiscreteInput to and from an Android Parcel through static write and read methods
 * that share an IdentityCollection. Because the fields are nullable wrappers, each one travels
 * with a marker int. An instance already written in the same pass is emitted only as its key.
 * writeToParcel and the CREATOR each start a new collection, so this deduplication spans a single
 * top-level call.
 */
package com.calnerix.fieldnet.data.model.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DiscreteInput$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.sensor.DiscreteInput>
{

  private com.calnerix.fieldnet.data.model.sensor.DiscreteInput discreteInput$$0;

  public static final Parcelable.Creator<DiscreteInput$$Parcelable> CREATOR = new Parcelable.Creator<DiscreteInput$$Parcelable>() {


    @Override
    public DiscreteInput$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new DiscreteInput$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }


    @Override
    public DiscreteInput$$Parcelable[] newArray(int size) {
      return new DiscreteInput$$Parcelable[size] ;
    }

  }
  ;

  public DiscreteInput$$Parcelable(com.calnerix.fieldnet.data.model.sensor.DiscreteInput discreteInput$$2) {
    discreteInput$$0 = discreteInput$$2;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(discreteInput$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes either the existing key alone or a fresh key followed by all six fields. The field
   * order here is the contract that read must follow exactly.
   */
  public static void write(com.calnerix.fieldnet.data.model.sensor.DiscreteInput discreteInput$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    int identity = identity$$0 .getKey(discreteInput$$1);
    if (identity != (-1))  {
      parcel$$1 .writeInt(identity);
    } else {
      parcel$$1 .writeInt(identity$$0 .put(discreteInput$$1));
        // Each nullable field is framed by a marker: -1 alone for null, or 1 followed by the
        // value, with Booleans stored as 1 or 0. For example, accountDeviceId 42 becomes 1, 42,
        // while null becomes just -1.
        if (discreteInput$$1 .inputAlertEnabled == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeInt(((discreteInput$$1 .inputAlertEnabled)?1:0));
        }
        if (discreteInput$$1 .relayStatus == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeInt(((discreteInput$$1 .relayStatus)?1:0));
        }
        if (discreteInput$$1 .accountDeviceId == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeInt(discreteInput$$1 .accountDeviceId);
        }
        if (discreteInput$$1 .hasLevel1Alert == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeInt(((discreteInput$$1 .hasLevel1Alert)?1:0));
        }
      // name is written with writeString and no marker, because Parcel strings carry null on their
      // own.
      parcel$$1 .writeString(discreteInput$$1 .name);
        if (discreteInput$$1 .childPosition == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
          parcel$$1 .writeInt(discreteInput$$1 .childPosition);
        }
    }
  }

  @Override
  public com.calnerix.fieldnet.data.model.sensor.DiscreteInput getParcel() {
    return discreteInput$$0;
  }

  /**
   * Returns a cached instance for a known key, or builds a new one. The new object is registered
   * under a reservation before its fields are read.
   */
  public static com.calnerix.fieldnet.data.model.sensor.DiscreteInput read(Parcel parcel$$3, IdentityCollection identity$$1) {
    int identity$$2 = parcel$$3 .readInt();
    if (identity$$1 .containsKey(identity$$2)) {
      if (identity$$1 .isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.calnerix.fieldnet.data.model.sensor.DiscreteInput) identity$$1 .get(identity$$2));
    } else {
      int reservation = identity$$1 .reserve();
      com.calnerix.fieldnet.data.model.sensor.DiscreteInput discreteInput$$3 = new com.calnerix.fieldnet.data.model.sensor.DiscreteInput();
      identity$$1 .put(reservation, discreteInput$$3);

        // The first readInt is the marker, and the second is reached only when the marker is not
        // negative, which keeps the stream aligned with write. A value of 1 reads back as true. A
        // null written as -1 comes back null, not the field's default false.
        discreteInput$$3.inputAlertEnabled = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1;
        discreteInput$$3.relayStatus = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1;
        discreteInput$$3.accountDeviceId = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
        discreteInput$$3.hasLevel1Alert = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1;

      discreteInput$$3 .name = parcel$$3 .readString();
        discreteInput$$3.childPosition = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();

      // The finished object is also stored under the key read from the stream, so later
      // back-references to that key resolve to it.
      identity$$1 .put(identity$$2, discreteInput$$3);
      return discreteInput$$3;
    }
  }

}
