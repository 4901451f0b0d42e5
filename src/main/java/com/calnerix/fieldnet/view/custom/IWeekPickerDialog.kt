/*
 * Callback that receives the start and end days of a selected range.
 */
package com.calnerix.fieldnet.view.custom

import com.prolificinteractive.materialcalendarview.CalendarDay

interface IWeekPickerDialog {
  fun onRangeSelected(start: CalendarDay, end: CalendarDay)
}
