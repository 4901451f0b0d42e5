/*
 * Converts an M2SeriesCapabilities to and from an Android Parcel for Parceler. The object goes out
 * as an identity key followed by its two booleans as ints, and read consumes the same three ints
 * in the same order; a key seen earlier in one pass is written alone and read back as the already
 * built instance.
 */
package com.calnerix.fieldnet.data.model.m2series;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class M2SeriesCapabilities$$Parcelable
    implements Parcelable, ParcelWrapper<M2SeriesCapabilities>
{


    public static final Creator<M2SeriesCapabilities$$Parcelable> CREATOR = new Creator<M2SeriesCapabilities$$Parcelable>() {


        @Override
        public M2SeriesCapabilities$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new M2SeriesCapabilities$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public M2SeriesCapabilities$$Parcelable[] newArray(int size) {
            return new M2SeriesCapabilities$$Parcelable[size] ;
        }

    }
    ;
    private M2SeriesCapabilities m2SeriesCapabilities$$0;

    public M2SeriesCapabilities$$Parcelable(M2SeriesCapabilities m2SeriesCapabilities$$2) {
        m2SeriesCapabilities$$0 = m2SeriesCapabilities$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per call limits identity sharing to this one write.
        write(m2SeriesCapabilities$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(M2SeriesCapabilities m2SeriesCapabilities$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(m2SeriesCapabilities$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(m2SeriesCapabilities$$1));
            // Primitive booleans have no null case, so no presence flag is written: true writes 1,
            // false 0; e.g. pressure true, flow false gives key, 1, 0.
            parcel$$1 .writeInt(m2SeriesCapabilities$$1 .pressure?1 :0);
            parcel$$1 .writeInt(m2SeriesCapabilities$$1 .flow?1 :0);
        }
    }

    @Override
    public M2SeriesCapabilities getParcel() {
        return m2SeriesCapabilities$$0;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    public static M2SeriesCapabilities read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // A reused key returns the instance already built in this pass, keeping shared references
        // shared; a key still marked reserved throws instead.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((M2SeriesCapabilities) identityMap$$1 .get(identity$$1));
        }
        // The instance is registered under a reserved slot before its flags are read.
        int reservation$$0 = identityMap$$1 .reserve();
        M2SeriesCapabilities m2SeriesCapabilities$$3 = new M2SeriesCapabilities();
        identityMap$$1 .put(reservation$$0, m2SeriesCapabilities$$3);
        // Only exactly 1 reads as true; 0 or any other int reads as false.
        m2SeriesCapabilities$$3 .pressure =(parcel$$3 .readInt()== 1);
        m2SeriesCapabilities$$3 .flow =(parcel$$3 .readInt()== 1);
        identityMap$$1 .put(identity$$1, m2SeriesCapabilities$$3);
        return m2SeriesCapabilities$$3;
    }

}
