/*
 * Carries an M2SeriesDashboard with the caller's presenterId on success. A failure carries a
 * message and presenterId, or a ValidationError alone.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.m2series.M2SeriesDashboard;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class GetM2SeriesDashboardEvent extends ErrorEvent {

    public M2SeriesDashboard m2SeriesDashboard;
    public int presenterId;

    public GetM2SeriesDashboardEvent(boolean success, String validationError, int presenterId) {
        super(success, validationError);
        this.presenterId = presenterId;
    }

    /**
     * presenterId is an int, so it stays 0 here, and m2SeriesDashboard stays null.
     */
    public GetM2SeriesDashboardEvent(ValidationError error) {
        super(false, error);
    }

    public GetM2SeriesDashboardEvent(M2SeriesDashboard m2SeriesDashboard, int presenterId) {
        super(true);
        this.m2SeriesDashboard = m2SeriesDashboard;
        this.presenterId = presenterId;
    }
}
