/*
 * Positive button of the unapplied-changes dialog that SetupToolbarClickListener opens: leaving
 * goes through the activity's onBackPressed, the same path as the back key.
 */
package com.calnerix.fieldnet.view.vri.auto

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class SetupToolbarPositiveCallback(private val listener: SetupToolbarClickListener) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        listener.activity.onBackPressed()
    }
}
