package com.calnerix.fieldnet.view.equipment.settings.series500700

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

import java.util.TimeZone

/**
 * Passes the time zone id at the selected index of [TimeZone.getAvailableIDs] to function.
 */
internal class EquipmentSettings500700ActivityShowTimeZoneSelectionDialogClosure(
        private val selectionFunction: (String) -> Unit) : MaterialDialog.ListCallback {
    override fun onSelection(dialog: MaterialDialog?,
                             itemView: View?,
                             which: Int,
                             text: CharSequence?) {
        selectionFunction.invoke(TimeZone.getAvailableIDs()[which])
    }
}
