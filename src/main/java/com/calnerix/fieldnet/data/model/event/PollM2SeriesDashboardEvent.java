/*
 * Holds an M2SeriesDashboard result together with the requesting presenter's id; either the
 * dashboard arrives as a success, or a flag and message arrive with the same id.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.m2series.M2SeriesDashboard;
import com.allelor.module_commons.utils.validation.ErrorEvent;

public class PollM2SeriesDashboardEvent extends ErrorEvent {
    public M2SeriesDashboard m2SeriesDashboard;
    public int presenterId;

    public PollM2SeriesDashboardEvent(M2SeriesDashboard dashboard, int presenterId) {
        super(true);
        m2SeriesDashboard = dashboard;
        this.presenterId = presenterId;
    }

    /**
     * Keeps presenterId on this path too, while m2SeriesDashboard stays null.
     */
    public PollM2SeriesDashboardEvent(boolean isSuccess, String errorMessage, int presenterId) {
        super(isSuccess, errorMessage);
        this.presenterId = presenterId;
    }
}
