package com.calnerix.fieldnet.view.options.modal

// Input validator that never reports a warning.
internal object OptionsDetailModalPresenterSetPressureSwitchActionClosure : (String) -> Nothing? {
    override fun invoke(it: String): Nothing? = null
}
