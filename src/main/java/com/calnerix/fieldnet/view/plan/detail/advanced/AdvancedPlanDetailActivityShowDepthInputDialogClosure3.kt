/*
 * Singleton function object that dismisses whatever DialogInterface it is given.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import android.content.DialogInterface

internal object AdvancedPlanDetailActivityShowDepthInputDialogClosure3 : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
