/*
 * A dialog button callback that holds a retry function and invokes it on any click, whichever
 * button triggered it.
 */
package com.calnerix.fieldnet.view.plan.detail.sectional

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class SectionalPlansDetailActivityShowNetworkErrorClosure internal constructor(private val retry: () -> Unit) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) = retry.invoke()
}
