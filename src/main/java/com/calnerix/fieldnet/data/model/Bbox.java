/*
 * Holds a coordinate list that Gson serializes under the key bbox; the varargs constructor wraps
 * its array in a fixed-size Arrays.asList view.
 */
package com.calnerix.fieldnet.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class Bbox {
    @SerializedName("bbox")
    public List<Double> latlngs;

    public Bbox(List<Double> two){
        latlngs = two;
    }

    public Bbox(Double... two){
        latlngs = Arrays.asList(two);
    }
}
