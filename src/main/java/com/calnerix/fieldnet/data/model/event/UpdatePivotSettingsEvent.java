/*
 * Reports the outcome of a PivotSettings update as an ErrorEvent. The pivotSettings payload is
 * filled only on the success path.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.PivotSettings;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class UpdatePivotSettingsEvent extends ErrorEvent {

    public PivotSettings pivotSettings;

    /**
     * success comes from the caller, so this form can report either outcome without a payload.
     */
    public UpdatePivotSettingsEvent(boolean success, String message) {
        super(success, message);
    }

    public UpdatePivotSettingsEvent(ValidationError validationError) {
        super(false, validationError);
    }

    public UpdatePivotSettingsEvent(PivotSettings pivotSettings) {
        super(true);
        this.pivotSettings = pivotSettings;
    }

}
