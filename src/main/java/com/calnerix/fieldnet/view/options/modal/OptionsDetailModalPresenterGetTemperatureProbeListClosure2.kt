/*
 * Edits the temperature recovery time, labelled in minutes, through an input dialog whose
 * validator always returns null.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetTemperatureProbeListClosure2(private val presenter: OptionsDetailModalPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.showInputDialog(
            OptionDisplayPropertyType.TEMPERATURE_RECOVERY_TIME,
            presenter.options.temperatureRecoveryTime?.toString(),
            "min",
            { null },
            { value -> presenter.options.temperatureRecoveryTime = value.toDoubleOrNull()
                // Entering "15" stores 15.0, while text that is not a number stores null before
                // this call.
                presenter.updateList()
            })
    }
}
