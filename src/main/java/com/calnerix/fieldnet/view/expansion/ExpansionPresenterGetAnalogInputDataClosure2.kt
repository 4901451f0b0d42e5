/*
 * Gives showInputActionDialog the view's high-warning label and the flow's current highWarning;
 * its callback stores the entered value and refreshes the expansions.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.data.model.ExpansionFlow

internal class ExpansionPresenterGetAnalogInputDataClosure2 (
    private val presenter: ExpansionPresenter,
    private val systemFlow: ExpansionFlow?
) : (() -> Unit) {
    override fun invoke() {
        presenter.view.showInputActionDialog(
            presenter.view.highWarningString,
            systemFlow?.highWarning
        ){
            // If systemFlow is null the write is skipped, but updateExpansions still runs.
            systemFlow?.highWarning = it
            presenter.updateExpansions()
        }
    }
}
