/*
 * Date-picker listener that writes the picked year, month and day into the captured Calendar, then
 * passes that same Calendar instance to listener.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar

internal class AdvancedPlanDetailActivityShowDateInputDialogClosure(private val listener: (Calendar) -> Unit, private val calendar: Calendar) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(Calendar.YEAR, year)
        // DatePickerDialog's month is zero-based like Calendar.MONTH, so it is stored unchanged.
        // Time-of-day fields keep their earlier values.
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        listener(calendar)
    }

}
