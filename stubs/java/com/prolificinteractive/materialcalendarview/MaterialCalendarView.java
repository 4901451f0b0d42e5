/*
 * Stand-in for material-calendarview 1.x's MaterialCalendarView (the served 1.4.3 AAR needs the old
 * support library and cannot be jetified): a month title with previous/next buttons, the weekday
 * names and a grid of the month's days. Tapping a day selects it by the selection mode, as the
 * library does, and tells the listener; selected days show the selection drawable their decorators
 * give them (else the accent colour).
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Unlike the library's view, this stub has no setters for the current or selected date or for
 * minimum and maximum dates, no month-change or range listeners, and no way to remove decorators.
 */
public class MaterialCalendarView extends LinearLayout {

    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_MULTIPLE = 2;
    public static final int SELECTION_MODE_RANGE = 3;

    private final List<CalendarDay> selected = new ArrayList<>();
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final DayViewFacade facade = new DayViewFacade();
    private final TextView title;
    private final TextView[] days = new TextView[42];
    private final Calendar month = Calendar.getInstance();
    private int selectionMode = SELECTION_MODE_SINGLE;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int height = Math.round(40 * getResources().getDisplayMetrics().density);
        LinearLayout header = row();
        Button previous = new Button(context), next = new Button(context);
        previous.setText("<");
        next.setText(">");
        previous.setOnClickListener(v -> showMonth(-1));
        next.setOnClickListener(v -> showMonth(1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        header.addView(next);
        Calendar weekday = Calendar.getInstance();
        weekday.set(Calendar.DAY_OF_WEEK, weekday.getFirstDayOfWeek());
        LinearLayout names = row();
        for (int i = 0; i < 7; i++, weekday.add(Calendar.DATE, 1)) {
            names.addView(cell(new SimpleDateFormat("EEE", Locale.getDefault()).format(weekday.getTime())), new LayoutParams(0, height, 1));
        }
        LinearLayout week = null;
        for (int i = 0; i < days.length; i++) {
            if (i % 7 == 0) week = row();
            days[i] = cell("");
            week.addView(days[i], new LayoutParams(0, height, 1));
        }
        month.set(Calendar.DAY_OF_MONTH, 1);
        showMonth(0);
    }

    public void setSelectionMode(int mode) {
        selectionMode = mode;
        if (mode == SELECTION_MODE_NONE) selected.clear();
        else if (mode == SELECTION_MODE_SINGLE && selected.size() > 1) selected.subList(1, selected.size()).clear();
        refresh();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void addDecorators(DayViewDecorator... decorators) {
        this.decorators.addAll(Arrays.asList(decorators));
        refresh();
    }

    /** Selects every day from first to last (either order), both included, besides those already selected. */
    public void selectRange(CalendarDay first, CalendarDay last) {
        if (first == null || last == null) return;
        Calendar day = (last.isBefore(first) ? last : first).getCalendar();
        Calendar end = (last.isBefore(first) ? first : last).getCalendar();
        for (; !day.after(end); day.add(Calendar.DATE, 1)) select(CalendarDay.from(day), true);
        refresh();
    }

    /** The selected days, earliest first. */
    public List<CalendarDay> getSelectedDates() {
        return new ArrayList<>(selected);
    }

    private void onDayClicked(CalendarDay day) {
        boolean nowSelected = !selected.contains(day);
        switch (selectionMode) {
            case SELECTION_MODE_NONE:
                return;
            case SELECTION_MODE_MULTIPLE:
                select(day, nowSelected);
                break;
            case SELECTION_MODE_RANGE:
                select(day, nowSelected);
                // When the second end of a range is tapped, this stub selects the range and calls
                // no listener, while the library hands the range to its OnRangeSelectedListener,
                // which this stub lacks.
                if (selected.size() == 2) {
                    selectRange(selected.get(0), selected.get(1));
                    return;
                }
                if (selected.size() > 2) {
                    selected.clear();
                    select(day, nowSelected);
                }
                break;
            default:
                selected.clear();
                nowSelected = true;
                select(day, true);
        }
        refresh();
        if (listener != null) listener.onDateSelected(this, day, nowSelected);
    }

    private void select(CalendarDay day, boolean select) {
        selected.remove(day);
        if (!select) return;
        int i = 0;
        while (i < selected.size() && selected.get(i).isBefore(day)) i++;
        selected.add(i, day);
    }

    private void showMonth(int step) {
        month.add(Calendar.MONTH, step);
        title.setText(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(month.getTime()));
        refresh();
    }

    /** Lays the shown month's days out from its first weekday and paints the selected ones. */
    private void refresh() {
        int offset = (month.get(Calendar.DAY_OF_WEEK) - month.getFirstDayOfWeek() + 7) % 7;
        int length = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < days.length; i++) {
            TextView cell = days[i];
            int dayOfMonth = i - offset + 1;
            boolean inMonth = dayOfMonth >= 1 && dayOfMonth <= length;
            cell.setText(inMonth ? String.valueOf(dayOfMonth) : "");
            cell.setBackground(null);
            cell.setOnClickListener(null);
            cell.setClickable(inMonth);
            if (!inMonth) continue;
            CalendarDay day = new CalendarDay(month.get(Calendar.YEAR), month.get(Calendar.MONTH), dayOfMonth);
            cell.setOnClickListener(v -> onDayClicked(day));
            if (selected.contains(day)) cell.setBackground(selectionDrawable(day));
        }
    }

    /**
     * Decorators are asked only about selected days, on each redraw, and only their selection
     * drawable is used. The library runs them over every shown day and also applies the
     * backgrounds, spans and disabled state set on its DayViewFacade.
     */
    private Drawable selectionDrawable(CalendarDay day) {
        facade.reset();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) decorator.decorate(facade);
        }
        Drawable drawable = facade.getSelectionDrawable();
        if (drawable == null) {
            TypedValue accent = new TypedValue();
            boolean found = getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
            return new ColorDrawable(found && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT ? accent.data : 0xFF9E9E9E);
        }
        return drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        return cell;
    }
}
