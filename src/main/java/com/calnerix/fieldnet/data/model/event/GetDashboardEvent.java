/*
 * Carries a Dashboard and the presenterId it was loaded for. The message constructor keeps
 * presenterId, while the ValidationError constructor leaves it 0 and dashboard null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.Dashboard;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class GetDashboardEvent extends ErrorEvent {
    public Dashboard dashboard;
    public int presenterId;

    public GetDashboardEvent(Dashboard dashboard, int presenterId) {
        super(true);
        this.dashboard = dashboard;
        this.presenterId = presenterId;
    }

    public GetDashboardEvent(boolean success, String message, int presenterId) {
        super(success, message);
        this.presenterId = presenterId;
    }

    /**
     * No presenterId is given here, so it stays at its default of 0.
     */
    public GetDashboardEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
