/*
 * Carries the outcome of applying a RemoteLockout together with the presenterId it belongs to,
 * while failures take a ValidationError or a message instead.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.RemoteLockout;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class ApplyRemoteLockoutEvent extends ErrorEvent {
    /**
     * The explicit defaults of null and 0 are what the two failure constructors leave in place.
     */
    public RemoteLockout remoteLockout = null;
    public int presenterId = 0;
    public ApplyRemoteLockoutEvent(RemoteLockout remoteLockout, int presenterId) {
        super(true);
        this.remoteLockout = remoteLockout;
        this.presenterId = presenterId;
    }

    public ApplyRemoteLockoutEvent(ValidationError validationError) {
        super(false, validationError);
    }

    public ApplyRemoteLockoutEvent(boolean success, String message) {
        super(success, message);
    }
}
