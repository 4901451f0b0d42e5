/*
 * Opens an input dialog for the auxiliary pressure switch target pressure in PSI, prefilled with
 * the current value, and saves the answer.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetAuxSystemPressureSwitchListClosure2(private val presenter: OptionsDetailModalPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.showInputDialog(
            OptionDisplayPropertyType.PRESSURE_SWITCH_TARGET_PRESSURE,
            presenter.options.auxiliaryPressureSwitchTargetPressure?.toString(),
            "PSI",
            { null },
            { input ->
                presenter.options.auxiliaryPressureSwitchTargetPressure = input.toDoubleOrNull()
                presenter.updateList()
            }
        )
    }
}
