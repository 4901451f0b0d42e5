/*
 * Wraps the outcome of fetching Options as an ErrorEvent: either a failure with a ValidationError
 * or message, or a success holding the Options.
 */
package com.calnerix.fieldnet.data.model.event

import com.calnerix.fieldnet.data.model.Options
import com.allelor.module_commons.utils.validation.ErrorEvent
import com.allelor.module_commons.utils.validation.ValidationError

class GetOptionsEvent : ErrorEvent {
    var options: Options? = null

    constructor(validationError: ValidationError) : super(false, validationError)

    constructor(isSuccess: Boolean, errorMsg: String) : super(isSuccess, errorMsg)

    /**
     * Passes true even when options is null, while both error constructors leave options null.
     */
    constructor(options: Options?) : super(true) {
        this.options = options
    }
}
