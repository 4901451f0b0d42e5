/*
 * Singleton button callback that only dismisses its dialog, ignoring which action was pressed.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal object AdvancedPlanDetailActivityShowGoToStepInputDialogDialogClosure3 : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
    }
}
