/*
 * Wraps a CropType for an Android Parcel and defines the exact field sequence that write emits and
 * read consumes. That sequence runs rootDepthMax, maxHeight, specificYieldResponseFactor,
 * rootDepthMin, growingDegreeUnitsUpper2, name, growingDegreeUnitsBase, growingDegreeUnitsUpper,
 * corpGrowthModelAlgorithmId, id, soilCoverId. Each boxed field goes out as an int marker, then a
 * double or an int by its declared type. name is the one field with no marker. The
 * IdentityCollection passed in is shared with the caller, such as Crop$$Parcelable, so a type used
 * by several crops is written once and then as a key. A field added or moved on one side only
 * misaligns every value after it.
 */
package com.calnerix.fieldnet.data.model.cropzones;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CropType$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.cropzones.CropType>
{

    private com.calnerix.fieldnet.data.model.cropzones.CropType cropType$$0;
    /**
     * The Android runtime uses this CREATOR to rebuild the wrapper; each read starts with an empty
     * identity map.
     */
    public final static Creator<CropType$$Parcelable> CREATOR = new Creator<CropType$$Parcelable>() {


        public CropType$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new CropType$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        // Returns an array of nulls sized for the caller to fill.
        public CropType$$Parcelable[] newArray(int size) {
            return new CropType$$Parcelable[size] ;
        }

    }
    ;

    public CropType$$Parcelable(com.calnerix.fieldnet.data.model.cropzones.CropType cropType$$2) {
        super();
        this.cropType$$0 = cropType$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A new identity map per top-level write keeps keys local to this parcel.
        write(cropType$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.calnerix.fieldnet.data.model.cropzones.CropType cropType$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 means the type is new in this pass; any other key is written alone and no fields
        // follow.
        int identity$$0 = identityMap$$0 .getKey(cropType$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(cropType$$1));
            // Double fields take an int marker then writeDouble: rootDepthMax 1.5 writes 1, 1.5,
            // while null writes only -1.
            if (cropType$$1 .rootDepthMax == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeDouble(cropType$$1 .rootDepthMax);
            }
            // Integer fields use the same marker but writeInt, so maxHeight 200 writes 1, 200.
            if (cropType$$1 .maxHeight == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(cropType$$1 .maxHeight);
            }
            if (cropType$$1 .specificYieldResponseFactor == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeDouble(cropType$$1 .specificYieldResponseFactor);
            }
            if (cropType$$1 .rootDepthMin == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeDouble(cropType$$1 .rootDepthMin);
            }
            if (cropType$$1 .growingDegreeUnitsUpper2 == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeDouble(cropType$$1 .growingDegreeUnitsUpper2);
            }
            // name is written without a marker; a null string is left to Parcel.writeString.
            parcel$$2 .writeString(cropType$$1 .name);
            if (cropType$$1 .growingDegreeUnitsBase == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeDouble(cropType$$1 .growingDegreeUnitsBase);
            }
            if (cropType$$1 .growingDegreeUnitsUpper == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeDouble(cropType$$1 .growingDegreeUnitsUpper);
            }
            // The field name is used as it stands; read assigns the value back to the same field.
            if (cropType$$1 .corpGrowthModelAlgorithmId == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(cropType$$1 .corpGrowthModelAlgorithmId);
            }
            if (cropType$$1 .id == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(cropType$$1 .id);
            }
            if (cropType$$1 .soilCoverId == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(cropType$$1 .soilCoverId);
            }
        }
    }

    @Override
    public com.calnerix.fieldnet.data.model.cropzones.CropType getParcel() {
        return cropType$$0;
    }

    public static com.calnerix.fieldnet.data.model.cropzones.CropType read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // A known key is a back-reference: a reserved one aborts, and otherwise the earlier
        // CropType is returned.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.calnerix.fieldnet.data.model.cropzones.CropType) identityMap$$1 .get(identity$$1));
        } else {
            // The blank instance is put under a reserved key first and filled afterwards.
            int reserved$$0 = identityMap$$1 .reserve();
            com.calnerix.fieldnet.data.model.cropzones.CropType cropType$$0 = new com.calnerix.fieldnet.data.model.cropzones.CropType();
            identityMap$$1 .put(reserved$$0, cropType$$0);
            Double rootDepthMax$$0;
            // Every marker is tested only as negative or not, so any value of 0 or more means a
            // value follows.
            if (parcel$$3 .readInt()<0) {
                rootDepthMax$$0 = null;
            } else {
                // Must read a double here, since write used writeDouble for this field; an int
                // read would shift every later value.
                rootDepthMax$$0 = parcel$$3 .readDouble();
            }
            cropType$$0 .rootDepthMax = rootDepthMax$$0;
            Integer maxHeight$$0;
            if (parcel$$3 .readInt()<0) {
                maxHeight$$0 = null;
            } else {
                maxHeight$$0 = parcel$$3 .readInt();
            }
            cropType$$0 .maxHeight = maxHeight$$0;
            Double specificYieldResponseFactor$$0;
            if (parcel$$3 .readInt()<0) {
                specificYieldResponseFactor$$0 = null;
            } else {
                specificYieldResponseFactor$$0 = parcel$$3 .readDouble();
            }
            cropType$$0 .specificYieldResponseFactor = specificYieldResponseFactor$$0;
            Double rootDepthMin$$0;
            if (parcel$$3 .readInt()<0) {
                rootDepthMin$$0 = null;
            } else {
                rootDepthMin$$0 = parcel$$3 .readDouble();
            }
            cropType$$0 .rootDepthMin = rootDepthMin$$0;
            Double growingDegreeUnitsUpper2$$0;
            if (parcel$$3 .readInt()<0) {
                growingDegreeUnitsUpper2$$0 = null;
            } else {
                growingDegreeUnitsUpper2$$0 = parcel$$3 .readDouble();
            }
            cropType$$0 .growingDegreeUnitsUpper2 = growingDegreeUnitsUpper2$$0;
            // No marker precedes name, matching write.
            cropType$$0 .name = parcel$$3 .readString();
            Double growingDegreeUnitsBase$$0;
            if (parcel$$3 .readInt()<0) {
                growingDegreeUnitsBase$$0 = null;
            } else {
                growingDegreeUnitsBase$$0 = parcel$$3 .readDouble();
            }
            cropType$$0 .growingDegreeUnitsBase = growingDegreeUnitsBase$$0;
            Double growingDegreeUnitsUpper$$0;
            if (parcel$$3 .readInt()<0) {
                growingDegreeUnitsUpper$$0 = null;
            } else {
                growingDegreeUnitsUpper$$0 = parcel$$3 .readDouble();
            }
            cropType$$0 .growingDegreeUnitsUpper = growingDegreeUnitsUpper$$0;
            Integer corpGrowthModelAlgorithmId$$0;
            // Integer field: read with readInt to match writeInt on the write side.
            if (parcel$$3 .readInt()<0) {
                corpGrowthModelAlgorithmId$$0 = null;
            } else {
                corpGrowthModelAlgorithmId$$0 = parcel$$3 .readInt();
            }
            cropType$$0 .corpGrowthModelAlgorithmId = corpGrowthModelAlgorithmId$$0;
            Integer id$$0;
            if (parcel$$3 .readInt()<0) {
                id$$0 = null;
            } else {
                id$$0 = parcel$$3 .readInt();
            }
            cropType$$0 .id = id$$0;
            Integer soilCoverId$$0;
            if (parcel$$3 .readInt()<0) {
                soilCoverId$$0 = null;
            } else {
                soilCoverId$$0 = parcel$$3 .readInt();
            }
            cropType$$0 .soilCoverId = soilCoverId$$0;
            // Storing under the key from the parcel lets later references in this stream resolve
            // to this instance.
            identityMap$$1 .put(identity$$1, cropType$$0);
            return cropType$$0;
        }
    }

}
