/*
 * Wraps the outcome of creating a sectional plan as an ErrorEvent: either a failure with a
 * ValidationError or message, or a success holding a PlanLimited.
 */
package com.calnerix.fieldnet.data.model.event

import com.calnerix.fieldnet.data.model.plan.PlanLimited
import com.allelor.module_commons.utils.validation.ErrorEvent
import com.allelor.module_commons.utils.validation.ValidationError

class CreateSectionalPlanEvent : ErrorEvent {
    var planLimited: PlanLimited? = null

    constructor(validationError: ValidationError) : super(false, validationError)

    constructor(isSuccess: Boolean, errorMsg: String) : super(isSuccess, errorMsg)

    /**
     * Passes true even when planLimited is null, while both error constructors leave planLimited
     * null.
     */
    constructor(planLimited: PlanLimited?) : super(true) {
        this.planLimited = planLimited
    }
}
