/*
 * A button callback that parses the dialog's input text and hands the result to action.
 */
package com.calnerix.fieldnet.view.expansion

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import kotlin.text.toDoubleOrNull

internal class ExpansionActivityShowInputActionDialogClosure2(private val action: (Double?) -> Unit)
    : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, dialogAction: DialogAction) {
        // "-2.5" gives -2.5, while empty or non-numeric text gives null. A missing field gives the
        // string "null", which also parses to null. action is still called with that null.
        val double = dialog.getInputEditText()?.getText().toString().toDoubleOrNull()
        action(double)
    }
}
