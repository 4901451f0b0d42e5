/*
 * Fields for a dashboard's pump device: name, ids and status strings, optional coordinates, nested
 * capabilities, and lists of pumps, gauges and sensors. It also holds UnitOfMeasure values.
 * latitude and longitude are boxed so they can be null. DashboardPumpSettings$$Parcelable copies
 * every field through a Parcel.
 */
package com.calnerix.fieldnet.data.model.pump;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.UnitOfMeasure;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DashboardPumpSettings {

    public DashboardPumpSettings() {
    }

    public double volume;
    public int accountDeviceId;
    public String colorStatus;
    public String name;
    public boolean enable;

    public RemoteStatus remoteStatus;
    public String rtuStatus;
    public String status;

    public String type;

    public Double latitude;
    public Double longitude;

    public List<Pump> pumps;

    public PumpCapabilities capabilities;
    public UnitOfMeasure currentDemand;
    public UnitOfMeasure waterLevel;
    public UnitOfMeasure remainingCapacity;

    public List<PumpGaugeGraphic> gaugeGraphics;

    public List<PumpSensor> sensors;

}
