/*
 * Plain data holder for one field's state, combining irrigation, precipitation, zone, weather and
 * water-balance values. Gson maps the annotated members from JSON, and Parceler carries the object
 * between Android components. Every member is public and boxed, so any value can be absent and
 * stays null.
 */
package com.calnerix.fieldnet.data.model.field;

import com.google.gson.annotations.SerializedName;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.Weather;
import com.calnerix.fieldnet.data.model.vri.VRIDashboard;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Field {
    public Integer id;
    public String name;
    public String fieldName;
    public String updated;
    public VRIDashboard vriController;

    // irrigation information
    public Double nextIrrigationAmount;
    public String nextIrrigationStart;
    public FieldIrrigationSystem irrigationSystem;
    public RemoteStatus update;
    public Float nextIrrigationRefillTime;

    // accumulated precipitation information
    public Double todayPrecipitation;
    /**
     * Gson uses this exact JSON key, including the underscores and digit that the Java name does
     * not show.
     */
    @SerializedName("next_7_day_precipitation")
    public Double next7DayPrecipitation;
    @SerializedName("last_24_hours_precipitation")
    public Double last24HoursPrecipitation;
    @SerializedName("last_6_hours_precipitation")
    public Double last6HoursPrecipitation;
    public Float todayPrecipitationProbability;

    // zone information
    public String limitingZoneCropId;
    public String limitingManagementZoneId;
    public String limitingZoneCropType;
    public String limitingManagementZoneGrowthStage;
    public String limitingZonePlantDate;
    public String limitingZoneTillagePractice;
    public String limitingExpectedMaturity;

    @SerializedName("next_7_day_water_usage")
    public Double next7DayWaterUsage;

    // extaneous weather info
    public Weather weather;
    public Double todayHighTemperature;
    public Double todayLowTemperature;
    public Double todayMaxCropEt;
    public Double currentTemperature;
    public String currentWeatherCondition;
    public String currentWeatherDescription;
    public String currentWeatherObserved;
    public Double currentWindDirection;
    public Double currentTemperatureFeelsLike;
    public Double currentWindSpeed;


    public Double currentHourAverageSolarRadiation;
    public Double currentWindGustSpeed;
    public Float currentRelativeHumidity;

    public Double maxIrrigation;
    public Double minIrrigation;

    public Integer accountId;
    public Integer accountDeviceId;
    public Integer rtuId;
    public Integer deviceId;

    public Double daysToStress;
    public Double currentDepletion;
    public Float refillPercent;
    public Double refillLevel;
    public Float cropStressPercent;
    public Double weekWaterBalanceTrend;
    public Float safetyPercent;
    public Float availableWaterPercent;
    public Double limitingGDUToMaturity;
    public Double fieldSafetyPercent;

    /**
     * A null list and an empty list survive parcelling as different values.
     */
    public List<GrowthStage> growthStages;

    //update field info
    public RemoteStatus remoteStatus;

    /**
     * Boxed so that an unknown value stays null rather than becoming false.
     */
    public Boolean hasSubscription;
}
