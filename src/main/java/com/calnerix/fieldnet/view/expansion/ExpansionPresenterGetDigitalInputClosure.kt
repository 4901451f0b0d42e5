/*
 * Opens an input dialog, titled with the low warning string and prefilled with systemFlow's low
 * alert, and stores the submitted value back.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.data.model.ExpansionSystemFlowDigital

internal class ExpansionPresenterGetDigitalInputClosure(
    val presenter: ExpansionPresenter,
    private val systemFlow: ExpansionSystemFlowDigital?
) : () -> Unit {
    override fun invoke() {
        presenter.view.apply {
            showInputActionDialog(
                lowWarningString,
                systemFlow?.lowAlert
            ) { value ->
                systemFlow?.lowAlert = value
                // Runs even if systemFlow is null, because the safe call skips only the assignment
                // above.
                presenter.updateExpansions()
            }
        }
    }
}
