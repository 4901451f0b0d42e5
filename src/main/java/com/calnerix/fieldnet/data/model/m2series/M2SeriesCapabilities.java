/*
 * Two boolean capability flags, parcelable through Parceler via M2SeriesCapabilities$$Parcelable.
 */
package com.calnerix.fieldnet.data.model.m2series;

import org.parceler.Parcel;

@Parcel
public class M2SeriesCapabilities {
    public boolean pressure;
    public boolean flow;
}
