/*
 * Forwards a MaterialDialog input to a position callback as a plain string, without parsing the
 * text or dismissing the dialog.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import com.afollestad.materialdialogs.MaterialDialog

internal class AdvancedPlanDetailActivityShowPositionInputDialogDialogClosure(private val onPositionSet: (String) -> Unit) : MaterialDialog.InputCallback {
    override fun onInput(dialog: MaterialDialog, sequence: CharSequence) {
        onPositionSet(sequence.toString())
    }
}
