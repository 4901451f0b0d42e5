/*
 * Plain data holder for one dashboard's state, filled from JSON by Gson and packed into Parcels by
 * VRIDashboard$$Parcelable, which reads and writes these public fields directly.
 */
package com.calnerix.fieldnet.data.model.vri;

import com.google.gson.annotations.SerializedName;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.field.Field;

import org.parceler.Parcel;

@Parcel
public class VRIDashboard {

    /**
     * Gson reads this from the JSON key endgun_1_on rather than from a name derived from the
     * field.
     */
    @SerializedName("endgun_1_on")
    public boolean endgunOneOn;
    @SerializedName("endgun_2_on")
    public boolean endgunTwoOn;
    public String currentPlan;
    /**
     * Boxed types such as this one can hold null when a value is absent, and the parcel wrapper
     * writes a presence marker for them. Primitive fields default to false or 0.
     */
    public Integer connectedNodes;
    public String equipmentName;
    public String state;
    public VRIGraphic graphic;
    public RemoteStatus apply;
    public RemoteStatus poll;
    public String currentPlanType;
    public String normalPlanType;
    public String chemigationPlanType;
    public String effluentPlanType;
    public RemoteStatus remoteStatus;
    public Double forceConnectedBossVisionSpeed;
    public String direction;
    public Double systemSpeed;
    public Float systemAngle;
    public String rtuStatus;
    public Integer endgunCount;
    public Double estimatedFlow;
    public Double machineLength;
    public boolean chemigationEnabled;
    public String chemigationPlan;
    public Integer totalNodes;
    public boolean effluentEnabled;
    public String effluentPlan;
    public String mode;
    public String normalPlan;
    public boolean hasSubscription;
    public Field field;
    public int accountDeviceId;
}
