/*
 * Wraps the result of a rainfall update. The payload is present only after a successful update.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.Rainfall;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class UpdateRainfallEvent extends ErrorEvent {

    public Rainfall rainfall;

    public UpdateRainfallEvent(boolean success, String message) {
        super(success, message);
    }

    public UpdateRainfallEvent(ValidationError validationError) {
        super(false, validationError);
    }

    /**
     * Passes true to ErrorEvent, so a Rainfall payload always travels with a success flag.
     */
    public UpdateRainfallEvent(Rainfall rainfall) {
        super(true);
        this.rainfall = rainfall;
    }

}
