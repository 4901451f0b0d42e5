/*
 * Parcels a Forecast by writing its identity key, then its Field through Field$$Parcelable, then
 * each Weather list as a size followed by every element through Weather$$Parcelable. All nested
 * writers and readers receive the same IdentityCollection. An object reachable twice, such as one
 * Weather in both lists, is written in full once and as its key afterwards, and it is read back as
 * one shared instance. read must consume items in exactly the order write produced them.
 */
package com.calnerix.fieldnet.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Forecast$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.Forecast>
{

  private com.calnerix.fieldnet.data.model.Forecast forecast$$0;

  public Forecast$$Parcelable(com.calnerix.fieldnet.data.model.Forecast forecast$$0) {
    this.forecast$$0 = forecast$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$4, int flags) {
    com.calnerix.fieldnet.data.model.Forecast$$Parcelable.write(forecast$$0, parcel$$4, flags, new IdentityCollection());
  }

  public static void write(com.calnerix.fieldnet.data.model.Forecast forecast$$1, Parcel parcel$$5, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 marks a Forecast not yet written in this parcel; otherwise only its key goes out.
    int identity$$0 = identityMap$$0 .getKey(forecast$$1);
    if (identity$$0 != -1) {
      parcel$$5 .writeInt(identity$$0);
    } else {
      parcel$$5 .writeInt(identityMap$$0 .put(forecast$$1));
      // No null marker is written here, so a null currentCondition is left to Field$$Parcelable's
      // own encoding.
      com.calnerix.fieldnet.data.model.field.Field$$Parcelable.write(forecast$$1 .currentCondition, parcel$$5, flags$$0, identityMap$$0);
      // A null list is written as -1 and read back as null, not as the empty list the field
      // initializer provides.
      if (forecast$$1 .hourlyForecast == null) {
        parcel$$5 .writeInt(-1);
      } else {
        parcel$$5 .writeInt(forecast$$1 .hourlyForecast .size());
        for (com.calnerix.fieldnet.data.model.Weather w$$0 : (forecast$$1 .hourlyForecast)) {
          // Example: if the same Weather object sits at index 0 of both lists, the daily entry is
          // written only as the key it was given during the hourly loop.
          com.calnerix.fieldnet.data.model.Weather$$Parcelable.write(w$$0, parcel$$5, flags$$0, identityMap$$0);
        }
      }
      if (forecast$$1 .dailyForecast == null) {
        parcel$$5 .writeInt(-1);
      } else {
        parcel$$5 .writeInt(forecast$$1 .dailyForecast .size());
        for (com.calnerix.fieldnet.data.model.Weather w$$1 : (forecast$$1 .dailyForecast)) {
          com.calnerix.fieldnet.data.model.Weather$$Parcelable.write(w$$1, parcel$$5, flags$$0, identityMap$$0);
        }
      }
    }
  }

  @Override
  public com.calnerix.fieldnet.data.model.Forecast getParcel() {
    return forecast$$0;
  }

  public static com.calnerix.fieldnet.data.model.Forecast read(Parcel parcel$$6, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$6 .readInt();
    // A known identity returns the earlier instance; a still-reserved one aborts.
    if (identityMap$$2 .containsKey(identity$$1)) {
      if (identityMap$$2 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.calnerix.fieldnet.data.model.Forecast) identityMap$$2 .get(identity$$1));
    } else {
      // The blank Forecast is stored before the nested reads so that back-references resolve to
      // it.
      int key$$0 = identityMap$$2 .reserve();
      com.calnerix.fieldnet.data.model.Forecast forecast$$2 = new com.calnerix.fieldnet.data.model.Forecast();
      identityMap$$2 .put(key$$0, forecast$$2);
      // Field is read first, matching write, and the shared identityMap lets it return an instance
      // already seen.
      forecast$$2 .currentCondition = com.calnerix.fieldnet.data.model.field.Field$$Parcelable.read(parcel$$6, identityMap$$2);
      int int$$0 = parcel$$6 .readInt();
      java.util.List list$$0;
      // A negative count restores null, replacing the default empty list.
      if (int$$0 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new java.util.ArrayList(int$$0);
        for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
          com.calnerix.fieldnet.data.model.Weather w$$0;
          // A Weather whose key was seen earlier, for example in hourlyForecast, comes back as
          // that same object.
          w$$0 = com.calnerix.fieldnet.data.model.Weather$$Parcelable.read(parcel$$6, identityMap$$2);
          list$$0 .add(w$$0);
        }
      }
      forecast$$2 .hourlyForecast = list$$0;
      int int$$2 = parcel$$6 .readInt();
      java.util.List list$$1;
      if (int$$2 < 0) {
        list$$1 = null;
      } else {
        list$$1 = new java.util.ArrayList(int$$2);
        for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
          com.calnerix.fieldnet.data.model.Weather w$$1;
          w$$1 = com.calnerix.fieldnet.data.model.Weather$$Parcelable.read(parcel$$6, identityMap$$2);
          list$$1 .add(w$$1);
        }
      }
      forecast$$2 .dailyForecast = list$$1;
      // Records the completed Forecast under the identity read from the parcel.
      identityMap$$2 .put(identity$$1, forecast$$2);
      return forecast$$2;
    }
  }

  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<com.calnerix.fieldnet.data.model.Forecast$$Parcelable> CREATOR = new Parcelable.Creator<com.calnerix.fieldnet.data.model.Forecast$$Parcelable>() {


    @Override
    public com.calnerix.fieldnet.data.model.Forecast$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new com.calnerix.fieldnet.data.model.Forecast$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public com.calnerix.fieldnet.data.model.Forecast$$Parcelable[] newArray(int size) {
      return new com.calnerix.fieldnet.data.model.Forecast$$Parcelable[size];
    }

  };
}
