/*
 * Wraps an EndgunData result with a requester id on success, or a ValidationError or a
 * flag-and-message pair on failure.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.EndgunData;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class PollEndgunsEvent extends ErrorEvent {
    public EndgunData endgunData;
    public int presenterId;

    public PollEndgunsEvent(EndgunData model, int presenterId) {
        super(true);
        this.endgunData = model;
        this.presenterId = presenterId;
    }

    /**
     * Neither this constructor nor the flag-and-message one sets presenterId, so both failure
     * shapes report 0 and carry no EndgunData.
     */
    public PollEndgunsEvent(ValidationError validationError) {
        super(false, validationError);
    }

    public PollEndgunsEvent(boolean isSuccess, String errorMessage) {
        super(isSuccess, errorMessage);
    }
}
