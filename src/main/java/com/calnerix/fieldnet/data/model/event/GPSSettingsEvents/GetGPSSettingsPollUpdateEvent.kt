/*
 * Has the same shape as the poll event, but for a poll update: success carries a RemoteStatus, and
 * failure carries a message or a ValidationError instead.
 */
package com.calnerix.fieldnet.data.model.event.GPSSettingsEvents

import com.calnerix.fieldnet.data.model.RemoteStatus
import com.allelor.module_commons.utils.validation.ErrorEvent
import com.allelor.module_commons.utils.validation.ValidationError

class GetGPSSettingsPollUpdateEvent : ErrorEvent {
    var remoteStatus: RemoteStatus? = null

    constructor(remoteStatus: RemoteStatus?) : super(true) {
        this.remoteStatus = remoteStatus
    }

    /**
     * isSuccess is taken as given, so a success event without a status can be built here.
     */
    constructor(isSuccess: Boolean, errorMsg: String)  : super(isSuccess, errorMsg)
    constructor(validationError: ValidationError) : super(false, validationError)
}
