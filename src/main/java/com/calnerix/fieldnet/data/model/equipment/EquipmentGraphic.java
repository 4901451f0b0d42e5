/*
 * Describes one piece of equipment for display: position and radius, many optional Float positions
 * and ranges, and flags. Gson fills the fields from JSON, and the @Parcel annotation pairs this
 * class with EquipmentGraphic$$Parcelable, which writes and reads it.
 */
package com.calnerix.fieldnet.data.model.equipment;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class EquipmentGraphic {
    public String colorStatus;
    public String direction;
    public Float trailLeaderEnd;
    public Float partialStart;
    public Float partialEnd;
    public Float softBarrierStart;
    public Float softBarrierEnd;
    public Float trailLeaderStart;
    public Double radius;
    public Float trailWetStart;
    public Float trailWetEnd;
    /**
     * The JSON key uses underscores, unlike the camel-case name of this field.
     */
    @SerializedName("irrigation_start_line")
    public Float irrigationStartLine;
    public Float servicePosition;
    public Float position;
    public Double longitude;
    public Double latitude;
    public boolean partial;
    public boolean trailWetEnabled;
    public boolean softBarrier;
    /**
     * Starts as false rather than null, but a value read from JSON or a parcel can still be null.
     */
    public Boolean locked = false;
}
