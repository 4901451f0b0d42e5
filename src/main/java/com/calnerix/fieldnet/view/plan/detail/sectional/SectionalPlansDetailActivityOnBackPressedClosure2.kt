/*
 * A single shared dialog button callback that dismisses the clicked dialog and ignores which
 * button was pressed.
 */
package com.calnerix.fieldnet.view.plan.detail.sectional

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal object SectionalPlansDetailActivityOnBackPressedClosure2 : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
    }
}
