package com.calnerix.fieldnet.view.custom.options

import com.calnerix.fieldnet.view.options.modal.OptionDisplayPropertyType

/**
 * Row data whose value is another option type, so OptionsPropertyView looks up display text for
 * both title and value.
 */
data class OptionsTypePropertyData(
    var type: OptionDisplayPropertyType,
    var value: OptionDisplayPropertyType,
    var extraValue: String,
    var action: (() -> Unit)?
)
