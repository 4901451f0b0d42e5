/*
 * Opens an input dialog for the auxiliary pressure sensor up limit, labelled "min" and prefilled
 * from the options, whose check lambda returns null for every input.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetAuxSystemPressureSwitchListClosure3(private val presenter: OptionsDetailModalPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.showInputDialog(
            OptionDisplayPropertyType.PRESSURE_SENSOR_PRESSURE_UP_LIMIT,
            presenter.options.auxiliaryPressureSensorPressureUpLimit?.toString(),
            "min",
            { null },
            { input ->
                presenter.options.auxiliaryPressureSensorPressureUpLimit = input.toDoubleOrNull()
                // Runs after the field is set, so the rebuilt list reads the new value, or none if
                // parsing failed.
                presenter.updateList()
            }
        )
    }
}
