/*
 * Field-only model whose nullable public fields are copied to and from a Parcel by
 * TemperatureSensor$$Parcelable.
 */
package com.calnerix.fieldnet.data.model.sensor;

import org.parceler.Parcel;

@Parcel
public class TemperatureSensor {
    public Integer accountDeviceId;
    public Double temperature;
    /**
     * Is 1 after construction, but a value read from a parcel replaces it, null included.
     */
    public Integer precision = 1;
    public String uom;
    public Float minTemperature;
    public Float maxTemperature;
    public Float minVolts;
    public Float maxVolts;
    public Integer childPosition;
    public String name;
    public Float inputVoltage;
    public Boolean is4To20;
    public Boolean hasLevel1Alert;
    public Float lowAlertSetpoint;
    public Boolean lowAlertEnabled;
    public Float highAlertSetpoint;
    public Boolean highAlertEnabled;
}
