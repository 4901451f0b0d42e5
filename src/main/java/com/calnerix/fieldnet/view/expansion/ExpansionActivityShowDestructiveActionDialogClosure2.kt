/*
 * Wraps a no-argument function as a MaterialDialog button callback, with the same body as the
 * first closure class.
 */
package com.calnerix.fieldnet.view.expansion

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class ExpansionActivityShowDestructiveActionDialogClosure2(private val action: () -> Unit)
    : MaterialDialog.SingleButtonCallback {
    /**
     * Each click runs action, whichever dialog or button fired.
     */
    override fun onClick(dialog: MaterialDialog, dialogAction: DialogAction) {
        action()
    }
}
