/*
 * A payload-free result, either success, a caller-set flag with message, or a ValidationError.
 */
package com.calnerix.fieldnet.data.model.event;

import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class SyncVRIEvent extends ErrorEvent {
    public SyncVRIEvent() {
        super(true);
    }

    /**
     * The flag is not forced, so true with a message gives a success.
     */
    public SyncVRIEvent(boolean isSuccess, String errorMessage) {
        super(isSuccess, errorMessage);
    }

    public SyncVRIEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
