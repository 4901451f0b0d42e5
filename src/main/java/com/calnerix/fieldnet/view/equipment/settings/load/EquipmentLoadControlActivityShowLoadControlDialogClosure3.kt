/*
 * Dismiss listener that calls dismiss again on whichever dialog reports being dismissed.
 */
package com.calnerix.fieldnet.view.equipment.settings.load

import android.content.DialogInterface

/** Dismisses the load control dialog. */
internal object EquipmentLoadControlActivityShowLoadControlDialogClosure3 : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        di.dismiss()
    }
}
