/*
 * Wraps a no-argument function stored as cancel, which fits it to a dialog's decline or negative
 * button.
 */
package com.calnerix.fieldnet.view.expansion

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class ExpansionActivityShowDestructiveActionDialogClosure3(private val cancel: () -> Unit)
    : MaterialDialog.SingleButtonCallback {
    /**
     * Each click runs cancel, with no return value.
     */
    override fun onClick(dialog: MaterialDialog, dialogAction: DialogAction) {
        cancel()
    }
}
