/*
 * Writes a received value to action.auxFlow's highAlert, then has the presenter refresh its
 * expansions.
 */
package com.calnerix.fieldnet.view.expansion

internal class ExpansionPresenterGetDigitalInputClosure6x1(private val action: DigitalInputAction) : (Double?) -> Unit {
    override fun invoke(value: Double?) {
        action.auxFlow?.highAlert = value
        action.presenter.updateExpansions()
    }
}
