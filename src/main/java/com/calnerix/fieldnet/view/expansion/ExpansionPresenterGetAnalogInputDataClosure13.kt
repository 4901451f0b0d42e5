/*
 * Gives showInputActionDialog the view's low-warning label and the custom analog's lowWarning; the
 * callback writes the entered value back and refreshes the expansions.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.data.model.ExpansionCustomAnalog

internal class ExpansionPresenterGetAnalogInputDataClosure13 (
    private val presenter: ExpansionPresenter,
    private val custom: ExpansionCustomAnalog?
) : (() -> Unit) {

    override fun invoke() {
        presenter.view.showInputActionDialog(
            presenter.view.lowWarningString,
            custom?.lowWarning
        ){
            // A null custom leaves nothing to write, though updateExpansions is still called.
            custom?.lowWarning = it
            presenter.updateExpansions()
        }
    }
}
