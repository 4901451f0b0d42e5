/*
 * Lists every pressure switch type's display name for selection; the picked index goes straight to
 * fromValue, without a mapper, then setAuxPressureSwitchAction applies it and updateList
 * refreshes.
 */
package com.calnerix.fieldnet.view.options.modal

import com.calnerix.fieldnet.data.model.Options

internal class OptionsDetailModalPresenterGetAuxSystemPressureSwitchListClosure(private val presenter: OptionsDetailModalPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.showSelectionDialog(
            Options.PressureSwitchType.values().map { it.displayType() },
            {
                presenter.setAuxPressureSwitchAction(Options.PressureSwitchType.fromValue(it))
                presenter.updateList()
            })
    }
}
