package com.calnerix.fieldnet.view.equipment.settings.series500700

import java.text.DecimalFormat

internal fun Double?.format(precision: Int): String { val df = DecimalFormat();df.maximumFractionDigits =
  precision;return if (this == null) "" else df.format(this) }
