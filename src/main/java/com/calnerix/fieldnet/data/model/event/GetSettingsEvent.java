/*
 * Carries either Settings or a Profile on success, each from its own constructor, so at most one
 * of the two fields is set. The error constructors leave both fields null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.Profile;
import com.calnerix.fieldnet.data.model.Settings;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class GetSettingsEvent extends ErrorEvent {
    public Settings settings;
    public Profile profile;

    public GetSettingsEvent(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetSettingsEvent(ValidationError error) {
        super(false, error);
    }

    public GetSettingsEvent(Settings res) {
        super(true);
        this.settings = res;
    }

    public GetSettingsEvent(Profile profile) {
        super(true);
        this.profile = profile;
    }
}
