/*
 * A plain holder for gauge values whose boxed fields may all be null; parceling keeps those nulls.
 */
package com.calnerix.fieldnet.data.model.m2series;

import org.parceler.Parcel;

@Parcel
public class M2SeriesGaugeGraphic {
    public Double lowAlert;
    public Double highAlert;
    public String uom;
    public Integer precision;
    public String name;
    public Double maximum;

    public Double reading;
    public Double minimum;
}
