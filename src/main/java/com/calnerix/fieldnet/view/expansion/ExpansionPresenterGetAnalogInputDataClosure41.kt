/*
 * Opens an input dialog prefilled with auxVoltage's low warning and writes the submitted value
 * back into it.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.data.model.ExpansionFlow

internal class ExpansionPresenterGetAnalogInputDataClosure41(
    val presenter: ExpansionPresenter,
    private val auxVoltage: ExpansionFlow?
) : (() -> Unit) {
    override fun invoke() {
        presenter.view.apply {
            showInputActionDialog(
                lowWarningString,
                auxVoltage?.lowWarning
            ) { value ->
                auxVoltage?.lowWarning = value
                // Runs even if auxVoltage is null, because the safe call skips only the assignment
                // above.
                presenter.updateExpansions()
            }
        }
    }
}
