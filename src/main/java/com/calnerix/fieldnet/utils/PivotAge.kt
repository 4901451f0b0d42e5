/*
 * Maps pivot age bands to numeric ids and string resources, with UNKNOWN listed last but given id
 * 0.
 */
package com.calnerix.fieldnet.utils

import com.calnerix.fieldnet.R

enum class PivotAge(val id: Int, val resId: Int) {
    ZERO_TO_FIVE (1, R.string.zero_to_five_years),
    SIX_TO_TEN (2, R.string.six_to_ten_years),
    ELEVEN_TO_FIFTEEN (3, R.string.eleven_to_fifteen_years),
    SIXTEEN_TO_TWENTY (4, R.string.sixteen_to_twenty_years),
    TWENTY_ONE_PLUS (5, R.string.twenty_one_plus_years),
    UNKNOWN (0, R.string.brand_unknown)
}
