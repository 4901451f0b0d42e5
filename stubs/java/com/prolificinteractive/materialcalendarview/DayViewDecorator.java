/*
 * Stand-in for material-calendarview 1.x's DayViewDecorator: picks days and styles them.
 */
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
