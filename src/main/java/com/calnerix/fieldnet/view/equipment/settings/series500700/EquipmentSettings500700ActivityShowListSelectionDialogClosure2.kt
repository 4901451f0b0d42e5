package com.calnerix.fieldnet.view.equipment.settings.series500700

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Selects an item from a list and passes the index to function.
 */
internal class EquipmentSettings500700ActivityShowListSelectionDialogClosure2(
        private val selectionFunction: (Int) -> Unit) : MaterialDialog.ListCallback {
    override fun onSelection(dialog: MaterialDialog?,
                             itemView: View?,
                             which: Int,
                             text: CharSequence?) {
        selectionFunction.invoke(which)
    }
}
