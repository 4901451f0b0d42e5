/*
 * Carries the outcome of applying an M2SeriesDashboard, and both constructors set presenterId, so
 * a failure message still names its presenter.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.m2series.M2SeriesDashboard;
import com.allelor.module_commons.utils.validation.ErrorEvent;

public class ApplyM2SeriesDashboardEvent extends ErrorEvent {
    public M2SeriesDashboard m2SeriesDashboard;
    public int presenterId;

    public ApplyM2SeriesDashboardEvent(M2SeriesDashboard m2SeriesDashboard, int presenterId) {
        super(true);
        this.m2SeriesDashboard = m2SeriesDashboard;
        this.presenterId = presenterId;
    }

    /**
     * m2SeriesDashboard stays null here, whatever success is passed.
     */
    public ApplyM2SeriesDashboardEvent(boolean success, String message, int presenterId) {
        super(success, message);
        this.presenterId = presenterId;
    }
}
