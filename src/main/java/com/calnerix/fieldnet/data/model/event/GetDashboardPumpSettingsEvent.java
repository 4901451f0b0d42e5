/*
 * Carries DashboardPumpSettings with the presenterId that requested them. On a failure message
 * presenterId is still stored, but a ValidationError failure leaves it 0.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.pump.DashboardPumpSettings;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class GetDashboardPumpSettingsEvent extends ErrorEvent {
    public DashboardPumpSettings pumpSettings;
    public int presenterId;

    /**
     * pumpSettings is stored as passed, with no null check.
     */
    public GetDashboardPumpSettingsEvent(DashboardPumpSettings pumpSettings, int presenterId) {
        super(true);
        this.pumpSettings = pumpSettings;
        this.presenterId = presenterId;
    }

    public GetDashboardPumpSettingsEvent(boolean success, String message, int presenterId) {
        super(success, message);
        this.presenterId = presenterId;
    }

    public GetDashboardPumpSettingsEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
