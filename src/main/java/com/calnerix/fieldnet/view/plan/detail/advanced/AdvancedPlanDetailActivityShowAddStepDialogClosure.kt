/*
 * Function object that, when invoked, enables the captured MaterialDialog's positive action
 * button; nothing here disables it again.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class AdvancedPlanDetailActivityShowAddStepDialogClosure(private val dialog: MaterialDialog) : () -> Unit {
    override fun invoke() {
        dialog.run {
            getActionButton(DialogAction.POSITIVE).isEnabled = true
        }
    }
}
