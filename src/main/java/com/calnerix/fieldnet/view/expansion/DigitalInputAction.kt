/*
 * Opens the view's input dialog titled highWarningString, prefilled with auxFlow's highAlert or
 * null when auxFlow is null; DigitalInputResultHandler receives the entered Double.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.data.model.ExpansionAuxFlowDigital

class DigitalInputAction constructor(private val presenter: ExpansionPresenter,
                                     private val auxFlow: ExpansionAuxFlowDigital?)
    : Function0<Unit> {
    override fun invoke() {
        presenter.view.showInputActionDialog(presenter.view.highWarningString, auxFlow?.highAlert,
                DigitalInputResultHandler(this))
    }
}
