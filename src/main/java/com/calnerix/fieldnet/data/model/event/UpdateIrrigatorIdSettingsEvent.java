/*
 * Carries the result of an irrigator ID settings update as an ErrorEvent. The message constructor
 * and the success constructor both record presenterId alongside the outcome.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.field.IrrigatorIdSettings;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class UpdateIrrigatorIdSettingsEvent extends ErrorEvent {

    public IrrigatorIdSettings irrigatorIdSettings;
    public Integer presenterId;

    public UpdateIrrigatorIdSettingsEvent(boolean success, String message, Integer presenterId) {
        super(success, message);
        this.presenterId = presenterId;
    }

    /**
     * The failure is reported through the ValidationError. Unlike the other two constructors, this
     * one leaves presenterId null, along with irrigatorIdSettings.
     */
    public UpdateIrrigatorIdSettingsEvent(ValidationError validationError) {
        super(false, validationError);
    }

    public UpdateIrrigatorIdSettingsEvent(IrrigatorIdSettings irrigatorIdSettings, Integer presenterId) {
        super(true);
        this.irrigatorIdSettings = irrigatorIdSettings;
        this.presenterId = presenterId;
    }

}
