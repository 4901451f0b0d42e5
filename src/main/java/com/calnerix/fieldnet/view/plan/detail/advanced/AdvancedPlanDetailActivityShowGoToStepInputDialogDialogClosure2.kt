/*
 * Button callback that parses the dialog's input field as an integer, passes it to onStepSet, then
 * dismisses the dialog.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class AdvancedPlanDetailActivityShowGoToStepInputDialogDialogClosure2(private val onStepSet: (Int) -> Unit)
    : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        // Non-numeric text, or a missing field (which gives "null"), makes toInt throw before
        // onStepSet or dismiss runs.
        val step = dialog.inputEditText?.text.toString().toInt()
        onStepSet(step)
        dialog.dismiss()
    }
}
