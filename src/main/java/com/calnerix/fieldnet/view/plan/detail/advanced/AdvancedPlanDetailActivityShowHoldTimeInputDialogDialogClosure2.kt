/*
 * Button callback that passes the input field's text to onTimeSet without dismissing the dialog. A
 * missing field yields the string "null".
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class AdvancedPlanDetailActivityShowHoldTimeInputDialogDialogClosure2(private val onTimeSet: (String) -> Unit)
    : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        onTimeSet(dialog.inputEditText?.text.toString())
    }

}
