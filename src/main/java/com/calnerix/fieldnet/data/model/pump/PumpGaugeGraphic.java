/*
 * A named gauge with a precision and five UnitOfMeasure values: minimum, maximum, low and high
 * alert, and reading. PumpGaugeGraphic$$Parcelable copies these fields through a Parcel.
 */
package com.calnerix.fieldnet.data.model.pump;

import com.calnerix.fieldnet.data.model.UnitOfMeasure;

import org.parceler.Parcel;

@Parcel
public class PumpGaugeGraphic {

    public String name;
    public int precision;
    public UnitOfMeasure maximum;
    public UnitOfMeasure highAlert;
    public UnitOfMeasure lowAlert;
    public UnitOfMeasure reading;
    public UnitOfMeasure minimum;
}
