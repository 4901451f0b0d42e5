/*
 * Carries a List of Equipment, optionally with the page number it came from, while failures carry
 * a message or a ValidationError and leave the list null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

import java.util.List;

public class GetEquipmentListEvent extends ErrorEvent {
    public List<Equipment> equipmentList;
    public int page;

    /**
     * page is left at its default of 0, which reads the same as an explicit page 0.
     */
    public GetEquipmentListEvent(List<Equipment> equipmentList) {
        super(true);
        this.equipmentList = equipmentList;
    }

    public GetEquipmentListEvent(List<Equipment> equipmentList, int page) {
        super(true);
        this.page = page;
        this.equipmentList = equipmentList;
    }

    public GetEquipmentListEvent(boolean success, String message) {
        super(success, message);
    }

    public GetEquipmentListEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
