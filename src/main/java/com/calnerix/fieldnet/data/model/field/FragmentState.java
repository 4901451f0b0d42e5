/*
 * Pairs a soil-water state with a crop-growth state; both start as null.
 */
package com.calnerix.fieldnet.data.model.field;

public class FragmentState {

    public SoilWaterState soilWaterState;
    public CropGrowthState cropGrowthState;
}
