/*
 * Plain data holder that FlowMeter$$Parcelable copies field by field. flow is the only Double,
 * while the other numeric readings and setpoints are Floats.
 */
package com.calnerix.fieldnet.data.model.sensor;

import org.parceler.Parcel;

@Parcel
public class FlowMeter {
    public String name;
    public String uom; // measure unit
    public Integer accountDeviceId;
    public Integer precision = 1;
    public Double flow;
    public Float maxFlow;
    public Float kFactor;
    public Float flowReportChange;
    public Float lowAlertSetpoint;
    public Float highAlertSetpoint;
    public Boolean hasLevel1Alert;

    public Integer childPosition;
}
