/*
 * Reports the outcome of a PivotSettings500700 update. Success carries the settings object, while
 * failure carries either a message or a ValidationError handed to ErrorEvent.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.PivotSettings500700;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class UpdatePivotSettings500700Event extends ErrorEvent {

    public PivotSettings500700 pivotSettings500700;

    public UpdatePivotSettings500700Event(boolean success, String message) {
        super(success, message);
    }

    public UpdatePivotSettings500700Event(ValidationError validationError) {
        super(false, validationError);
    }

    /**
     * The success flag is fixed to true here. The other constructors leave pivotSettings500700
     * null.
     */
    public UpdatePivotSettings500700Event(PivotSettings500700 pivotSettings) {
        super(true);
        this.pivotSettings500700 = pivotSettings;
    }

}
