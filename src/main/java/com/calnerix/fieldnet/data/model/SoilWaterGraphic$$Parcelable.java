/*
 * Wraps a SoilWaterGraphic for passing through an Android Parcel by flattening its six int fields
 * in a fixed order and building a new instance from them. An IdentityCollection shared across one
 * write or one read maps each object to an int key. A repeated reference is therefore written once
 * and read back as the same instance. CREATOR and writeToParcel each start a fresh collection.
 */
package com.calnerix.fieldnet.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SoilWaterGraphic$$Parcelable
    implements Parcelable, ParcelWrapper<SoilWaterGraphic>
{

    private SoilWaterGraphic soilWaterGraphic$$0;
    public final static Parcelable.Creator<SoilWaterGraphic$$Parcelable> CREATOR = new Creator<SoilWaterGraphic$$Parcelable>() {


        public SoilWaterGraphic$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new SoilWaterGraphic$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        public SoilWaterGraphic$$Parcelable[] newArray(int size) {
            return new SoilWaterGraphic$$Parcelable[size] ;
        }

    }
    ;

    public SoilWaterGraphic$$Parcelable(SoilWaterGraphic soilWaterGraphic$$2) {
        soilWaterGraphic$$0 = soilWaterGraphic$$2;
    }

    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(soilWaterGraphic$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * The key comes first in both branches; field values follow only for an object not yet in the
     * collection.
     */
    public static void write(SoilWaterGraphic soilWaterGraphic$$1, Parcel parcel$$5, int flags$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(soilWaterGraphic$$1);
        if (identity$$1 != -1) {
            parcel$$5 .writeInt(identity$$1);
        } else {
            parcel$$5 .writeInt(identityMap$$1 .put(soilWaterGraphic$$1));
            // These six writes must stay in the same order as the six reads in read, since a
            // Parcel carries no field names.
            parcel$$5 .writeInt(soilWaterGraphic$$1 .yellowValue);
            parcel$$5 .writeInt(soilWaterGraphic$$1 .lightBlueValue);
            parcel$$5 .writeInt(soilWaterGraphic$$1 .maxValue);
            parcel$$5 .writeInt(soilWaterGraphic$$1 .redValue);
            parcel$$5 .writeInt(soilWaterGraphic$$1 .greenValue);
            parcel$$5 .writeInt(soilWaterGraphic$$1 .currentValue);
        }
    }

    public SoilWaterGraphic getParcel() {
        return soilWaterGraphic$$0;
    }

    /**
     * A known key returns the stored instance, or throws ParcelerRuntimeException if that key is
     * only reserved, meaning the instance is still being built. Otherwise a new object is
     * reserved, filled from six ints in write's order, and stored under the parcel's key so later
     * references to it resolve to the same instance.
     */
    public static SoilWaterGraphic read(Parcel parcel$$6, IdentityCollection identityMap$$2) {
        int parc$key$$0 = parcel$$6 .readInt();
        if (identityMap$$2 .containsKey(parc$key$$0)) {
            if (identityMap$$2 .isReserved(parc$key$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((SoilWaterGraphic) identityMap$$2 .get(parc$key$$0));
        }
        int identity$$2 = identityMap$$2 .reserve();
        SoilWaterGraphic soilWaterGraphic$$4 = new SoilWaterGraphic();
        identityMap$$2 .put(identity$$2, soilWaterGraphic$$4);
        soilWaterGraphic$$4 .yellowValue = parcel$$6 .readInt();
        soilWaterGraphic$$4 .lightBlueValue = parcel$$6 .readInt();
        soilWaterGraphic$$4 .maxValue = parcel$$6 .readInt();
        soilWaterGraphic$$4 .redValue = parcel$$6 .readInt();
        soilWaterGraphic$$4 .greenValue = parcel$$6 .readInt();
        soilWaterGraphic$$4 .currentValue = parcel$$6 .readInt();
        identityMap$$2 .put(parc$key$$0, soilWaterGraphic$$4);
        return(soilWaterGraphic$$4);
    }

    /**
     * Zero, because no file descriptors are written.
     */
    public int describeContents() {
        return  0;
    }

}
