/*
 * Opens a PSI input dialog prefilled with the auxiliary sensor's warning pressure, empty when
 * unset; text that does not parse as a number stores null, and updateList then refreshes the list.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetAuxSystemPressureSensorListClosure3(
    private val presenter: OptionsDetailModalPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.showInputDialog(
            OptionDisplayPropertyType.PRESSURE_SENSOR_WARNING,
            presenter.options.auxiliaryPressureSensorWarning?.toString(),
            "PSI",
            { null },
            { input ->
                presenter.options.auxiliaryPressureSensorWarning = input.toDoubleOrNull()
                presenter.updateList()
            }
        )
    }
}
