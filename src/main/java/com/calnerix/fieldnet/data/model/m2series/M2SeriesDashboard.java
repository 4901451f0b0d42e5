/*
 * Flat, mutable record of a dashboard: lists of sensor readings, relays and gauge graphics,
 * nullable flags, coordinates, status strings and a RemoteStatus.
 */
package com.calnerix.fieldnet.data.model.m2series;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.sensor.DiscreteInput;
import com.calnerix.fieldnet.data.model.sensor.FlowMeter;
import com.calnerix.fieldnet.data.model.sensor.LevelSensor;
import com.calnerix.fieldnet.data.model.sensor.PressureTransducer;
import com.calnerix.fieldnet.data.model.sensor.RainBucket;
import com.calnerix.fieldnet.data.model.sensor.TemperatureSensor;

import java.util.List;

import org.parceler.Parcel;

/**
 * M2SeriesDashboard$$Parcelable copies every field, so a field added here needs matching write and
 * read steps there, at the same position in both.
 */
@Parcel
public class M2SeriesDashboard {
    public List<M2SeriesGaugeGraphic> gaugeGraphics;
    public List<RainBucket> rain;
    public List<LevelSensor> level;
    public List<M2SeriesRelay> relay;
    /**
     * Boxed Boolean, Integer and Double fields keep null distinct from false, zero or 0.0 across a
     * parcel round trip.
     */
    public Boolean hasLevel1Alert;
    public String rtuStatus;
    public Boolean relay1;
    public List<PressureTransducer> pressure;
    public Boolean relay2;
    public String displayIcon;
    public Integer accountDeviceId;
    public Double latitude;
    public Double longitude;
    public String status;
    public List<FlowMeter> flow;
    public List<TemperatureSensor> temperature;
    public List<DiscreteInput> discreteInput;
    public Boolean isRunning;
    public String name;
    public String type;
    public RemoteStatus remoteStatus;
    public String childPosition;
}
