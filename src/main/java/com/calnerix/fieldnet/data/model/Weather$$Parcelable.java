/*
 * Wraps a Weather record so it can be written to and read from an Android Parcel. write flattens
 * all 27 fields in a fixed order, and read consumes them in the same order to build a new Weather.
 * Nullable numeric fields carry a marker int before their value, strings go through writeString
 * and readString, and timeSpan and the two primitive booleans are written directly. An
 * IdentityCollection, fresh for each writeToParcel or createFromParcel, maps objects to int keys,
 * so a repeated reference is written once as a key and read back as the same instance.
 */
package com.calnerix.fieldnet.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Weather$$Parcelable
    implements Parcelable, ParcelWrapper<Weather>
{

    /**
     * Instance wrapped by this Parcelable; getParcel hands it back and writeToParcel flattens it.
     */
    private Weather weather$$0;
    public final static Parcelable.Creator<Weather$$Parcelable> CREATOR = new Creator<Weather$$Parcelable>() {


        // A new IdentityCollection per call keeps keys from different parcels apart.
        public Weather$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Weather$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        public Weather$$Parcelable[] newArray(int size) {
            return new Weather$$Parcelable[size] ;
        }

    }
    ;

    public Weather$$Parcelable(Weather weather$$2) {
        weather$$0 = weather$$2;
    }

    /**
     * The static write takes the collection as a parameter, so a caller already parceling other
     * objects can pass its own collection and keep shared references resolved.
     */
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(weather$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * Every call writes one int key first. If the collection already holds this object, that key
     * is all that is written; otherwise put assigns a new key and all fields follow.
     */
    public static void write(Weather weather$$1, Parcel parcel$$5, int flags$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(weather$$1);
        if (identity$$1 != -1) {
            parcel$$5 .writeInt(identity$$1);
        } else {
            parcel$$5 .writeInt(identityMap$$1 .put(weather$$1));
            // Each nullable Double is written as -1 when null, or as 1 followed by the double.
            // Example: a null maxTemperature costs one int, while 21.5 costs the int 1 plus the
            // double 21.5.
            if (weather$$1 .maxTemperature == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeDouble(weather$$1 .maxTemperature);
            }
            if (weather$$1 .averageWindSpeed == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeDouble(weather$$1 .averageWindSpeed);
            }
            if (weather$$1 .precipitationProbability == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeDouble(weather$$1 .precipitationProbability);
            }
            if (weather$$1 .averageTemperatureFeelsLike == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeDouble(weather$$1 .averageTemperatureFeelsLike);
            }
            // Strings are written without a marker int, because writeString records null itself.
            parcel$$5 .writeString(weather$$1 .description);
            parcel$$5 .writeString(weather$$1 .source);
            parcel$$5 .writeString(weather$$1 .type);
            if (weather$$1 .precipitation == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeDouble(weather$$1 .precipitation);
            }
            if (weather$$1 .maxCropEt == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeDouble(weather$$1 .maxCropEt);
            }
            if (weather$$1 .totalSolarRadiation == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeDouble(weather$$1 .totalSolarRadiation);
            }
            if (weather$$1 .averageTemperature == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeDouble(weather$$1 .averageTemperature);
            }
            if (weather$$1 .minTemperature == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeDouble(weather$$1 .minTemperature);
            }
            if (weather$$1 .averageRelativeHumidity == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeDouble(weather$$1 .averageRelativeHumidity);
            }
            parcel$$5 .writeString(weather$$1 .lastUpdatedTime);
            // timeSpan is a primitive int, so it is written directly with no null marker.
            parcel$$5 .writeInt(weather$$1 .timeSpan);
            if (weather$$1 .minRelativeHumidity == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeDouble(weather$$1 .minRelativeHumidity);
            }
            // A primitive boolean becomes a single int: 1 for true and 0 for false.
            parcel$$5 .writeInt(((weather$$1 .isExpanded)?1 :0));
            parcel$$5 .writeString(weather$$1 .precipitationDescription);
            if (weather$$1 .gustWindSpeed == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeDouble(weather$$1 .gustWindSpeed);
            }
            parcel$$5 .writeString(weather$$1 .condition);
            parcel$$5 .writeString(weather$$1 .precipitationType);
            if (weather$$1 .referenceEvapotranspiration == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeDouble(weather$$1 .referenceEvapotranspiration);
            }
            parcel$$5 .writeInt(((weather$$1 .isHeader)?1 :0));
            parcel$$5 .writeString(weather$$1 .time);
            if (weather$$1 .averageWindDirection == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                // averageWindDirection is the only Float field, so it uses writeFloat; read must
                // call readFloat at the same position or every later value is misaligned.
                parcel$$5 .writeFloat(weather$$1 .averageWindDirection);
            }
            if (weather$$1 .maxRelativeHumidity == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeDouble(weather$$1 .maxRelativeHumidity);
            }
            if (weather$$1 .growingDegreeUnits == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(1);
                parcel$$5 .writeDouble(weather$$1 .growingDegreeUnits);
            }
        }
    }

    public Weather getParcel() {
        return weather$$0;
    }

    /**
     * Reads the leading key. A key already in the collection returns the stored instance, unless
     * it is only reserved, meaning the object is still being built, in which case
     * ParcelerRuntimeException is thrown. A new key leads to a fresh Weather whose fields are read
     * in exactly the order write produced them.
     */
    public static Weather read(Parcel parcel$$6, IdentityCollection identityMap$$2) {
        Double double$$41 = null;
        int parc$key$$0 = parcel$$6 .readInt();
        if (identityMap$$2 .containsKey(parc$key$$0)) {
            if (identityMap$$2 .isReserved(parc$key$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Weather) identityMap$$2 .get(parc$key$$0));
        }
        // Reserving a key and registering the empty Weather before reading fields marks it as in
        // progress for any lookup made while it is being filled.
        int identity$$2 = identityMap$$2 .reserve();
        Weather weather$$4 = new Weather();
        identityMap$$2 .put(identity$$2, weather$$4);
        Weather weather$$3 = weather$$4;
        Double double$$27;
        // For each nullable Double, a negative marker means null and no double follows; otherwise
        // the next double is read as the value. Example: marker -1 leaves the field null, while
        // marker 1 followed by 3.2 sets it to 3.2.
        int int$$30 = parcel$$6 .readInt();
        if (int$$30 < 0) {
            double$$27 = null;
        } else {
            double$$27 = java.lang.Double .valueOf(parcel$$6 .readDouble());
        }
        weather$$3 .maxTemperature = double$$27;
        Weather weather$$5 = weather$$4;
        Double double$$28;
        int int$$31 = parcel$$6 .readInt();
        if (int$$31 < 0) {
            double$$28 = null;
        } else {
            double$$28 = java.lang.Double .valueOf(parcel$$6 .readDouble());
        }
        weather$$5 .averageWindSpeed = double$$28;
        Weather weather$$6 = weather$$4;
        Double double$$29;
        int int$$32 = parcel$$6 .readInt();
        if (int$$32 < 0) {
            double$$29 = null;
        } else {
            double$$29 = java.lang.Double .valueOf(parcel$$6 .readDouble());
        }
        weather$$6 .precipitationProbability = double$$29;
        Weather weather$$7 = weather$$4;
        Double double$$30;
        int int$$33 = parcel$$6 .readInt();
        if (int$$33 < 0) {
            double$$30 = null;
        } else {
            double$$30 = java.lang.Double .valueOf(parcel$$6 .readDouble());
        }
        weather$$7 .averageTemperatureFeelsLike = double$$30;
        // Strings have no marker, matching write, and readString returns null where null was
        // written.
        weather$$4 .description = parcel$$6 .readString();
        weather$$4 .source = parcel$$6 .readString();
        weather$$4 .type = parcel$$6 .readString();
        Weather weather$$8 = weather$$4;
        Double double$$31;
        int int$$34 = parcel$$6 .readInt();
        if (int$$34 < 0) {
            double$$31 = null;
        } else {
            double$$31 = java.lang.Double .valueOf(parcel$$6 .readDouble());
        }
        weather$$8 .precipitation = double$$31;
        Weather weather$$9 = weather$$4;
        Double double$$32;
        int int$$35 = parcel$$6 .readInt();
        if (int$$35 < 0) {
            double$$32 = null;
        } else {
            double$$32 = java.lang.Double .valueOf(parcel$$6 .readDouble());
        }
        weather$$9 .maxCropEt = double$$32;
        Weather weather$$10 = weather$$4;
        Double double$$33;
        int int$$36 = parcel$$6 .readInt();
        if (int$$36 < 0) {
            double$$33 = null;
        } else {
            double$$33 = java.lang.Double .valueOf(parcel$$6 .readDouble());
        }
        weather$$10 .totalSolarRadiation = double$$33;
        Weather weather$$11 = weather$$4;
        Double double$$34;
        int int$$37 = parcel$$6 .readInt();
        if (int$$37 < 0) {
            double$$34 = null;
        } else {
            double$$34 = java.lang.Double .valueOf(parcel$$6 .readDouble());
        }
        weather$$11 .averageTemperature = double$$34;
        Weather weather$$12 = weather$$4;
        Double double$$35;
        int int$$38 = parcel$$6 .readInt();
        if (int$$38 < 0) {
            double$$35 = null;
        } else {
            double$$35 = java.lang.Double .valueOf(parcel$$6 .readDouble());
        }
        weather$$12 .minTemperature = double$$35;
        Weather weather$$13 = weather$$4;
        Double double$$36;
        int int$$39 = parcel$$6 .readInt();
        if (int$$39 < 0) {
            double$$36 = null;
        } else {
            double$$36 = java.lang.Double .valueOf(parcel$$6 .readDouble());
        }
        weather$$13 .averageRelativeHumidity = double$$36;
        weather$$4 .lastUpdatedTime = parcel$$6 .readString();
        // Read directly as an int, matching the unmarked writeInt in write.
        weather$$4 .timeSpan = parcel$$6 .readInt();
        Weather weather$$14 = weather$$4;
        Double double$$37;
        int int$$40 = parcel$$6 .readInt();
        if (int$$40 < 0) {
            double$$37 = null;
        } else {
            double$$37 = java.lang.Double .valueOf(parcel$$6 .readDouble());
        }
        weather$$14 .minRelativeHumidity = double$$37;
        // Only 1 reads as true, so the 0 that write emits for false gives false.
        weather$$4 .isExpanded = (parcel$$6 .readInt() == 1);
        weather$$4 .precipitationDescription = parcel$$6 .readString();
        Weather weather$$15 = weather$$4;
        Double double$$38;
        int int$$41 = parcel$$6 .readInt();
        if (int$$41 < 0) {
            double$$38 = null;
        } else {
            double$$38 = java.lang.Double .valueOf(parcel$$6 .readDouble());
        }
        weather$$15 .gustWindSpeed = double$$38;
        weather$$4 .condition = parcel$$6 .readString();
        weather$$4 .precipitationType = parcel$$6 .readString();
        Weather weather$$16 = weather$$4;
        Double double$$39;
        int int$$42 = parcel$$6 .readInt();
        if (int$$42 < 0) {
            double$$39 = null;
        } else {
            double$$39 = java.lang.Double .valueOf(parcel$$6 .readDouble());
        }
        weather$$16 .referenceEvapotranspiration = double$$39;
        weather$$4 .isHeader = (parcel$$6 .readInt() == 1);
        weather$$4 .time = parcel$$6 .readString();
        Weather weather$$17 = weather$$4;
        Float float$$31;
        int int$$43 = parcel$$6 .readInt();
        if (int$$43 < 0) {
            float$$31 = null;
        } else {
            // Float read for averageWindDirection, the only field stored with writeFloat.
            float$$31 = java.lang.Float .valueOf(parcel$$6 .readFloat());
        }
        weather$$17 .averageWindDirection = float$$31;
        Weather weather$$18 = weather$$4;
        Double double$$40;
        int int$$44 = parcel$$6 .readInt();
        if (int$$44 < 0) {
            double$$40 = null;
        } else {
            double$$40 = java.lang.Double .valueOf(parcel$$6 .readDouble());
        }
        weather$$18 .maxRelativeHumidity = double$$40;
        Weather weather$$19 = weather$$4;
        int int$$45 = parcel$$6 .readInt();
        // The null branch is implicit here: double$$41 starts as null and is replaced only when
        // the marker is non-negative.
        if (int$$45 >= 0) {
            double$$41 = java.lang.Double .valueOf(parcel$$6 .readDouble());
        }
        weather$$19 .growingDegreeUnits = double$$41;
        // Storing the object under the parcel's key lets later references with the same key return
        // this instance instead of reading its fields again.
        identityMap$$2 .put(parc$key$$0, weather$$4);
        return(weather$$4);
    }

    /**
     * Zero, because the flattened form contains no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

}
