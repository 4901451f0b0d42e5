/*
 * Record whose nested properties object VRIPlan$$Parcelable writes inline after the plan's own
 * fields.
 */
package com.calnerix.fieldnet.data.model.vri;

import org.parceler.Parcel;

@Parcel
public class VRIPlan {

    public boolean editable;
    public String uploadedTime;
    public String name;
    public boolean isSelected;
    public VRIPlanProperties properties;
}
