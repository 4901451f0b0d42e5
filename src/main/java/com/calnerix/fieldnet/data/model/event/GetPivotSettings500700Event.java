/*
 * Carries a PivotSettings500700 result on success. A failure is built from a flag and message, or
 * from a ValidationError with success false, and leaves the settings field null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.PivotSettings500700;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class GetPivotSettings500700Event extends ErrorEvent {
    public PivotSettings500700 pivotSettings500700;

    public GetPivotSettings500700Event(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetPivotSettings500700Event(ValidationError error) {
        super(false, error);
    }

    public GetPivotSettings500700Event(PivotSettings500700 pivotSettings500700) {
        super(true);
        this.pivotSettings500700 = pivotSettings500700;
    }
}
