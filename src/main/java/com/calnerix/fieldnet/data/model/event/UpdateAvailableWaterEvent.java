/*
 * An event carrying an outcome flag and an optional error message for ErrorEvent.
 */
package com.calnerix.fieldnet.data.model.event;

import com.allelor.module_commons.utils.validation.ErrorEvent;

public class UpdateAvailableWaterEvent extends ErrorEvent {

    /**
     * Passes only true, without the message the other constructor carries.
     */
    public UpdateAvailableWaterEvent() {
        super(true);
    }

    public UpdateAvailableWaterEvent(boolean isSuccess, String errorMessage) {
        super(isSuccess, errorMessage);
    }

}
