/*
 * Shows a selection dialog of every pressure sensor type's display name; the picked index goes
 * through pressureInputMapper and fromValue into the auxiliary sensor type, then updateList
 * refreshes the list.
 */
package com.calnerix.fieldnet.view.options.modal

import com.calnerix.fieldnet.data.model.Options

internal class OptionsDetailModalPresenterGetAuxSystemPressureSensorListClosure(
    private val presenter: OptionsDetailModalPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.showSelectionDialog(
            Options.PressureSensorType.values().map { it.displayType() },
            { i: Int ->
                presenter.options.auxiliaryPressureSensorType =
                    Options.PressureSensorType.fromValue(presenter.pressureInputMapper(i))
                presenter.updateList()
            }
        )
    }
}
