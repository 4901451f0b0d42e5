/*
 * Carries a PivotSettings result on success. Otherwise it carries an ErrorEvent failure from a
 * message or a ValidationError, with pivotSettings null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.PivotSettings;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class GetPivotSettingsEvent extends ErrorEvent {
    public PivotSettings pivotSettings;

    public GetPivotSettingsEvent(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetPivotSettingsEvent(ValidationError error) {
        super(false, error);
    }

    public GetPivotSettingsEvent(PivotSettings pivotSettings) {
        super(true);
        this.pivotSettings = pivotSettings;
    }
}
