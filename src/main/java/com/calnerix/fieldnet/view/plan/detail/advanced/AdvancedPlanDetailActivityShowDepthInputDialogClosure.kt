/*
 * Input callback that passes the dialog's entered text to onDepthSet as a String, with no parsing
 * or checks here.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import com.afollestad.materialdialogs.MaterialDialog

internal class AdvancedPlanDetailActivityShowDepthInputDialogClosure(private val onDepthSet: (String) -> Unit) : MaterialDialog.InputCallback {
    override fun onInput(dialog: MaterialDialog, input: CharSequence) {
        onDepthSet(input.toString())
    }
}
