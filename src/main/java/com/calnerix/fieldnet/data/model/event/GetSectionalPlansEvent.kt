/*
 * Carries SectionDirections for a sectional plan request, wrapping either success with the
 * directions or failure with a message or ValidationError in the ErrorEvent base.
 */
package com.calnerix.fieldnet.data.model.event

import com.calnerix.fieldnet.data.model.plan.SectionDirections
import com.allelor.module_commons.utils.validation.ErrorEvent
import com.allelor.module_commons.utils.validation.ValidationError

class GetSectionalPlansEvent: ErrorEvent {
    var sectionDirections: SectionDirections? = null

    constructor(sectionDirections: SectionDirections?) : super(true) {
        this.sectionDirections = sectionDirections
    }

    constructor(isSuccess: Boolean, errorMsg: String)  : super(isSuccess, errorMsg)
    /**
     * Success is fixed at false here.
     */
    constructor(validationError: ValidationError) : super(false, validationError)
}
