/*
 * Input callback for the serial number dialog that records each input in the shared reference and
 * enables confirmation only when the text matches the serial pattern.
 */
package com.calnerix.fieldnet.view.watch.pivot

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import java.util.concurrent.atomic.AtomicReference

import kotlin.text.Regex

internal class AddEquipmentActivityShowSerialNumberDialogClosure(val userInput: AtomicReference<String?>): MaterialDialog.InputCallback {

    override fun onInput(dialog: MaterialDialog, input: CharSequence?) {
        userInput.set(input.toString())
        // The full text must match, so for example "12345-6789" passes and "1234-56789" fails.
        val regex = Regex("^\\d{5}-\\d{4}")
        dialog.getActionButton(DialogAction.POSITIVE).isEnabled = regex.matches(input!!)
    }
}
