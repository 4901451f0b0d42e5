/*
 * A data class whose secondary constructors all delegate to the primary one, which hands success
 * and message to ErrorEvent and includes profile in equality.
 */
package com.calnerix.fieldnet.data.model.event

import com.calnerix.fieldnet.data.model.Profile
import com.allelor.module_commons.utils.validation.ErrorEvent
import com.allelor.module_commons.utils.validation.ValidationError

data class ProfileEvent(val profile: Profile?, val success: Boolean, val message: String?) : ErrorEvent(success, message) {
    constructor(profile: Profile?) : this(profile, true, null)
    constructor(success: Boolean, message: String?) : this(null, success, message)
    /**
     * Keeps only the error's message, not the ValidationError itself.
     */
    constructor(validationError: ValidationError) : this(null, false, validationError.message)
}
