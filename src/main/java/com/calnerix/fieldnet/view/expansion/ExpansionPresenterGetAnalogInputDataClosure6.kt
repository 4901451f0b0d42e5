/*
 * Opens an input dialog prefilled with auxFlow's high warning and writes the submitted value back
 * into it.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.data.model.ExpansionFlow

internal class ExpansionPresenterGetAnalogInputDataClosure6(
    private val presenter: ExpansionPresenter,
    val auxFlow: ExpansionFlow?
) : () -> Unit {
    override fun invoke() {
        presenter.view.apply {
            showInputActionDialog(
                highWarningString,
                auxFlow?.highWarning
            ) { value ->
                auxFlow?.highWarning = value
                // Runs even if auxFlow is null, because the safe call skips only the assignment
                // above.
                presenter.updateExpansions()
            }
        }
    }
}
