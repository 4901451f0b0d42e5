/*
 * Reports the result of a reporting settings update. reportingSettings is non-null only when built
 * through the success constructor.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.ReportingSettings;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class UpdateReportingSettingsEvent extends ErrorEvent {

    public ReportingSettings reportingSettings;

    public UpdateReportingSettingsEvent(boolean success, String message) {
        super(success, message);
    }

    /**
     * Failure is fixed to false and described by the ValidationError rather than by a message.
     */
    public UpdateReportingSettingsEvent(ValidationError validationError) {
        super(false, validationError);
    }

    public UpdateReportingSettingsEvent(ReportingSettings reportingSettings) {
        super(true);
        this.reportingSettings = reportingSettings;
    }

}
