package com.calnerix.fieldnet.view.equipment.settings.series500700

import android.content.DialogInterface

/**
 * Dismisses the [android.content.DialogInterface] when it is invoked.
 */
internal object EquipmentSettings500700ActivityShowDestructiveActionClosure3 : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        di.dismiss()
    }
}
