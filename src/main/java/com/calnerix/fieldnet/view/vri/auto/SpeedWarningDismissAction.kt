/*
 * A dialog callback that only dismisses the speed warning dialog it receives.
 */
package com.calnerix.fieldnet.view.vri.auto

import android.content.DialogInterface

internal object SpeedWarningDismissAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
