/*
 * A single shared instance whose onClick does nothing. Setting it makes a view clickable with no
 * effect.
 */
package com.calnerix.fieldnet.view.custom.settings500700

import android.view.View

internal object NoActionClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
