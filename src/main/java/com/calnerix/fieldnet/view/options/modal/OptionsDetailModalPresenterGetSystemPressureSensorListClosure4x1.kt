package com.calnerix.fieldnet.view.options.modal

// Validator that accepts any input.
internal object OptionsDetailModalPresenterGetSystemPressureSensorListClosure4x1 : (String) -> Nothing? {
    override fun invoke(it: String): Nothing? = null
}
