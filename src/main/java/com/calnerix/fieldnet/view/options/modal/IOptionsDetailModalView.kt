/*
 * Contract for the options detail modal's view: title, list items, and input or selection dialogs
 * that return choices through callbacks.
 */
package com.calnerix.fieldnet.view.options.modal

import com.calnerix.fieldnet.view.IBaseView

interface IOptionsDetailModalView : IBaseView {
    fun bindTitle(input: OptionDisplayPropertyType)
    fun setDataItems(items: List<Any>)
    fun showInputDialog(type: OptionDisplayPropertyType, currentValue: String?, unit: String, validator: (String) -> OptionsDisplayWarningMessage?, newValue: (String) -> Unit)
    fun showSelectionDialog(types: List<OptionDisplayPropertyType>, newValue: (Int) -> Unit)

}
