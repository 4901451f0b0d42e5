/*
 * A payload-free result: success by default, or a caller-set flag with a message.
 */
package com.calnerix.fieldnet.data.model.event;

import com.allelor.module_commons.utils.validation.ErrorEvent;

public class ResetPasswordEvent extends ErrorEvent {
    public ResetPasswordEvent() {
        super(true);
    }

    /**
     * The flag is used as given, so passing true with a message is possible.
     */
    public ResetPasswordEvent(boolean isSuccess, String errorMessage) {
        super(isSuccess, errorMessage);
    }
}
