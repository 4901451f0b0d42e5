/*
 * Carries a ReportingSettings result on success. A failure comes from a flag with a message, or
 * from false with a ValidationError, and reportingSettings stays null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.ReportingSettings;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class GetReportingSettingsEvent extends ErrorEvent {
    public ReportingSettings reportingSettings;

    public GetReportingSettingsEvent(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetReportingSettingsEvent(ValidationError error) {
        super(false, error);
    }

    public GetReportingSettingsEvent(ReportingSettings reportingSettings) {
        super(true);
        this.reportingSettings = reportingSettings;
    }
}
