/*
 * A shared function object that dismisses the DialogInterface it is given.
 */
package com.calnerix.fieldnet.view.field.dashboard

import android.content.DialogInterface

internal object FieldDashboardActivityShowInputDialogClosure3 : Function1<DialogInterface, Unit> {
  
	override operator fun invoke(dialog: DialogInterface) {
		dialog.dismiss()
	}
}
