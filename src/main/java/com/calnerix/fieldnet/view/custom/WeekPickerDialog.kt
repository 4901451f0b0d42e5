/*
 * Presents a calendar dialog in which tapping any day selects the whole week containing it. A
 * header shows that week's year and its start and end dates, and pressing OK reports the range to
 * a registered listener. Callers register the listener, and optionally a default range, before the
 * fragment's view is created, because onViewCreated runs init, which reads the default range once.
 * Three decorators give the first, last and inner days of the week different selection drawables.
 */
package com.calnerix.fieldnet.view.custom

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.utils.DateFormatUtil
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class WeekPickerDialog: DialogFragment(), OnDateSelectedListener {

    /**
     * Listener told about the chosen range when OK is pressed; while it is null, OK only
     * dismisses.
     */
    private var dialog: IWeekPickerDialog? = null
    private var startDate: Date? = null
    private var endDate: Date? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_week_picker_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        // Both calendars start at the tapped day and are then moved to that week's start and end
        // as computed by DateFormatUtil, so tapping mid-week yields the surrounding week's
        // boundaries.
        val startOfWeek = Calendar.getInstance().apply { set(date.year, date.month, date.day); time = DateFormatUtil.getStartOfWeek(time) }
        val endOfWeek = Calendar.getInstance().apply { set(date.year, date.month, date.day); time = DateFormatUtil.getEndOfWeek(time) }

        // The header year comes from the week's start, so a week spanning New Year shows the
        // earlier year.
        view!!.findViewById<TextView>(R.id.tv_selected_year).text =  startOfWeek.get(Calendar.YEAR).toString()
        view!!.findViewById<TextView>(R.id.tv_selected_range).text = String.format("%s - %s", formatHeaderDate(startOfWeek.time), formatHeaderDate(endOfWeek.time))

        // Replaces the single tapped day with the whole week as the calendar's selection.
        widget.selectRange(CalendarDay.from(startOfWeek), CalendarDay.from(endOfWeek))
    }

    fun registerOnRangeSetListener(dialog: IWeekPickerDialog) {
        this.dialog = dialog
    }

    /**
     * Takes effect only if called before the view is created, since init copies these dates into
     * the calendar once.
     */
    fun setDefaultDateRange(startDate: Date, endDate: Date) {
        this.startDate = startDate
        this.endDate = endDate
    }

    fun init() {
        val middleDecorator = object : DayViewDecorator {
            override fun shouldDecorate(day: CalendarDay): Boolean {
                // A day counts as inner when its Date differs from both its week's start and its
                // week's end as computed by DateFormatUtil. The comparison is on full Date values,
                // including time.
                return day.calendar.time != DateFormatUtil.getStartOfWeek(day.calendar.time) &&
                        day.calendar.time != DateFormatUtil.getEndOfWeek(day.calendar.time)
            }

            override fun decorate(view: DayViewFacade) {
                view.setSelectionDrawable(ContextCompat.getDrawable(context!!, R.drawable.date_range_middle_selector)!!)
            }
        }

        val startDecorator = object : DayViewDecorator {
            override fun shouldDecorate(day: CalendarDay): Boolean {
                return day.calendar.time == DateFormatUtil.getStartOfWeek(day.calendar.time)
            }

            override fun decorate(view: DayViewFacade) {
                view.setSelectionDrawable(ContextCompat.getDrawable(context!!, R.drawable.date_range_left_selector)!!)
            }
        }

        val endDecorator = object : DayViewDecorator {
            override fun shouldDecorate(day: CalendarDay): Boolean {
                return day.calendar.time == DateFormatUtil.getEndOfWeek(day.calendar.time)
            }

            override fun decorate(view: DayViewFacade) {
                view.setSelectionDrawable(ContextCompat.getDrawable(context!!, R.drawable.date_range_right_selector)!!)
            }
        }

        val startOfWeek = Calendar.getInstance()
        val endOfWeek = Calendar.getInstance()

        // The default range is used only when both ends were set; otherwise the current week
        // around today is selected.
        if (startDate != null && endDate != null) {
            startOfWeek.time = startDate!!
            endOfWeek.time = endDate!!
        }
        else {
            startOfWeek.time = DateFormatUtil.getStartOfWeek(startOfWeek.time)
            endOfWeek.time = DateFormatUtil.getEndOfWeek(endOfWeek.time)
        }

        view!!.findViewById<TextView>(R.id.tv_selected_year).text =  startOfWeek.get(Calendar.YEAR).toString()
        view!!.findViewById<TextView>(R.id.tv_selected_range).text = String.format("%s - %s", formatHeaderDate(startOfWeek.time), formatHeaderDate(endOfWeek.time))

        // Range mode lets selectRange mark every day between the two ends, and the decorators then
        // style each day by its position in the week.
        view!!.findViewById<MaterialCalendarView>(R.id.calendar_view).setOnDateChangedListener(this)
        view!!.findViewById<MaterialCalendarView>(R.id.calendar_view).setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE)
        view!!.findViewById<MaterialCalendarView>(R.id.calendar_view).addDecorators(startDecorator, middleDecorator, endDecorator)
        view!!.findViewById<MaterialCalendarView>(R.id.calendar_view).selectRange(CalendarDay.from(startOfWeek), CalendarDay.from(endOfWeek))

        view!!.findViewById<Button>(R.id.btn_okay).setOnClickListener {
            // Passes the first and seventh selected dates as the range ends, so the selection is
            // expected to hold a full seven-day week.
            if (dialog != null) dialog!!.onRangeSelected(view!!.findViewById<MaterialCalendarView>(R.id.calendar_view).selectedDates[0], view!!.findViewById<MaterialCalendarView>(R.id.calendar_view).selectedDates[6])
            dismiss()
        }

        view!!.findViewById<Button>(R.id.btn_cancel).setOnClickListener { dismiss() }
    }

    private fun formatHeaderDate(date: Date): String {
        // Builds a weekday, month and day pattern suited to the default locale, but formats the
        // names with Locale.US, giving text such as Mon, Jan 05.
        return SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEE, MMM dd"), Locale.US).format(date)
    }
}
