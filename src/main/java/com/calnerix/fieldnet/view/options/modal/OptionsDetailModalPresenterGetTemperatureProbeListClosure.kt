/*
 * Edits the temperature shutdown value in ˚F through an input dialog, passing the presenter's
 * verifyPositiveDouble as the validator and storing the parsed Double.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetTemperatureProbeListClosure(private val presenter: OptionsDetailModalPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.showInputDialog(
            OptionDisplayPropertyType.TEMPERATURE_SHUTDOWN,
            presenter.options.temperatureShutdown?.toString(),
            "˚F",
            presenter::verifyPositiveDouble,
            { value ->
                presenter.options.temperatureShutdown = value.toDoubleOrNull()
                // Called only after the new value, or null for unparsable text, is stored.
                presenter.updateList()
            })
    }
}
