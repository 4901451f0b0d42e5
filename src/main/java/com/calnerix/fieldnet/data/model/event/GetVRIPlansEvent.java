/*
 * Carries a list of VRIPlan on success. Otherwise it carries an ErrorEvent failure from a message
 * or a ValidationError, with vriPlans null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.vri.VRIPlan;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

import java.util.List;

public class GetVRIPlansEvent extends ErrorEvent {

    public List<VRIPlan> vriPlans;


    public GetVRIPlansEvent(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetVRIPlansEvent(ValidationError error) {
        super(false, error);
    }

    public GetVRIPlansEvent(List<VRIPlan> vriPlans) {
        super(true);
        this.vriPlans = vriPlans;
    }
}
