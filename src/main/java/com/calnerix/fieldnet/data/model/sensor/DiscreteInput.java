/*
 * Plain data holder copied field by field by DiscreteInput$$Parcelable; the false defaults only
 * apply before a read overwrites them.
 */
package com.calnerix.fieldnet.data.model.sensor;

import org.parceler.Parcel;

@Parcel
public class DiscreteInput {

    public String name;

    public Boolean inputAlertEnabled = false;
    public Boolean hasLevel1Alert;
    public Boolean relayStatus = false; // relay active state

    public Integer accountDeviceId;
    public Integer childPosition;
}
