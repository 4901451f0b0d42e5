/*
 * Reports a turn-off result: success calls the no-argument ErrorEvent constructor and then
 * setSuccess(true), while a message means failure.
 */
package com.calnerix.fieldnet.data.model.event;

import com.allelor.module_commons.utils.validation.ErrorEvent;

public class EquipmentTurnOffEvent extends ErrorEvent {
    public EquipmentTurnOffEvent() {
        setSuccess(true);
    }

    public EquipmentTurnOffEvent(String message){
        super(false, message);
    }
}
