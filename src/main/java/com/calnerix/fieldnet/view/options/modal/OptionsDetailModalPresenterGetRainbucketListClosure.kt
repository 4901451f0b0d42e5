/*
 * Opens an inch input dialog for the rain bucket resolution, seeded with the stored value as text
 * (null when unset); its validator lambda rejects nothing.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetRainbucketListClosure(
    private val presenter: OptionsDetailModalPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.showInputDialog(
            OptionDisplayPropertyType.RAINBUCKET_RESOLUTION,
            presenter.options.rainbucketResolution?.toString(),
            "in",
            { null },
            { input ->
                presenter.options.rainbucketResolution = input.toDoubleOrNull()
                // Runs after the store, where non-numeric text such as "abc" was saved as null.
                presenter.updateList()
            }
        )
    }
}
