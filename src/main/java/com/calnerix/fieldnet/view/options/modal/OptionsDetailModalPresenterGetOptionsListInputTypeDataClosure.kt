/*
 * When invoked, shows the presenter's selection dialog over inputList and passes this instance to
 * a second closure that receives the choice.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetOptionsListInputTypeDataClosure(
    val presenter: OptionsDetailModalPresenter,
    val inputList: List<OptionDisplayPropertyType>
) : () -> Unit {
    override fun invoke() {
        presenter.view.showSelectionDialog(
            inputList,
            OptionsDetailModalPresenterGetOptionsListInputTypeDataClosure1x1(this)
        )
    }
}
