package com.calnerix.fieldnet.view.custom.options

import com.calnerix.fieldnet.view.options.modal.OptionDisplayPropertyType

/**
 * Row data whose value is raw text; OptionsPropertyView shows a null value as "--".
 */
data class OptionsValuePropertyData(
    var type: OptionDisplayPropertyType,
    var value: String?,
    var extraValue: String,
    var action: (() -> Unit)?
)
