/*
 * Runs the stored remove-step action when its dialog button is clicked; it does not dismiss the
 * dialog, so closing is left to the dialog itself.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class AdvancedPlanDetailActivityShowRemoveStepDialogClosure(private val removeStep: () -> Unit) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        removeStep()
    }
}
