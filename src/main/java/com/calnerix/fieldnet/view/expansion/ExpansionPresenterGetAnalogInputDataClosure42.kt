/*
 * Opens an input dialog prefilled with auxVoltage's high warning and writes the submitted value
 * back into it.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.data.model.ExpansionFlow

internal class ExpansionPresenterGetAnalogInputDataClosure42(
    private val presenter: ExpansionPresenter,
    val auxVoltage: ExpansionFlow?
) : () -> Unit {
    override fun invoke() {
        presenter.view.apply {
            showInputActionDialog(
                highWarningString,
                auxVoltage?.highWarning
            ) { value ->
                auxVoltage?.highWarning = value
                // Runs even if auxVoltage is null, because the safe call skips only the assignment
                // above.
                presenter.updateExpansions()
            }
        }
    }
}
