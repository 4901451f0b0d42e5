/*
 * Pump identity, name and on, off and running state flags, copied through a Parcel by
 * Pump$$Parcelable.
 */
package com.calnerix.fieldnet.data.model.pump;

import org.parceler.Parcel;

@Parcel
public class Pump {

    public String name;
    public int pumpId;
    public int accountDeviceId;

    public boolean running;
    public boolean hasOff;
    public boolean hasOn;
    public boolean hasRunning;
    public boolean enable;
}
