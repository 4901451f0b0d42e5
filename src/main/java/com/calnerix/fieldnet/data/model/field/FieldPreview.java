/*
 * Holds one field's summary as plain public fields that Gson fills from JSON and
 * FieldPreview$$Parcelable copies into and out of a Parcel.
 */
package com.calnerix.fieldnet.data.model.field;

import com.google.gson.annotations.SerializedName;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.Weather;
import com.calnerix.fieldnet.data.model.vri.VRIDashboard;

import org.parceler.Parcel;

/**
 * The wrapper builds this class with its no-argument constructor and assigns the public fields
 * directly, so both must stay accessible.
 */
@Parcel
public class FieldPreview {
    public String fieldName;
    public Float cropStressPercent;
    /**
     * Maps the JSON key last_24_hours_precipitation; unannotated fields follow the Gson instance's
     * naming.
     */
    @SerializedName(value = "last_24_hours_precipitation")
    public Double last24HoursPrecipitation;
    public String currentWeatherObserved;
    public RemoteStatus update;
    public FieldIrrigationSystem irrigationSystem;
    public String nextIrrigationStart;
    public Float nextIrrigationAmount;
    public RemoteStatus remoteStatus;

    public Double todayHighTemperature;
    public Double todayMaxCropEt;
    public Weather weather;
    public Double fieldSafetyPercent;
    public Float availableWaterPercent;
    public Double currentTemperature;
    public Float refillPercent;
    public String limitingManagementZoneId;
    public Float safetyPercent;
    public Double currentHourAverageSolarRadiation;
    public String currentWeatherDescription;
    public Float nextIrrigationRefillTime;
    public VRIDashboard vriController;
    public Double daysToStress;
    public String currentWeatherCondition;
    public String updated;
    /**
     * Primitive, so it defaults to false when absent and cannot be null, unlike the boxed numbers.
     */
    public boolean hasSubscription;
    public Double todayLowTemperature;
    public Double todayPrecipitationProbability;
    public Float currentRelativeHumidity;
}
