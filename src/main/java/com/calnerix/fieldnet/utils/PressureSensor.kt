/*
 * Pairs each pressure sensor option's numeric id with its display string resource.
 */
package com.calnerix.fieldnet.utils

import com.calnerix.fieldnet.R

enum class PressureSensor(val id: Int, val resId: Int) {
    None(0, R.string.none),
    IFM50(1, R.string.options_ifm50),
    IFM150(2, R.string.options_ifm150),
}
