/*
 * Opens the view's input dialog titled highWarningString, prefilled with auxFlow's highAlert or
 * null when auxFlow is null; ExpansionPresenterGetDigitalInputClosure6x1 receives the entered Double.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.data.model.ExpansionAuxFlowDigital

class DigitalInputAction constructor(val presenter: ExpansionPresenter,
                                     val auxFlow: ExpansionAuxFlowDigital?)
    : Function0<Unit> {
    override fun invoke() {
        presenter.view.showInputActionDialog(presenter.view.highWarningString, auxFlow?.highAlert,
                ExpansionPresenterGetDigitalInputClosure6x1(this))
    }
}
