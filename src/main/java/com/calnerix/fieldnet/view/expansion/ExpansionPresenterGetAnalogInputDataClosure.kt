/*
 * Hands the view's low-warning label and the flow's current lowWarning to showInputActionDialog;
 * its callback stores the result and refreshes the expansions.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.data.model.ExpansionFlow

internal class ExpansionPresenterGetAnalogInputDataClosure (
    private val presenter: ExpansionPresenter,
    private val systemFlow: ExpansionFlow?
) : (() -> Unit) {

    override fun invoke() {
        presenter.view.showInputActionDialog(
            presenter.view.lowWarningString,
            systemFlow?.lowWarning
        ){
            // A null flow skips the write, yet updateExpansions still runs.
            systemFlow?.lowWarning = it
            presenter.updateExpansions()
        }
    }
}
