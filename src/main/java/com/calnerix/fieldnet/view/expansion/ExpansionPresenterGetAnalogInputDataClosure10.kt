/*
 * Passes the view's high-warning label and the custom analog's current highWarning to
 * showInputActionDialog; the callback saves the entered value and refreshes the expansions.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.data.model.ExpansionCustomAnalog

internal class ExpansionPresenterGetAnalogInputDataClosure10 (
    private val presenter: ExpansionPresenter,
    private val custom: ExpansionCustomAnalog?
) : (() -> Unit) {

    override fun invoke() {
        presenter.view.showInputActionDialog(
            presenter.view.highWarningString,
            custom?.highWarning
        ){
            // When custom is null the write is skipped, but updateExpansions still runs.
            custom?.highWarning = it
            presenter.updateExpansions()
        }
    }
}
