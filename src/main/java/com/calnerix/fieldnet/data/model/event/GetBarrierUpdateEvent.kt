/*
 * Wraps the outcome of updating a Barrier as an ErrorEvent: either a failure with a
 * ValidationError or message, or a success holding the Barrier.
 */
package com.calnerix.fieldnet.data.model.event

import com.calnerix.fieldnet.data.model.Barrier
import com.allelor.module_commons.utils.validation.ErrorEvent
import com.allelor.module_commons.utils.validation.ValidationError

class GetBarrierUpdateEvent : ErrorEvent {
    var barrier: Barrier? = null

    constructor(validationError: ValidationError) : super(false, validationError)

    constructor(isSuccess: Boolean, errorMsg: String) : super(isSuccess, errorMsg)

    /**
     * Passes true even when barrier is null, while both error constructors leave barrier null.
     */
    constructor(barrier: Barrier?) : super(true) {
        this.barrier = barrier
    }
}
