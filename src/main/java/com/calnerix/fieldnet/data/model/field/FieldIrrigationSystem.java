/*
 * Holds rtuStatus, an EquipmentGraphic and a RemoteStatus, which FieldIrrigationSystem$$Parcelable
 * carries across a Parcel in that member order.
 */
package com.calnerix.fieldnet.data.model.field;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.equipment.EquipmentGraphic;

import org.parceler.Parcel;

@Parcel
public class FieldIrrigationSystem {

    public String rtuStatus;
    public EquipmentGraphic graphic;
    public RemoteStatus remoteStatus;

}
