/*
 * Carries the result of a Dashboard request in one of three shapes: a success holding the
 * dashboard and requester id, a failure wrapping a ValidationError, or a caller-chosen flag with a
 * message.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.Dashboard;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class PollDashboardEvent extends ErrorEvent {
    public Dashboard dashboard;
    public int presenterId;

    public PollDashboardEvent(Dashboard dashboard, int presenterId) {
        super(true);
        this.dashboard = dashboard;
        this.presenterId = presenterId;
    }

    /**
     * Sets neither field, so dashboard stays null and presenterId stays at its default 0.
     */
    public PollDashboardEvent(ValidationError validationError) {
        super(false, validationError);
    }

    /**
     * isSuccess is passed through unchanged, so a true value here yields a success event whose
     * dashboard is null.
     */
    public PollDashboardEvent(boolean isSuccess, String errorMessage, int presenterId) {
        super(isSuccess, errorMessage);
        this.presenterId = presenterId;
    }
}
