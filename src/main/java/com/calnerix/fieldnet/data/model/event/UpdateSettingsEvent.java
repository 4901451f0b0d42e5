/*
 * Carries the outcome of a Settings update. The settings field is assigned only on the success
 * path.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.Settings;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class UpdateSettingsEvent extends ErrorEvent {

    public Settings settings;

    public UpdateSettingsEvent(boolean success, String message) {
        super(success, message);
    }

    public UpdateSettingsEvent(ValidationError validationError) {
        super(false, validationError);
    }

    /**
     * Marks the event successful and attaches the Settings object that was produced.
     */
    public UpdateSettingsEvent(Settings settings) {
        super(true);
        this.settings = settings;
    }

}
