/*
 * Opens an input dialog prefilled with the custom digital input's high warning and stores the
 * submitted value on it.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.data.model.ExpansionCustomDigital

internal class ExpansionPresenterGetCustomDigitalInputClosure2(
    private val presenter: ExpansionPresenter,
    val input: ExpansionCustomDigital
) : () -> Unit {
    override fun invoke() {
        presenter.view.apply {
            showInputActionDialog(
                highWarningString,
                input.highWarning
            ) { value ->
                input.highWarning = value
                // Always runs after the store, so the view reflects the changed warning on the
                // input.
                presenter.updateExpansions()
            }
        }
    }
}
