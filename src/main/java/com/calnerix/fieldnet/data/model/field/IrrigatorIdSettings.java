/*
 * Holds an attached irrigation system id, read by Gson from attached_irrigation_system_id and null
 * when absent.
 */
package com.calnerix.fieldnet.data.model.field;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class IrrigatorIdSettings {
    @SerializedName("attached_irrigation_system_id")
    public Integer attachedIrrigationSystemId;
}
