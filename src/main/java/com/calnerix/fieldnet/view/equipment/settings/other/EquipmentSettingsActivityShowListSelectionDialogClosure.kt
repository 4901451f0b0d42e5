package com.calnerix.fieldnet.view.equipment.settings.other

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Allows the retrieval of a list dialog's selected option's position instead of its value.
 *
 * @property selectionFunction The function to call given the selection.
 *
 */
internal class EquipmentSettingsActivityShowListSelectionDialogClosure(
        private val selectionFunction: (Int) -> Unit
) : MaterialDialog.ListCallback {
    override fun onSelection(dialog: MaterialDialog?, itemView: View?, position: Int, text: CharSequence?) {
        selectionFunction(position)
    }
}
