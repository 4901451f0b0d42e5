/*
 * Carries the result of an irrigation settings update as an ErrorEvent. There is one constructor
 * per outcome, and the irrigationSettings payload is set only by the success constructor.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.field.IrrigationSettings;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class UpdateIrrigationSettingsEvent extends ErrorEvent {

    public IrrigationSettings irrigationSettings;

    public UpdateIrrigationSettingsEvent(boolean success, String message) {
        super(success, message);
    }

    /**
     * Always marks the event as failed, and irrigationSettings stays null.
     */
    public UpdateIrrigationSettingsEvent(ValidationError validationError) {
        super(false, validationError);
    }

    public UpdateIrrigationSettingsEvent(IrrigationSettings irrigationSettings) {
        super(true);
        this.irrigationSettings = irrigationSettings;
    }

}
