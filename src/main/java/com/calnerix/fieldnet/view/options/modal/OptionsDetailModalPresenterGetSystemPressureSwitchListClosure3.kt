/*
 * Opens an input dialog for the pressure sensor up limit with a validator that always returns
 * null, so any text reaches the save callback.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetSystemPressureSwitchListClosure3(private val presenter: OptionsDetailModalPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.showInputDialog(
            OptionDisplayPropertyType.PRESSURE_SENSOR_PRESSURE_UP_LIMIT,
            presenter.options.pressureSensorPressureUpLimit?.toString(),
            "min",
            { null },
            { value -> presenter.options.pressureSensorPressureUpLimit = value.toDoubleOrNull()
                // Saving "7.5" stores 7.5, while blank text stores null.
                presenter.updateList()
            })
    }
}
