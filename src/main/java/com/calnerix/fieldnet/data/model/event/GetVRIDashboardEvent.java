/*
 * Carries a VRIDashboard with the caller's presenterId on success. A failure carries a message and
 * presenterId, or a ValidationError alone.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.vri.VRIDashboard;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class GetVRIDashboardEvent extends ErrorEvent {

    public VRIDashboard vriDashboard;
    public int presenterId;

    public GetVRIDashboardEvent(boolean success, String validationError, int presenterId) {
        super(success, validationError);
        this.presenterId = presenterId;
    }

    /**
     * presenterId is an int, so it stays 0 here, and vriDashboard stays null.
     */
    public GetVRIDashboardEvent(ValidationError error) {
        super(false, error);
    }

    public GetVRIDashboardEvent(VRIDashboard vriDashboard, int presenterId) {
        super(true);
        this.vriDashboard = vriDashboard;
        this.presenterId = presenterId;
    }
}
