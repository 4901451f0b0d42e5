/*
 * Field-only model whose nullable public fields are copied to and from a Parcel by
 * RainBucket$$Parcelable in a fixed order.
 */
package com.calnerix.fieldnet.data.model.sensor;

import org.parceler.Parcel;

@Parcel
public class RainBucket {
    public Double rainfall;
    public Integer precision = 1;
    public String uom;
    public Float accumulationAlert;
    public Float timeSpanForAlert;
    public Integer accountDeviceId;
    public Boolean hasLevel1Alert;
    public Float pulsesToLevel;
    public Integer childPosition;
    public String name;
}
