/*
 * Wraps EndgunData and a presenter id on success, or a failure as a flag with a message or as a
 * ValidationError.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.EndgunData;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class UpdateEndgunsEvent extends ErrorEvent {

    public EndgunData endgunData;
    public int presenterId;

    public UpdateEndgunsEvent(EndgunData endgunData, int presenterId) {
        super(true);
        this.endgunData = endgunData;
        this.presenterId = presenterId;
    }

    /**
     * Takes no id, so presenterId stays 0 on both failure paths and endgunData stays null.
     */
    public UpdateEndgunsEvent(boolean isSuccess, String errorMessage) {
        super(isSuccess, errorMessage);
    }

    public UpdateEndgunsEvent(ValidationError validationError) {
        super(false, validationError);
    }

}
