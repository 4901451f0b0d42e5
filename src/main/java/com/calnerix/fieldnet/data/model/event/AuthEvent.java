/*
 * Reports an authentication outcome without a payload: no arguments means success, while an error
 * string or a ValidationError always marks failure.
 */
package com.calnerix.fieldnet.data.model.event;

import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class AuthEvent extends ErrorEvent {
    public AuthEvent() {
        super(true);
    }

    public AuthEvent(String error) {
        super(false, error);
    }

    public AuthEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
