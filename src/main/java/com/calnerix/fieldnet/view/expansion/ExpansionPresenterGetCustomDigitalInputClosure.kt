/*
 * Opens an input dialog prefilled with the custom digital input's low warning and stores the
 * submitted value on it.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.data.model.ExpansionCustomDigital

internal class ExpansionPresenterGetCustomDigitalInputClosure(
    private val presenter: ExpansionPresenter,
    val input: ExpansionCustomDigital
) : () -> Unit {
    override fun invoke() {
        presenter.view.apply {
            showInputActionDialog(
                lowWarningString,
                input.lowWarning
            ) { value ->
                input.lowWarning = value
                // Always runs after the store, so the view reflects the changed warning on the
                // input.
                presenter.updateExpansions()
            }
        }
    }
}
