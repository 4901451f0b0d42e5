/*
 * Opens an input dialog for the pressure switch target pressure in PSI, prefilled with the current
 * value, with a validator that accepts any text.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetSystemPressureSwitchListClosure2(private val presenter: OptionsDetailModalPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.showInputDialog(
            OptionDisplayPropertyType.PRESSURE_SWITCH_TARGET_PRESSURE,
            presenter.options.pressureSwitchTargetPressure?.toString(),
            "PSI",
            { null },
            { value ->
                presenter.options.pressureSwitchTargetPressure = value.toDoubleOrNull()
                // Runs after the store, so an entry such as "12x" has already become null here.
                presenter.updateList()
            })
    }
}
