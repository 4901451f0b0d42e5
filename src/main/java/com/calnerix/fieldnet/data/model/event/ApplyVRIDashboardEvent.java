/*
 * Carries the outcome of applying a VRIDashboard with its presenterId, and failures pass a message
 * or a ValidationError to ErrorEvent.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.vri.VRIDashboard;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class ApplyVRIDashboardEvent extends ErrorEvent {
    public VRIDashboard vriDashboard;
    public int presenterId;

    public ApplyVRIDashboardEvent(VRIDashboard vriDashboard, int presenterId) {
        super(true);
        this.vriDashboard = vriDashboard;
        this.presenterId = presenterId;
    }

    /**
     * Neither failure constructor takes a presenterId, so it stays 0 and vriDashboard stays null.
     */
    public ApplyVRIDashboardEvent(boolean success, String message) {
        super(success, message);
    }

    public ApplyVRIDashboardEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
