package com.calnerix.fieldnet.view.equipment.settings.series500700

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Dismisses the dialog when the button it is attached to is clicked.
 */
internal object EquipmentSettings500700ActivityShowDestructiveActionClosure2 : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, dialogAction: DialogAction) {
        dialog.dismiss()
    }
}
