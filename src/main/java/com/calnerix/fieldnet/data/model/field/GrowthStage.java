/*
 * Plain public-field record of a growth stage, its dates and ids, parcelled by
 * GrowthStage$$Parcelable.
 */
package com.calnerix.fieldnet.data.model.field;

import org.parceler.Parcel;

@Parcel
public class GrowthStage {
    public String projectedDate;
    public String growthStage;
    public int accountDeviceId;
    public String adjustedDate;
    public String cropZoneId;
}
