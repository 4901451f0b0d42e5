/*
 * Carries the list of Equipment returned on success. The error constructors forward a message or a
 * ValidationError to ErrorEvent and leave equipmentList null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

import java.util.List;

public class GetOfflineEnabledEquipmentEvent extends ErrorEvent {
    public List<Equipment> equipmentList;

    public GetOfflineEnabledEquipmentEvent(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetOfflineEnabledEquipmentEvent(ValidationError error) {
        super(false, error);
    }

    public GetOfflineEnabledEquipmentEvent(List<Equipment> equipmentList) {
        super(true);
        this.equipmentList = equipmentList;
    }

}
