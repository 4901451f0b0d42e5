/*
 * Wraps a no-argument action as a MaterialDialog button callback that runs it on every click and
 * ignores which button was pressed.
 */
package com.calnerix.fieldnet.view.barrier.series700

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class Barriers700ActivityShowDestructiveActionDialogClosure(private val action: () -> Unit) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        action()
    }
}
