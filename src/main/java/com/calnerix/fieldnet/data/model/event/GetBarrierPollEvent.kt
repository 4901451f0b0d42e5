/*
 * Wraps the outcome of polling barrier status as an ErrorEvent: either a failure with a
 * ValidationError or message, or a success holding a RemoteStatus.
 */
package com.calnerix.fieldnet.data.model.event

import com.calnerix.fieldnet.data.model.RemoteStatus
import com.allelor.module_commons.utils.validation.ErrorEvent
import com.allelor.module_commons.utils.validation.ValidationError

class GetBarrierPollEvent : ErrorEvent {
    var remoteStatus: RemoteStatus? = null

    constructor(validationError: ValidationError) : super(false, validationError)

    constructor(isSuccess: Boolean, errorMsg: String) : super(isSuccess, errorMsg)

    /**
     * Passes true even when remoteStatus is null, while both error constructors leave remoteStatus
     * null.
     */
    constructor(remoteStatus: RemoteStatus?) : super(true) {
        this.remoteStatus = remoteStatus
    }
}
