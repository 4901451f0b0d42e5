/*
 * Input callback that copies the dialog's current text into an AtomicReference shared with the
 * code that created it, so that code can read the latest value.
 */
package com.calnerix.fieldnet.view.watch.pivot

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import java.util.concurrent.atomic.AtomicReference

internal class AddEquipmentActivityShowPivotNameDialogClosure(val userInput: AtomicReference<String?>): MaterialDialog.InputCallback {

    override fun onInput(dialog: MaterialDialog, input: CharSequence?) {
        userInput.set(input.toString())
        // Null or empty input keeps the positive button disabled, so a blank name cannot be
        // confirmed.
        dialog.getActionButton(DialogAction.POSITIVE).isEnabled = input != null && input.isNotEmpty()
    }
}
