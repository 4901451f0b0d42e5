/*
 * Opens an inch input dialog for the rainfall shutdown limit, validated by the presenter's
 * verifyPositiveDouble, and on submit stores the entry parsed to Double.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetRainbucketListClosure2(
    private val presenter: OptionsDetailModalPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.showInputDialog(
            OptionDisplayPropertyType.RAINFALL_SHUTDOWN_LIMIT,
            presenter.options.rainfallShutdownLimit?.toString(),
            "in",
            presenter::verifyPositiveDouble,
            { input ->
                presenter.options.rainfallShutdownLimit = input.toDoubleOrNull()
                // Reached after the store; text that cannot be parsed leaves the limit null.
                presenter.updateList()
            }
        )
    }
}
