/*
 * Opens the flowmeter delay dialog in seconds, prefilled from the current delay; the answer is
 * parsed to a Double and saved.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetFlowMeterListClosure4(private val presenter: OptionsDetailModalPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.showInputDialog(
            OptionDisplayPropertyType.FLOWMETER_DELAY,
            presenter.options.flowmeterDelay?.toString(),
            "sec",
            { null },
            { input ->
                presenter.options.flowmeterDelay = input.toDoubleOrNull()
                presenter.updateList()
            }
        )
    }
}
