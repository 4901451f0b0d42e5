/*
 * Opens an input dialog in minutes for the auxiliary sensor's pressure-up limit, prefilled when
 * set; it passes OptionsDetailModalPresenterGetSystemPressureSensorListClosure4x1 where the other
 * auxiliary entries pass a null-returning lambda, and unparsable text stores null.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetAuxSystemPressureSensorListClosure4(private val presenter: OptionsDetailModalPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.showInputDialog(
            OptionDisplayPropertyType.PRESSURE_SENSOR_PRESSURE_UP_LIMIT,
            presenter.options.auxiliaryPressureSensorPressureUpLimit?.toString(),
            "min",
            OptionsDetailModalPresenterGetSystemPressureSensorListClosure4x1,
            { value -> presenter.options.auxiliaryPressureSensorPressureUpLimit = value.toDoubleOrNull()
                presenter.updateList()
            })
    }
}
