/*
 * A single shared MaterialDialog button callback that dismisses whichever dialog it is attached to
 * when clicked.
 */
package com.calnerix.fieldnet.view.field.dashboard

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal object FieldDashboardActivityShowInputDialogClosure2: MaterialDialog.SingleButtonCallback {
  
	override fun onClick(dialog: MaterialDialog, which: DialogAction) {
		dialog.dismiss()
	}
}
