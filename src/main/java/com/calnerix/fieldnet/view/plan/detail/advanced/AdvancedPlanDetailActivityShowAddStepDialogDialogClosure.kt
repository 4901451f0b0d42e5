/*
 * Button callback that, whichever DialogAction fired, forwards the AddStepDialogView's selected
 * step and position to addStep.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.view.custom.plan.AddStepDialogView

internal class AdvancedPlanDetailActivityShowAddStepDialogDialogClosure(private val addStep: (step: Any, position: Int) -> Unit,
                                     private val view: AddStepDialogView) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        // Both values are read at click time, so they reflect the view's latest selection.
        addStep(view.selectedStep, view.position)
    }
}
