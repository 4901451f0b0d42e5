/*
 * A dismiss listener that calls dismiss again on the dialog being dismissed.
 */
package com.calnerix.fieldnet.view.plan.detail.sectional

import android.content.DialogInterface

internal object SectionalPlansDetailActivityCancelChangesClosure3 : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }
}
