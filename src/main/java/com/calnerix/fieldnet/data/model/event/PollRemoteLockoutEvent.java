/*
 * Carries a RemoteLockout and presenter id on success, a ValidationError on failure, or a flag and
 * message that still keep the id.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.RemoteLockout;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class PollRemoteLockoutEvent extends ErrorEvent {

    /**
     * These initializers equal the Java defaults and run before every constructor body, so the
     * ValidationError path ends with null and 0.
     */
    public RemoteLockout remoteLockout = null;
    public int presenterId = 0;

    public PollRemoteLockoutEvent(RemoteLockout model, int presenterId) {
        super(true);
        this.remoteLockout = model;
        this.presenterId = presenterId;
    }

    public PollRemoteLockoutEvent(ValidationError validationError) {
        super(false, validationError);
    }

    /**
     * Unlike the ValidationError constructor, this one keeps the presenter id, so the caller can
     * pass it along with the message.
     */
    public PollRemoteLockoutEvent(boolean isSuccess, String errorMessage, int presenterId) {
        super(isSuccess, errorMessage);
        this.presenterId = presenterId;
    }
}
