package com.calnerix.fieldnet.data.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * class used for wrapping a single item held in the "data" field
 * @param <T> type of the wrapped item
 */
public class ItemWrapper<T> {

    @SerializedName("meta")
    public Meta meta;

    @SerializedName("data")
    public T item;

}
