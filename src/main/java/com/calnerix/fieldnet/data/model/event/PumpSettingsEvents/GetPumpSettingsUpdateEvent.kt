/*
 * Carries updated pump settings on success, or an error message or validation error otherwise,
 * through ErrorEvent.
 */
package com.calnerix.fieldnet.data.model.event.PumpSettingsEvents

import com.calnerix.fieldnet.data.model.pump.PumpSettings
import com.allelor.module_commons.utils.validation.ErrorEvent
import com.allelor.module_commons.utils.validation.ValidationError

class GetPumpSettingsUpdateEvent : ErrorEvent {
    var pumpSettings: PumpSettings? = null

    constructor(pumpSettings: PumpSettings?) : super(true) {
        this.pumpSettings = pumpSettings
    }

    /**
     * The flag is forwarded unchanged, so this can build a success event that has a message; the
     * ValidationError constructor always passes false.
     */
    constructor(isSuccess: Boolean, errorMsg: String) : super(isSuccess, errorMsg)
    constructor(validationError: ValidationError) : super(false, validationError)
}
