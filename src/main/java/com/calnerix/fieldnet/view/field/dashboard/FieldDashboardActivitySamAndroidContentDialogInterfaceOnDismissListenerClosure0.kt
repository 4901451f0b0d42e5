/*
 * Adapts a Kotlin function on DialogInterface into an Android OnDismissListener, passing each
 * dismiss event to that function.
 */
package com.calnerix.fieldnet.view.field.dashboard

import android.content.DialogInterface

internal class FieldDashboardActivitySamAndroidContentDialogInterfaceOnDismissListenerClosure0(
    private val function: (DialogInterface) -> Unit
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        return function(di)
    }
}
