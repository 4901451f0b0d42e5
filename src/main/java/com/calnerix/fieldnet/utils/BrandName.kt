/*
 * Pairs each brand with a numeric id and a string resource for its name; UNKNOWN uses id 0.
 */
package com.calnerix.fieldnet.utils

import com.calnerix.fieldnet.R

enum class BrandName(val id: Int, val resId: Int) {
    ZIMMATIC(11, R.string.brand_zimmatic),
    VALLEY(10, R.string.brand_valley),
    REINKE(6, R.string.brand_reinke),
    TANDL(12, R.string.brand_t_and_l),
    OTHER(13, R.string.brand_other),
    UNKNOWN(0, R.string.brand_unknown)
}
