package com.calnerix.fieldnet.data.model.pump;

import com.calnerix.fieldnet.data.model.UnitOfMeasure;

import org.parceler.Parcel;

/**
 * Class showing a data point reading its units of measure and name.
 */
@Parcel
public class PumpSensor {

    //the unit of measure of the reported data point
    public UnitOfMeasure reading;
    //the precision of showing the data point
    public int precision;
    // the name of the data point
    public String name;
}
