/*
 * Plain data holder that LevelSensor$$Parcelable copies field by field, including voltage and
 * level bounds, alert setpoints and flags.
 */
package com.calnerix.fieldnet.data.model.sensor;

import org.parceler.Parcel;

@Parcel
public class LevelSensor {

    public String name;
    public String uom; // measure unit
    public Double level;

    /**
     * This default applies only to new instances, because a parcel read assigns null when null was
     * written.
     */
    public Integer precision = 1;

    public Float minVolts;
    public Float maxVolts;
    public Float minLevel;
    public Float maxLevel;
    public Float inputVoltage;

    public Float lowAlertSetpoint;
    public Float highAlertSetpoint;
    public Boolean hasLevel1Alert;
    public Boolean lowAlertEnabled;
    public Boolean highAlertEnabled;
    public Boolean is4To20;

    public Integer accountDeviceId;
    public Integer childPosition;
}
