/*
 * Carries a String-to-String configuration Map on success, while the message and ValidationError
 * constructors leave config null and hand the failure details to ErrorEvent.
 */
package com.calnerix.fieldnet.data.model.event;

import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

import java.util.Map;

public class GetConfigurationsEvent extends ErrorEvent {
    public Map<String, String> config;

    public GetConfigurationsEvent(Map<String, String> config) {
        super(true);
        this.config = config;
    }

    public GetConfigurationsEvent(boolean success, String message) {
        super(success, message);
    }

    public GetConfigurationsEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
