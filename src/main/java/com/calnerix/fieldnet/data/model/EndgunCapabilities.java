/*
 * Gson-mapped data holder whose two flags come from the JSON keys has_engun_1 and has_engun_2;
 * @Parcel makes it parcelable through Parceler.
 */
package com.calnerix.fieldnet.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class EndgunCapabilities {
    @SerializedName("has_engun_1")
    public boolean hasEndgun1;
    @SerializedName("has_engun_2")
    public boolean hasEndgun2;
    public double increment;
    public int zones;
}
