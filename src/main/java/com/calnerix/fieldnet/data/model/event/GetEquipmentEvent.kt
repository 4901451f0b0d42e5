/*
 * Wraps the outcome of fetching Equipment as an ErrorEvent: either a failure with a
 * ValidationError or message, or a success holding the Equipment.
 */
package com.calnerix.fieldnet.data.model.event

import com.calnerix.fieldnet.data.model.equipment.Equipment
import com.allelor.module_commons.utils.validation.ErrorEvent
import com.allelor.module_commons.utils.validation.ValidationError

class GetEquipmentEvent : ErrorEvent {
    var equipment: Equipment? = null

    constructor(validationError: ValidationError) : super(false, validationError)

    constructor(isSuccess: Boolean, errorMsg: String) : super(isSuccess, errorMsg)

    /**
     * Passes true even when equipment is null, while both error constructors leave equipment null.
     */
    constructor(equipment: Equipment?): super(true) {
        this.equipment = equipment
    }
}
