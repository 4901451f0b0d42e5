/*
 * Opens a "day(s)" input dialog for the rainfall shutdown time, seeded from the stored value, with
 * verifyPositiveDouble as validator and the submitted text parsed and stored.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetRainbucketListClosure3(
    private val presenter: OptionsDetailModalPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.showInputDialog(
            OptionDisplayPropertyType.RAINFALL_SHUTDOWN_TIME,
            presenter.options.rainfallShutdownTime?.toString(),
            "day(s)",
            presenter::verifyPositiveDouble,
            { input ->
                presenter.options.rainfallShutdownTime = input.toDoubleOrNull()
                // Follows the store, so "2.5" was saved as 2.5 while "two" was saved as null.
                presenter.updateList()
            }
        )
    }
}
