/*
 * Row data: a display property type with a string value, extra text and a nullable action.
 */
package com.calnerix.fieldnet.view.custom.settings500700

import com.calnerix.fieldnet.view.equipment.settings.series500700.Settings500700DisplayPropertyType

data class SettingsValuePropertyData(
    var type: Settings500700DisplayPropertyType,
    var value: String,
    var extraValue: String,
    var action: (() -> Unit)?
)
