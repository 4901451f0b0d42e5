/*
 * Holds the settings of one crop zone as public fields that Gson maps from snake_case JSON keys
 * and that ZoneProperties$$Parcelable writes and reads in declaration order.
 */
package com.calnerix.fieldnet.data.model.cropzones;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * ZoneProperties$$Parcelable relies on the implicit no-argument constructor and the public fields:
 * it calls new ZoneProperties() and then assigns each field directly.
 */
@Parcel
public class ZoneProperties {
    /**
     * Each SerializedName value is the JSON key for its field, so renaming a Java field leaves the
     * JSON mapping unchanged, while changing the key string changes which JSON entry fills it.
     */
    @SerializedName("tillage_practice")     public String tillagePractice;
    /**
     * Numbers are boxed Double so a value can be null, and the parcel wrapper keeps that null with
     * its -1 marker.
     */
    @SerializedName("root_depth_maximum")   public Double rootDepthMaximum;
    @SerializedName("crop_coefficient_end") public Double cropCoefficientEnd;
    @SerializedName("safety_level")         public Double safetyLevel;
    @SerializedName("crop_coefficient_initial")             public Double cropCoefficientInitial;
    @SerializedName("growing_degree_units_to_maturity")     public Double growingDegreeUnitsToMaturity;
    @SerializedName("geometry_id")          public String geometryId;
    @SerializedName("crop_height_maximum")  public Double cropHeightMaximum;
    @SerializedName("growing_degree_units_upper_temperature")         public Double growingDegreeUnitsUpperTemperature;
    @SerializedName("growing_degree_units_upper_2_temperature")       public Double growingDegreeUnitsUpper2Temperature;
    /**
     * Dates stay as strings; nothing here parses or checks their format.
     */
    @SerializedName("expected_maturity_date")   public String expectedMaturityDate;
    @SerializedName("crop_coefficient_mid")     public Double cropCoefficientMid;
    @SerializedName("crop_et_reduction_percentage") public Double cropEtReductionPercentage;
    @SerializedName("variety")              public String variety;
    @SerializedName("irrigation_scheduler_type")                      public String irrigationSchedulerType;
    @SerializedName("name")                 public String name;
    @SerializedName("root_depth_minimum")   public Double rootDepthMinimum;
    @SerializedName("growing_degree_units_base_temperature")      public Double growingDegreeUnitsBaseTemperature;
    @SerializedName("crop_type")            public String cropType;
    @SerializedName("brand")                public String brand;
    @SerializedName("plant_date")           public String plantDate;
    @SerializedName("residue_cover")        public Double residueCover;
}
