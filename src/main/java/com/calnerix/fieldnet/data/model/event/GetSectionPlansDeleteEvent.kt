/*
 * Wraps the outcome of deleting section plans as an ErrorEvent: either a failure with a
 * ValidationError or message, or a success holding SectionDirections.
 */
package com.calnerix.fieldnet.data.model.event

import com.calnerix.fieldnet.data.model.plan.SectionDirections
import com.allelor.module_commons.utils.validation.ErrorEvent
import com.allelor.module_commons.utils.validation.ValidationError

class GetSectionPlansDeleteEvent : ErrorEvent {
    var directions: SectionDirections? = null

    constructor(validationError: ValidationError) : super(false, validationError)

    constructor(isSuccess: Boolean, errorMsg: String) : super(isSuccess, errorMsg)

    /**
     * This parameter is non-null, unlike the field, so directions is null only when an error
     * constructor built the event.
     */
    constructor(directions: SectionDirections) : super(true) {
        this.directions = directions
    }
}
