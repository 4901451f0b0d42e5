/*
 * Field holder, mostly nullable Doubles, that VRIGraphic$$Parcelable copies field by field. The
 * @SerializedName keys tell Gson to map JSON names such as "a_b_length" onto these fields;
 * unannotated fields keep their Java names as keys.
 */
package com.calnerix.fieldnet.data.model.vri;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class VRIGraphic {

    public Double trailWetEnd;
    public Double latitude;
    @SerializedName("a_b_length")
    public Double lengthAB;
    @SerializedName("b_c_length")
    public Double lengthBC;
    @SerializedName("c_d_length")
    public Double lengthCD;
    @SerializedName("d_e_length")
    public Double lengthDE;
    public boolean trailWetEnabled;
    public Double trailWetStart;
    public String colorStatus;
    @SerializedName("a_b_angle")
    public Double angleAB;
    @SerializedName("b_c_angle")
    public Double angleBC;
    @SerializedName("c_d_angle")
    public Double angleCD;
    @SerializedName("d_e_angle")
    public Double angleDE;
    public String direction;
    public Double longitude;
}
