/*
 * Holds what one irrigator supports, mostly as boolean flags, together with endgun capabilities, a
 * double increment, an optional list of Plans and a PlansCapabilities object. The @Parcel
 * annotation pairs it with IrrigatorCapabilities$$Parcelable, which writes and reads every field
 * listed here.
 */
package com.calnerix.fieldnet.data.model.equipment;

import com.calnerix.fieldnet.data.model.EndgunCapabilities;
import com.calnerix.fieldnet.data.model.plan.Plan;
import com.calnerix.fieldnet.data.model.plan.PlansCapabilities;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class IrrigatorCapabilities {

    /**
     * Written and read through EndgunCapabilities$$Parcelable with the shared identity keys.
     */
    public EndgunCapabilities endgun;
    public boolean stoppedKey;
    public boolean lockedKey;
    public boolean forwardKey;
    public boolean reverseKey;
    public boolean waterKey;
    public boolean auxPressure;
    public boolean manualAlignmentConfirmation;
    public boolean rate;
    public boolean aux2Key;
    public boolean pressure;
    public boolean aux1Key;
    public boolean chemKey;
    /**
     * The one numeric field; it defaults to 0.0 when never set.
     */
    public double increment;
    public boolean battery;
    public boolean hasPressureSwitch;
    public boolean airTemperature;
    public boolean hasControl;
    public boolean flow;
    public boolean autoReverse;
    public boolean autoRestart;
    public boolean serviceStop;
    public boolean serviceStopRepeat;
    public boolean rainfall;
    public boolean windSpeed;
    public boolean voltage;
    public boolean runningKey;
    public boolean soilTemperature;
    public boolean hasAuxPressureSwitch;
    /**
     * Can be null; the parcel format keeps null apart from an empty list.
     */
    public List<Plan> plans;
    public boolean isUnderLoadControl;
    /**
     * Starts as a new instance, but reading from a parcel replaces it with whatever readParcelable
     * returns, which can be null.
     */
    public PlansCapabilities plansCapabilities = new PlansCapabilities();
}
