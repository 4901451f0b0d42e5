/*
 * Opens the flowmeter high alert dialog in gpm, prefilled from the options, and saves the parsed
 * answer.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetFlowMeterListClosure3(private val presenter: OptionsDetailModalPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.showInputDialog(
            OptionDisplayPropertyType.FLOWMETER_HIGH_ALERT,
            presenter.options.flowmeterHighAlert?.toString(),
            "gpm",
            { null },
            { input ->
                presenter.options.flowmeterHighAlert = input.toDoubleOrNull()
                // Follows the assignment so the list reads the new value.
                presenter.updateList()
            }
        )
    }
}
