package com.calnerix.fieldnet.view.equipment.settings.other

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Passes a list dialog's selected option's text to a function and dismisses the dialog.
 *
 * @property inputFunction The function to call given the selection.
 *
 */
internal class EquipmentSettingsActivityShowListSelectionDialogClosure2(
        private val inputFunction: (String) -> Unit
) : MaterialDialog.ListCallback {
    override fun onSelection(dialog: MaterialDialog?, itemView: View?, position: Int, text: CharSequence?) {
        inputFunction(text as String)
        dialog!!.dismiss()
    }
}
