/*
 * Adapts a Kotlin (String) -> Unit function to MaterialDialog's input callback, so dialog text
 * reaches it as a String.
 */
package com.calnerix.fieldnet.view.equipment.settings.series500700

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Passes the dialog's text input to [inputFunction].
 */
internal class EquipmentSettings500700ActivityShowInputDialogClosure(private val inputFunction: (String) -> Unit) :
        MaterialDialog.InputCallback {

    /**
     * Converts the CharSequence with toString before forwarding it.
     */
    override fun onInput(dialog: MaterialDialog, text: CharSequence) {
        inputFunction.invoke(text.toString())
    }
}
