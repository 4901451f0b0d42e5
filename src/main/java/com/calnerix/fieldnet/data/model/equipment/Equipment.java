/*
 * Describes one piece of equipment: identifiers, account, location, online and alert state,
 * groups, and preview dashboards for pump, irrigation, M2 and VRI. It is marked for Parceler, and
 * most values use wrapper types, so a missing value is held as null rather than 0 or false.
 */
package com.calnerix.fieldnet.data.model.equipment;

import com.calnerix.fieldnet.data.model.Group;
import com.calnerix.fieldnet.data.model.field.FieldPreview;
import com.calnerix.fieldnet.data.model.m2series.M2SeriesDashboard;
import com.calnerix.fieldnet.data.model.vri.VRIDashboardPreview;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Equipment {

    public String deviceType;
    public String firmwareType;
    public String accountName;
    public Float latitude;
    public Boolean hasLevel1Alert;
    public String rtuStatus;
    public List<Group> groups;

    public boolean isOnline;
    public String deviceVersion;
    public Integer deviceId;
    public String equipmentType;

    public DashboardPreview pumpDashboard;
    public Integer accountId;
    public Integer rtuId;
    public FieldPreview field;
    public DashboardPreview irrigationDashboard;

    public Float longitude;
    public String name;
    public Boolean subscriptionStatus;
    public M2SeriesDashboard m2Dashboard;
    public VRIDashboardPreview vriControllerDashboard;
    public Integer id;
    public String updated;

    /**
     * Package-private, unlike the other fields, and reached through isSelected() and
     * setSelected(); as a primitive it starts out false.
     */
    boolean isSelected;
    
    public boolean isSelected() {return isSelected;}
    public void setSelected(boolean isSelected) {this.isSelected = isSelected;}
}
