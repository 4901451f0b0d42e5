/*
 * Stand-in for material-calendarview 1.x's OnDateSelectedListener: told when a tap selects or
 * unselects a day.
 */
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {

    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
