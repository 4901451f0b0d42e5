/*
 * Click handler that runs the type data's action when it is non-null and otherwise does nothing.
 */
package com.calnerix.fieldnet.view.custom.settings500700

import android.view.View

internal class TypeActionClickListener(
    private val data: SettingsTypePropertyData
) : View.OnClickListener {

    override fun onClick(v: View?) {
        data.action?.invoke()
    }
}
