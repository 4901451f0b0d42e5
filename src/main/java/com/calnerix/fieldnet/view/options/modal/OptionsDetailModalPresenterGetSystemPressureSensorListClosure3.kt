/*
 * Opens a PSI input dialog for the pressure sensor warning value, seeded from the stored value as
 * text, with a validator that accepts all input.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetSystemPressureSensorListClosure3(
    private val presenter: OptionsDetailModalPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.showInputDialog(
            OptionDisplayPropertyType.PRESSURE_SENSOR_WARNING,
            presenter.options.pressureSensorWarning?.toString(),
            "PSI",
            { null },
            { input ->
                presenter.options.pressureSensorWarning = input.toDoubleOrNull()
                // Runs after the store; text that is not a number, like "12a", was saved as null.
                presenter.updateList()
            }
        )
    }
}
