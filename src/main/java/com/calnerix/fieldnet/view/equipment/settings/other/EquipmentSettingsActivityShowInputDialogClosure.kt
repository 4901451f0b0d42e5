package com.calnerix.fieldnet.view.equipment.settings.other

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Used to retrieve user input from an input dialog.
 *
 * @property inputFunction The function to call given the user's input.
 *
 */
internal class EquipmentSettingsActivityShowInputDialogClosure(
        private val inputFunction: (String) -> Unit
) : MaterialDialog.InputCallback {
    override fun onInput(dialog: MaterialDialog, input: CharSequence) {
        inputFunction(input.toString())
    }
}
