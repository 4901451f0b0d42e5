/*
 * Writes a time picker's chosen hour and minute into a caller-supplied Calendar and hands that
 * same Calendar to the listener; date, seconds and milliseconds keep whatever the Calendar already
 * held.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import android.app.TimePickerDialog
import android.widget.TimePicker

import java.util.Calendar

internal class AdvancedPlanDetailActivityShowTimeInputDialogClosure(private val listener: (Calendar) -> Unit, private val calendar: Calendar) :
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(picker: TimePicker?, hour: Int, minute: Int) {
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }
        listener(calendar)
    }
}
