/*
 * Click listener that cancels the dialog, whichever button was pressed.
 */
package com.calnerix.fieldnet.view.watch.pivot

import android.content.DialogInterface

internal object AddEquipmentActivityBindReEnterTextClosure : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
