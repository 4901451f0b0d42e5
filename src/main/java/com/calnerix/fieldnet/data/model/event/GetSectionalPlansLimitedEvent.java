/*
 * Carries a list of PlanLimited on success. The error constructors forward a message or a
 * ValidationError to ErrorEvent and leave plans null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.plan.PlanLimited;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

import java.util.List;

public class GetSectionalPlansLimitedEvent extends ErrorEvent {

    public List<PlanLimited> plans;

    public GetSectionalPlansLimitedEvent(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetSectionalPlansLimitedEvent(ValidationError error) {
        super(false, error);
    }

    public GetSectionalPlansLimitedEvent(List<PlanLimited> plans) {
        super(true);
        this.plans = plans;
    }
}
