/*
 * Carries the outcome of applying PivotSettings: the settings are stored only by the one-argument
 * constructor, and failures arrive as a message or a ValidationError passed up to ErrorEvent.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.PivotSettings;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class ApplyPivotSettingsEvent extends ErrorEvent {
    public PivotSettings pivotSettings;

    public ApplyPivotSettingsEvent(PivotSettings pivotSettings) {
        super(true);
        this.pivotSettings = pivotSettings;
    }

    /**
     * pivotSettings stays null on this path.
     */
    public ApplyPivotSettingsEvent(boolean success, String message) {
        super(success, message);
    }

    public ApplyPivotSettingsEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
