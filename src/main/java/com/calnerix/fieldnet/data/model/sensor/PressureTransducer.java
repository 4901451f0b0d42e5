/*
 * Field-only model whose public boxed and String fields are copied to and from a Parcel by
 * PressureTransducer$$Parcelable, nulls included.
 */
package com.calnerix.fieldnet.data.model.sensor;

import org.parceler.Parcel;

@Parcel
public class PressureTransducer {
    public Integer accountDeviceId;
    public Double pressure;
    /**
     * Starts at 1 on construction. Reading from a parcel overwrites it, even with null.
     */
    public Integer precision = 1;
    public String uom;
    public Float pressureReportChange;
    public Float minPressure;
    public Float maxPressure;
    public Float minVolts;
    public Float maxVolts;
    public Integer childPosition;
    public String name;
    public Float inputVoltage;
    public Boolean is4To20;
    public Float kFactor;
    public Boolean hasLevel1Alert;
    public Float lowAlertSetpoint;
    public Boolean lowAlertEnabled;
    public Float highAlertSetpoint;
    public Boolean highAlertEnabled;
}
