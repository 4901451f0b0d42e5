/*
 * Opens the flowmeter K factor input dialog, unitless and prefilled from the options, with a range
 * check before the parsed value is saved and the list refreshed.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetFlowMeterListClosure(private val presenter: OptionsDetailModalPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.showInputDialog(
            OptionDisplayPropertyType.FLOWMETER_K_FACTOR,
            presenter.options.flowmeterKFactor?.toString(),
            "",
            { input ->
                // Warns unless the input is a number between 0.01 and 24
                val kFactor = input.toDoubleOrNull()
                        ?.takeIf { it >= 0.01 && it <= 24 }
                // Bounds are inclusive: 24 passes, while 24.5 and unparsable text both give the
                // warning.
                if (kFactor == null) OptionsDisplayWarningMessage.K_FACTOR else null
            },
            { input ->
                presenter.options.flowmeterKFactor = input.toDoubleOrNull()
                presenter.updateList()
            }
        )
    }
}
