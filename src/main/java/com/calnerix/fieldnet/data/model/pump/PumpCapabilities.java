/*
 * Feature flags and two precision values for a pump, copied through a Parcel by
 * PumpCapabilities$$Parcelable.
 */
package com.calnerix.fieldnet.data.model.pump;

import org.parceler.Parcel;

@Parcel
public class PumpCapabilities {

    public boolean currentDemand;
    public int currentDemandPrecision;
    public boolean pressure;
    public boolean remainingCapacity;
    public int remainingCapacityPrecision;
    public boolean flow;
    public boolean frequency;
}
