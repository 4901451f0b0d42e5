/*
 * Carries the outcome of applying ReportingSettings: the success constructor stores them, and the
 * other two hand a message or a ValidationError to ErrorEvent, leaving reportingSettings null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.ReportingSettings;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class ApplyReportingSettingsEvent extends ErrorEvent {
    public ReportingSettings reportingSettings;

    public ApplyReportingSettingsEvent(ReportingSettings reportingSettings) {
        super(true);
        this.reportingSettings = reportingSettings;
    }

    /**
     * success comes from the caller, so this constructor can also report success without any
     * settings.
     */
    public ApplyReportingSettingsEvent(boolean success, String message) {
        super(success, message);
    }

    public ApplyReportingSettingsEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
