/*
 * Reports the Expansion after an update, or the failure, through ErrorEvent.
 */
package com.calnerix.fieldnet.data.model.event.expansion

import com.calnerix.fieldnet.data.model.Expansion
import com.allelor.module_commons.utils.validation.ErrorEvent
import com.allelor.module_commons.utils.validation.ValidationError

class UpdateExpansionEvent : ErrorEvent {
    var expansion: Expansion? = null

    constructor(expansion: Expansion?) : super(true) {
        this.expansion = expansion
    }

    /**
     * The Boolean is passed through, so this constructor does not always mean failure; the
     * ValidationError constructor always passes false.
     */
    constructor(isSuccess: Boolean, errorMsg: String) : super(isSuccess, errorMsg)
    constructor(validationError: ValidationError) : super(false, validationError)
}
