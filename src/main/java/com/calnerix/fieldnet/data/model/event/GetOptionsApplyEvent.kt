/*
 * Reports whether applying options succeeded and carries no payload.
 */
package com.calnerix.fieldnet.data.model.event

import com.allelor.module_commons.utils.validation.ErrorEvent
import com.allelor.module_commons.utils.validation.ValidationError

class GetOptionsApplyEvent : ErrorEvent {

    constructor(validationError: ValidationError) : super(false, validationError)

    constructor(isSuccess: Boolean, errorMsg: String) : super(isSuccess, errorMsg)

    /**
     * Passes true, while the ValidationError constructor passes false to ErrorEvent.
     */
    constructor() : super(true)
}
