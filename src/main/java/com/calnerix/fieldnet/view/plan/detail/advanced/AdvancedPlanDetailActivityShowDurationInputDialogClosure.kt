/*
 * Input callback forwarding the entered text unchanged, as a String, to onTimeSet; any conversion
 * is up to the receiver.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import com.afollestad.materialdialogs.MaterialDialog

internal class AdvancedPlanDetailActivityShowDurationInputDialogClosure(private val onTimeSet: (String) -> Unit) : MaterialDialog.InputCallback {
    override fun onInput(dialog: MaterialDialog, input: CharSequence) {
        onTimeSet(input.toString())
    }
}
