/*
 * A stateless, single-instance input callback whose onInput does nothing with the text.
 */
package com.calnerix.fieldnet.view.expansion

import com.afollestad.materialdialogs.MaterialDialog

internal object ExpansionActivityShowInputActionDialogClosure : MaterialDialog.InputCallback {
    override fun onInput(dialog: MaterialDialog, sequence: CharSequence?) {}
}
