/*
 * Singleton button callback that only dismisses the dialog, regardless of which DialogAction
 * triggered it.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal object AdvancedPlanDetailActivityShowDurationInputDialogClosure2 : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        dialog.dismiss()
    }
}
