/*
 * Row data: a display property type, another such type as its value, extra text and a nullable
 * action.
 */
package com.calnerix.fieldnet.view.custom.settings500700

import com.calnerix.fieldnet.view.equipment.settings.series500700.Settings500700DisplayPropertyType

data class SettingsTypePropertyData(
    var type: Settings500700DisplayPropertyType,
    var value: Settings500700DisplayPropertyType,
    var extraValue: String,
    var action: (() -> Unit)?
)
