/*
 * Delivers updated LoadManagement data, or the error that replaced it, as an ErrorEvent.
 */
package com.calnerix.fieldnet.data.model.event.equipment.load

import com.calnerix.fieldnet.data.model.equipment.load.LoadManagement
import com.allelor.module_commons.utils.validation.ErrorEvent
import com.allelor.module_commons.utils.validation.ValidationError

class GetLoadManagementUpdateEvent : ErrorEvent {
    var loadManagement: LoadManagement? = null

    /**
     * Sets the flag to true and stores loadManagement, which may be null; the other constructors
     * keep the field null, and the ValidationError one always passes false.
     */
    constructor(loadManagement: LoadManagement?) : super(true) {
        this.loadManagement = loadManagement
    }

    constructor(isSuccess: Boolean, errorMsg: String) : super(isSuccess, errorMsg)
    constructor(validationError: ValidationError) : super(false, validationError)
}
