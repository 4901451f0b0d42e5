/*
 * Wraps the outcome of fetching advanced plans as an ErrorEvent: either a failure with a
 * ValidationError or message, or a success holding a MasterAdvancedStep list.
 */
package com.calnerix.fieldnet.data.model.event

import com.calnerix.fieldnet.data.model.plan.MasterAdvancedStep
import com.allelor.module_commons.utils.validation.ErrorEvent
import com.allelor.module_commons.utils.validation.ValidationError

class GetAdvancedPlansEvent : ErrorEvent {
    var plans: List<MasterAdvancedStep>? = null

    constructor(validationError: ValidationError) : super(false, validationError)

    constructor(isSuccess: Boolean, errorMsg: String) : super(isSuccess, errorMsg)

    /**
     * Passes true even when plans is null, so a success can carry no list at all.
     */
    constructor(plans: List<MasterAdvancedStep>?) : super(true) {
        this.plans = plans
    }
}
