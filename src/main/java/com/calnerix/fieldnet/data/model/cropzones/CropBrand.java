/*
 * Plain crop brand record carried through CropBrand$$Parcelable.
 */
package com.calnerix.fieldnet.data.model.cropzones;

import org.parceler.Parcel;

@Parcel
public class CropBrand {
    public Integer id;
    public Integer cropTypeId;
    public String name;
}
