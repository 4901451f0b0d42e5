/*
 * Plain crop record with nested brand and type, carried through Crop$$Parcelable field by field.
 */
package com.calnerix.fieldnet.data.model.cropzones;

import org.parceler.Parcel;

@Parcel
public class Crop {
    public Integer id;
    public CropType cropType;
    public Double growingDegreeUnits;
    public Integer relativeMaturity;
    public Integer cropTypeId;
    public String cropVariety;
    public CropBrand cropBrand;
    public Integer cropBrandId;
}
