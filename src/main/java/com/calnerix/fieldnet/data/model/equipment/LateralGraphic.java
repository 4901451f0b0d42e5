/*
 * Holds public fields that Gson fills from JSON, and @Parcel marks the class so that
 * LateralGraphic$$Parcelable can carry it through an Android Parcel.
 */
package com.calnerix.fieldnet.data.model.equipment;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class LateralGraphic {

    /**
     * Starts as false rather than null, although a parcel read can still set it to null.
     */
    public Boolean locked = false;
    public Float width;
    public Float angle;
    public String colorStatus;
    public Float length;
    public Float position;
    public String direction;
    public Float servicePosition;
    public Float trailWetEnd;
    public Float trailWetStart;
    public Float trailLeaderEnd;
    public Float trailLeaderStart;
    public Float softBarrierEnd;
    public Float softBarrierStart;
    /**
     * Gson reads this field from the JSON key soft_barrier.
     */
    @SerializedName("soft_barrier")
    public boolean softBarrierEnabled;
    public boolean trailLeaderEnabled;
    public boolean trailWetEnabled;

    public LatLng centroid;

    /**
     * Gson reads this list from the JSON key hose_stops, and its elements may be null.
     */
    @SerializedName("hose_stops")
    public List<Double> hoses;

}
