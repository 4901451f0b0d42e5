/*
 * Opens an input dialog prefilled with the custom analog input's low warning and writes the
 * submitted value back into it.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.data.model.ExpansionCustomAnalog

internal class ExpansionPresenterGetAnalogInputDataClosure9(
    private val presenter: ExpansionPresenter,
    val custom: ExpansionCustomAnalog?
) : () -> Unit {
    override fun invoke() {
        presenter.view.apply {
            showInputActionDialog(
                lowWarningString,
                custom?.lowWarning
            ) { value ->
                custom?.lowWarning = value
                // Runs even if custom is null, because the safe call skips only the assignment
                // above.
                presenter.updateExpansions()
            }
        }
    }
}
