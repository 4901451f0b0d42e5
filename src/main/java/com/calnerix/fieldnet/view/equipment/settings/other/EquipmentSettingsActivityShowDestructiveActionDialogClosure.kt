package com.calnerix.fieldnet.view.equipment.settings.other

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Used to call a function after the destructive action dialog's button has been pressed.
 *
 * @property action The function to call.
 *
 */
internal class EquipmentSettingsActivityShowDestructiveActionDialogClosure(
        private val action: () -> Unit
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        action()
    }
}
