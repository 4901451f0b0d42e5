/*
 * Carries the outcome of applying a Dashboard: the success constructor stores the dashboard with
 * its presenterId, and the other two pass a message or a ValidationError to ErrorEvent.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.Dashboard;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class ApplyDashboardEvent extends ErrorEvent {
    public Dashboard dashboard;
    public int presenterId;

    public ApplyDashboardEvent(Dashboard dashboard, int presenterId) {
        super(true);
        this.dashboard = dashboard;
        this.presenterId = presenterId;
    }

    /**
     * Leaves dashboard null and presenterId 0, even when success is true.
     */
    public ApplyDashboardEvent(boolean success, String message) {
        super(success, message);
    }

    public ApplyDashboardEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
