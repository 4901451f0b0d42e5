/*
 * Opens an input dialog, titled with the low warning string and prefilled with auxFlow's low
 * alert, and stores the submitted value back.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.data.model.ExpansionAuxFlowDigital

internal class ExpansionPresenterGetDigitalInputClosure5(
    val presenter: ExpansionPresenter,
    val auxFlow: ExpansionAuxFlowDigital?
) : () -> Unit {
    override fun invoke() {
        presenter.view.apply {
            showInputActionDialog(
                lowWarningString,
                auxFlow?.lowAlert
            ) { value ->
                auxFlow?.lowAlert = value
                // Runs even if auxFlow is null; only the assignment above is skipped.
                presenter.updateExpansions()
            }
        }
    }
}
