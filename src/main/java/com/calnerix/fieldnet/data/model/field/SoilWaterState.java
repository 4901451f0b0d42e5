/*
 * Carries nine nullable soil-water values that Gson fills from snake_case JSON keys through
 * SerializedName; a field stays null when its key is missing or null in the JSON.
 */
package com.calnerix.fieldnet.data.model.field;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The Parcel annotation pairs this class with SoilWaterState$$Parcelable, which writes these
 * fields in its own order, not this declaration order.
 */
@Parcel
public class SoilWaterState {
    @SerializedName("available_water_percent")
    public Double availableWaterPercent;

    @SerializedName("depletion")
    public Double depletion;

    @SerializedName("effective_irrigation")
    public Double effectiveIrrigation;

    @SerializedName("safety_level")
    public Double safetyLevel;

    @SerializedName("refill_level")
    public Double refillLevel;

    @SerializedName("readily_available_water")
    public Double readilyAvailableWater;

    @SerializedName("total_available_water")
    public Double totalAvailableWater;

    @SerializedName("stress_coefficient")
    public Double stressCoefficient;

    @SerializedName("effective_rainfall")
    public Double effectiveRainfall;

}
