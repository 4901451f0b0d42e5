/*
 * Holds three lists of strings read from the JSON keys type, name and group, and is marked for
 * Parceler so it can travel in an Android Parcel.
 */
package com.calnerix.fieldnet.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * Value object, which contains specified signs, by which are searches runs.
 */
@Parcel
public class SearchSuggest {

    @SerializedName("type")
    public List<String> types;

    @SerializedName("name")
    public List<String> names;

    @SerializedName("group")
    public List<String> groups;

}
