/*
 * Passes a dialog's input to a rate callback as text trimmed of surrounding whitespace; it neither
 * parses the value nor closes the dialog.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import com.afollestad.materialdialogs.MaterialDialog

internal class AdvancedPlanDetailActivityShowRateInputDialogClosure(private val onRateSet: (String) -> Unit) : MaterialDialog.InputCallback {
    override fun onInput(dialog: MaterialDialog, sequence: CharSequence) {
        onRateSet(sequence.toString().trim())
    }
}
