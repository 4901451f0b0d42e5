/*
 * A plain holder for relay settings. Every field is boxed or a String, so each may be null and
 * stays null through parceling.
 */
package com.calnerix.fieldnet.data.model.m2series;

import org.parceler.Parcel;

@Parcel
public class M2SeriesRelay {
    public Float pumpCapacity;
    public String relayType;
    public Integer accountDeviceId;
    public Boolean hasLevel1Alert;
    public String name;
    public String controlOptions;
    public Integer monitorInput;
    public Float restartDelay;
    public Boolean state;
    public Integer childPosition;
}
