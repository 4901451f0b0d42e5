/*
 * Wraps a function so it can be registered anywhere a DialogInterface.OnDismissListener is
 * expected; each dismiss passes the dialog straight to that function and does nothing else.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import android.content.DialogInterface

/**
 * [AdvancedPlanDetailActivitySamAndroidContentDialogInterfaceOnDismissListenerClosure0] adapts a Kotlin function
 * to a [DialogInterface.OnDismissListener].
 */
internal class AdvancedPlanDetailActivitySamAndroidContentDialogInterfaceOnDismissListenerClosure0(private val function: (DialogInterface) -> Unit) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) = function.invoke(di)
}
