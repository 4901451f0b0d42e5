/*
 * Plain field holder that VRIDefinition$$Parcelable copies field by field. That code relies on its
 * public fields and its implicit no-arg constructor.
 */
package com.calnerix.fieldnet.data.model.vri;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.UnitOfMeasure;

import org.parceler.Parcel;

@Parcel
public class VRIDefinition {

    public String irrigatedArea;
    public int definitionVersion;
    public UnitOfMeasure maxFlowrate;
    public UnitOfMeasure minFlowrate;
    public int accountDeviceId;
    public UnitOfMeasure applicationDepth100;
    public UnitOfMeasure maxSpeed;
    public RemoteStatus sync;
    public Boolean definitionSynchronised;
    public String machineType;
    public RemoteStatus remoteStatus;
}
