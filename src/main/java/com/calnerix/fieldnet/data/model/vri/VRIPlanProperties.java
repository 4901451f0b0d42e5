/*
 * Two-field holder that VRIPlanProperties$$Parcelable writes as maxDepth and then planType.
 */
package com.calnerix.fieldnet.data.model.vri;

import com.calnerix.fieldnet.data.model.UnitOfMeasure;

import org.parceler.Parcel;

@Parcel
public class VRIPlanProperties {

    public UnitOfMeasure maxDepth;
    public String planType;
}
