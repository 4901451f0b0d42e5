/*
 * Opens a PSI input dialog prefilled with the auxiliary sensor's shutdown pressure, empty when
 * unset; text that does not parse as a number stores null, and updateList then refreshes the list.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetAuxSystemPressureSensorListClosure2(
    private val presenter: OptionsDetailModalPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.showInputDialog(
            OptionDisplayPropertyType.PRESSURE_SENSOR_SHUTDOWN,
            presenter.options.auxiliaryPressureSensorShutdown?.toString(),
            "PSI",
            { null },
            { input ->
                presenter.options.auxiliaryPressureSensorShutdown = input.toDoubleOrNull()
                presenter.updateList()
            }
        )
    }
}
