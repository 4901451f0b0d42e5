/*
 * Positive-button callback that sends the activity through onBackPressed, so confirming the
 * toolbar's leave dialog follows the back-key path.
 */
package com.calnerix.fieldnet.view.vri.auto

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class SetupToolbarNavigationDialogCallback(private val activity: VRIAutoPlansActivity) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        activity.onBackPressed()
    }
}
