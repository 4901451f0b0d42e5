/*
 * Wraps a VRIDashboard success with the presenter id, or a failure as either a ValidationError or
 * a flag plus message.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.vri.VRIDashboard;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class PollVRIDashboardEvent extends ErrorEvent {

    public VRIDashboard vriDashboard;
    public int presenterId;

    public PollVRIDashboardEvent(VRIDashboard dashboard, int presenterId) {
        super(true);
        vriDashboard = dashboard;
        this.presenterId = presenterId;
    }

    /**
     * Leaves vriDashboard null and presenterId at 0.
     */
    public PollVRIDashboardEvent(ValidationError validationError) {
        super(false, validationError);
    }

    /**
     * Keeps the presenter id, and because isSuccess comes from the caller, this can also build a
     * success event that has no dashboard.
     */
    public PollVRIDashboardEvent(boolean isSuccess, String errorMessage, int presenterId) {
        super(isSuccess, errorMessage);
        this.presenterId = presenterId;
    }
}
