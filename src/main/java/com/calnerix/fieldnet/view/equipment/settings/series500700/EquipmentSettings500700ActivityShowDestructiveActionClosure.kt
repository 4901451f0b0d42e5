package com.calnerix.fieldnet.view.equipment.settings.series500700

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Invokes an action when the button it is attached to is clicked.
 */
internal class EquipmentSettings500700ActivityShowDestructiveActionClosure(private val action: () -> Unit) :
        MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, dialogAction: DialogAction) {
        action()
    }
}
