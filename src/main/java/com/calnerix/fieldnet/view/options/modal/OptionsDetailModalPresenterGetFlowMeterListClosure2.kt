/*
 * Opens the flowmeter low alert dialog in gpm, prefilled from the options, with a check lambda
 * that returns null for every input.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetFlowMeterListClosure2(private val presenter: OptionsDetailModalPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.showInputDialog(
            OptionDisplayPropertyType.FLOWMETER_LOW_ALERT,
            presenter.options.flowmeterLowAlert?.toString(),
            "gpm",
            { null },
            { input ->
                presenter.options.flowmeterLowAlert = input.toDoubleOrNull()
                presenter.updateList()
            }
        )
    }
}
