/*
 * Plain crop type record of numeric settings and a name, carried field by field through
 * CropType$$Parcelable.
 */
package com.calnerix.fieldnet.data.model.cropzones;

import org.parceler.Parcel;

@Parcel
public class CropType {
    public Integer id;
    public String name;
    public Integer maxHeight;
    public Double growingDegreeUnitsBase;
    public Double growingDegreeUnitsUpper;
    public Double growingDegreeUnitsUpper2;
    public Double rootDepthMax;
    public Double rootDepthMin;
    public Double specificYieldResponseFactor;
    public Integer corpGrowthModelAlgorithmId;
    public Integer soilCoverId;

}
