/*
 * Input callback with an empty body; entered hold-time text is not handled here.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import com.afollestad.materialdialogs.MaterialDialog

internal object AdvancedPlanDetailActivityShowHoldTimeInputDialogDialogClosure : MaterialDialog.InputCallback {
    override fun onInput(dialog: MaterialDialog, input: CharSequence?) {
    }
}
