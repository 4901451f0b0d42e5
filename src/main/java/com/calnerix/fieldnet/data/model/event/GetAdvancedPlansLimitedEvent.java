/*
 * Carries a List of PlanLimited on success. When built from a message or a ValidationError, plans
 * stays null, because only the list constructor sets it.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.plan.PlanLimited;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

import java.util.List;

public class GetAdvancedPlansLimitedEvent extends ErrorEvent {
    public List<PlanLimited> plans;

    public GetAdvancedPlansLimitedEvent(List<PlanLimited> plans) {
        super(true);
        this.plans = plans;
    }

    public GetAdvancedPlansLimitedEvent(boolean success, String message) {
        super(success, message);
    }

    public GetAdvancedPlansLimitedEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
