/*
 * Signals whether applying a VRI definition succeeded and holds no payload, so the no-argument
 * constructor means success and the others carry a message or a ValidationError.
 */
package com.calnerix.fieldnet.data.model.event;

import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class ApplyVRIDefinitionEvent extends ErrorEvent {
    public ApplyVRIDefinitionEvent() {
        super(true);
    }

    public ApplyVRIDefinitionEvent(boolean success, String message) {
        super(success, message);
    }

    public ApplyVRIDefinitionEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
