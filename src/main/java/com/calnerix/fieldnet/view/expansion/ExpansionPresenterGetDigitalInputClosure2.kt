/*
 * Opens an input dialog, titled with the high warning string and prefilled with systemFlow's high
 * alert, and stores the submitted value back.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.data.model.ExpansionSystemFlowDigital

internal class ExpansionPresenterGetDigitalInputClosure2(
    private val presenter: ExpansionPresenter,
    val systemFlow: ExpansionSystemFlowDigital?
) : () -> Unit {
    override fun invoke() {
        presenter.view.apply {
            showInputActionDialog(
                highWarningString,
                systemFlow?.highAlert
            ) { value ->
                systemFlow?.highAlert = value
                // Runs even if systemFlow is null, because the safe call skips only the assignment
                // above.
                presenter.updateExpansions()
            }
        }
    }
}
