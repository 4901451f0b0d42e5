/*
 * A dismiss listener that calls dismiss again on the dialog being dismissed.
 */
package com.calnerix.fieldnet.view.plan.detail.sectional

import android.content.DialogInterface

internal object SectionalPlansDetailActivityShowSetSameAsForwardDialogClosure2 : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }
}
