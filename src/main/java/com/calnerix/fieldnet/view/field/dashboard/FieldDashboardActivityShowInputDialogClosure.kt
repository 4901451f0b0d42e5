/*
 * Adapts a String callback to MaterialDialog.InputCallback by converting the entered text to a
 * String; a null sequence throws.
 */
package com.calnerix.fieldnet.view.field.dashboard

import com.afollestad.materialdialogs.MaterialDialog

internal class FieldDashboardActivityShowInputDialogClosure(
    private val function: (String) -> Unit
) : MaterialDialog.InputCallback {
    override fun onInput(dialog: MaterialDialog, sequence: CharSequence?) {
        return function(sequence!!.toString())
    }
}
