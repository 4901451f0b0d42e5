/*
 * Reports a fetch of GPS settings: the constructor that takes settings always marks success, while
 * the other two build failures or results with only a message.
 */
package com.calnerix.fieldnet.data.model.event.GPSSettingsEvents

import com.calnerix.fieldnet.data.model.equipment.GPSSettings
import com.allelor.module_commons.utils.validation.ErrorEvent
import com.allelor.module_commons.utils.validation.ValidationError

class GetGPSSettingsEvent : ErrorEvent {
    var gpsSettings: GPSSettings? = null

    constructor(gpsSettings: GPSSettings?) : super(true) {
        this.gpsSettings = gpsSettings
    }

    constructor(isSuccess: Boolean, errorMsg: String)  : super(isSuccess, errorMsg)
    /**
     * Passes the whole ValidationError up, with success forced to false.
     */
    constructor(validationError: ValidationError) : super(false, validationError)
}
