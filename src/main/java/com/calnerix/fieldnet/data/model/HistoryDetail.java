/*
 * Plain record of history detail values that Gson fills from JSON.
 */
package com.calnerix.fieldnet.data.model;

import com.google.gson.annotations.SerializedName;

public class HistoryDetail {

    public Integer currentPlan;
    public Double duration;
    public String pivotStatus;
    public String planName;
    public Double position;
    public Double rate;
    public Integer waterKey;
    /**
     * These two take their JSON names from the annotations, and as primitives they read false when
     * unset, never null.
     */
    @SerializedName(value="accessory1_key") public boolean accessory1Key;
    @SerializedName(value="accessory2_key") public boolean accessory2Key;
    public String created;

    public HistoryDetail() {}
}
