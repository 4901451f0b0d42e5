/*
 * Opens a PSI input dialog for the pressure sensor shutdown value, seeded from the stored value as
 * text, with a validator that accepts all input.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetSystemPressureSensorListClosure2(
    private val presenter: OptionsDetailModalPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.showInputDialog(
            OptionDisplayPropertyType.PRESSURE_SENSOR_SHUTDOWN,
            presenter.options.pressureSensorShutdown?.toString(),
            "PSI",
            { null },
            { input ->
                presenter.options.pressureSensorShutdown = input.toDoubleOrNull()
                // Runs after the store; text that is not a number, like "12a", was saved as null.
                presenter.updateList()
            }
        )
    }
}
