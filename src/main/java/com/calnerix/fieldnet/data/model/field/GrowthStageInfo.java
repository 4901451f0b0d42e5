/*
 * Plain record of a growth stage name and numeric id.
 */
package com.calnerix.fieldnet.data.model.field;

import org.parceler.Parcel;

@Parcel
public class GrowthStageInfo {
    public String name;
    public int id;
}
