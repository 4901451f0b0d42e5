/*
 * Singleton function from String to null that ignores its argument, so every call returns null.
 */
package com.calnerix.fieldnet.view.options.modal

internal object OptionsDetailModalPresenterSetPressureSwitchActionClosure3 : (String) -> Nothing? {
    override fun invoke(it: String): Nothing? = null
}
