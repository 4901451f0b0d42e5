/*
 * Plain holder of six integer values, made parcelable through the Parceler annotation.
 */
package com.calnerix.fieldnet.data.model;

import org.parceler.Parcel;

@Parcel
public class SoilWaterGraphic {
    public int yellowValue;
    public int lightBlueValue;
    public int maxValue;
    public int redValue;
    public int greenValue;
    public int currentValue;
}
