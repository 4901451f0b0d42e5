/*
 * Holds one piece of equipment's readings, flags and settings: pressure, position, plan, weather,
 * end guns, aux keys, lock and lateral values, and nested battery, capabilities, graphics, field
 * and VRI dashboard objects. It is marked for Parceler, and a few fields take snake_case JSON keys
 * through Gson. The is… methods classify the equipment by matching deviceType against fixed
 * strings; a null deviceType makes each of them return false. Some checks compare case-sensitively
 * and others ignore case, so the same value in lower case can match one check and miss another.
 */
package com.calnerix.fieldnet.data.model.equipment;

import com.google.gson.annotations.SerializedName;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.field.Field;
import com.calnerix.fieldnet.data.model.vri.VRIDashboard;

import org.parceler.Parcel;

@Parcel
public class Dashboard {

    public Double pressure;
    public String direction;
    public String status;
    public String pivotStatus;
    public String colorStatus;
    public String rtuStatus;
    public RemoteStatus remoteStatus;
    /**
     * Primitive booleans can only be true or false; the Boolean fields further down, such as
     * auxPressurized, can also hold null, and the ones given = false start out false rather than
     * null.
     */
    public boolean endgun1 = false;
    public boolean endgun2 = false;
    public boolean endgunEnabled = false;
    public int planNumber;
    /**
     * Read from the JSON key plan_type_id; unlike planNumber, which is a primitive and reads as 0,
     * it starts as null so "no plan type" can be told apart.
     */
    @SerializedName("plan_type_id")
    public Integer planTypeId = null;
    public Double position;
    public Integer planStep;
    public Double applicationDepth;
    public Double revolutionTime;
    public Double flow;
    public Double fullCircleTime;
    public Double voltage;
    public boolean isTrailing = false;
    public Double barrierStart;
    public Double barrierEnd;
    public Double trailAngle;
    public Double trailStart;
    public String trailDirection;
    public Double frequency;
    public boolean irrigating = false;
    public boolean pressurized = false;
    public Boolean auxPressurized = false;
    public boolean moving = false;
    public boolean chemigating = false;
    public String planName;
    public Double runTime;
    public Double windSpeed;
    public Double rainfall;
    public Double lastDuration;
    public Double serviceStop;
    public Double temperature;
    public Double rate;
    public Double latitude;
    public Double longitude;
    public Double rateRaw;     // raw rate
    public Double rateConversionFactor;
    public Boolean aux1Key = false;
    public Boolean aux2Key = false;
    public Boolean aux3Key = false;
    public Boolean aux4Key = false;
    public Boolean aux5Key = false;
    public Boolean autoReverse = false;
    public EquipmentGraphic graphic;
    public boolean surge;
    public Double nextStop;
    public Double auxPressure;
    public Integer accountDeviceId;
    public Double nextStopTime;
    public boolean hasSubscription;
    public Field field;
    public Boolean autoRestart = false;
    public Boolean serviceStopRepeat = false;
    public Boolean waterKey = false;
    public Boolean chemKey = false;
    public Double mapSystemLength;
    public Double mapFieldStart;
    public Double mapFieldStop;
    public String directionKey;
    public String lockedBy;
    public String equipmentName;
    @SerializedName("lateral_position")
    public Double lateral_position = 0.0;
    public Double lateralTrailStartPosition;
    public Double lateralTrailEndPosition;
    public Double lateralTrailLength;
    public Boolean nextBarrierAutoReverse = false;
    public Double lateralBarrierStart;
    public Double lateralBarrierEnd;
    public Battery battery;
    public IrrigatorCapabilities capabilities;
    public Boolean accInput = false;
    @SerializedName("has_expansion_board_installed")
    public Boolean hasExpansionBoardInstalled = false;
    public Boolean locked = false;
    public Double lockedTimeRemaining;
    public Integer numberOfAlignmentRetries;
    public LateralGraphic lateralGraphic;
    public String lockedByName;
    public String directionCalc;
    @SerializedName("target_center_pressure")
    public Double targetCenterPressure;
    @SerializedName("target_end_pressure")
    public Double targetEndPressure;
    public String deviceType;
    /**
     * Defaults to 0 when no role is set, since it is a primitive.
     */
    public int accountRoleId = 0;

    public VRIDashboard vriControllerDashboard;

    /**
     * True when either series check matches; for example "500SERIES" gives true, while "500series"
     * gives false because both checks use case-sensitive equals.
     */
    public boolean isSeries500700() {

        return (isSeries700() || isSeries500());
    }

    public boolean isSeries700() {

        return (deviceType != null && deviceType.equals("700SERIES"));
    }

    public boolean isSeries500() {

        return (deviceType != null && deviceType.equals("500SERIES"));
    }

    public boolean isHoseReel() {
        // Unlike the series checks, equalsIgnoreCase is used here, so "hosereel" or "HoseReel"
        // also match.
        return (deviceType != null && "HOSEREEL".equalsIgnoreCase(deviceType));
    }

    public boolean isPivotWatch() {
        // Case-insensitive like isHoseReel, so any casing of "PWATCH" matches.
        return (deviceType != null && "PWATCH".equalsIgnoreCase(deviceType));
    }

    public boolean isCircleScout() {

        // Exact, case-sensitive match on "CIRCLESCOUT".
        return (deviceType != null && deviceType.equals("CIRCLESCOUT"));
    }

    public boolean isLateral() {

        // Exact, case-sensitive match on "LVSN".
        return (deviceType != null && deviceType.equals("LVSN"));
    }
}
