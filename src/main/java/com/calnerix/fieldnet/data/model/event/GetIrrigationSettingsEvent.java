/*
 * Carries an IrrigationSettings result on success. The error constructors pass a flag with a
 * message, or false with a ValidationError, to ErrorEvent and leave irrigationSettings null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.field.IrrigationSettings;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class GetIrrigationSettingsEvent extends ErrorEvent {
    public IrrigationSettings irrigationSettings;

    public GetIrrigationSettingsEvent(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetIrrigationSettingsEvent(ValidationError error) {
        super(false, error);
    }

    public GetIrrigationSettingsEvent(IrrigationSettings irrigationSettings) {
        super(true);
        this.irrigationSettings = irrigationSettings;
    }

}
