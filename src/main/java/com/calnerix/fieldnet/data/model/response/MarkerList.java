package com.calnerix.fieldnet.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * class used for wrapping the available markers coordinates on map
 */
public class MarkerList {

    @SerializedName("coors")
    public List<double[]> longLats;
}
