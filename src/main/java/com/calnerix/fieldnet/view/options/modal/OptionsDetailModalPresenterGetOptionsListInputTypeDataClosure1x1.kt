/*
 * Handles a chosen index by setting the input type from it, then refreshing the presenter's list.
 */
package com.calnerix.fieldnet.view.options.modal

internal class OptionsDetailModalPresenterGetOptionsListInputTypeDataClosure1x1(private val owner: OptionsDetailModalPresenterGetOptionsListInputTypeDataClosure) : (Int) -> Unit {
    override fun invoke(index: Int) {
        owner.presenter.setInputTypeFromIndex(index)
        owner.presenter.updateList()
    }
}
