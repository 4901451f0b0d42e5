/*
 * Drives the rainfall screen opened from a field dashboard's drawer. It waits for the current
 * week's rows, picks the week before through the date-range dialog, then edits the rain amounts of
 * two days. Helpers find calendar cells by their text and read the amount a row shows; dashboard,
 * drawer, text and input come from FieldsTab.
 */
package com.calnerix.fieldnet.view.advisor.rainfall;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.field.FieldsTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class RainfallTest extends FieldsTab {

    /** Taps the calendar's cell for the day, going back a month first when the day is in the month before. */
    private static void tapDay(View calendar, LocalDate day) {
        // Only the month is compared, so a day seven back in the same month is tapped directly,
        // while one in the previous month first presses the calendar's "<" cell once.
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) find(calendar, "<").performClick();
        find(calendar, String.valueOf(day.getDayOfMonth())).performClick();
    }

    private static View find(View v, String text) {
        // contentEquals compares the view's CharSequence with the wanted string by characters, so
        // styled text still matches.
        return App.find(v, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
    }

    private static String adjusted(RecyclerView rv, int position) {
        return ((TextView) App.row(rv, position).findViewById(R.id.btn_edit_data)).getText().toString();
    }

    @Test
    public void aDayOfAnEarlierWeekGetsTheAdjustedRain() {
        Activity rainfall = drawer(dashboard("demouser", "Field- North Pivot"), R.id.action_rainfall);
        RecyclerView rv = rainfall.findViewById(R.id.recycler_view);
        App.until("this week's rain", () -> rv.getAdapter().getItemCount() > 0);
        String thisWeek = text(rainfall, R.id.btn_date_range);
        rainfall.findViewById(R.id.btn_date_range).performClick();
        // The picker is a fragment tagged "dialog"; it must be added before its view is read on
        // the next line.
        App.until("the week picker", () -> ((FragmentActivity) rainfall).getSupportFragmentManager().findFragmentByTag("dialog") != null);
        View picker = ((DialogFragment) ((FragmentActivity) rainfall).getSupportFragmentManager().findFragmentByTag("dialog")).requireView();
        tapDay(picker.findViewById(R.id.calendar_view), LocalDate.now().minusDays(7));
        picker.findViewById(R.id.btn_okay).performClick();
        // Waiting for seven rows and a changed range label keeps the old week's rows from being
        // taken for the new ones.
        App.until("last week's rain", () -> rv.getAdapter().getItemCount() == 7 && !thisWeek.equals(text(rainfall, R.id.btn_date_range)));
        App.row(rv, 2).findViewById(R.id.btn_edit_data).performClick();
        input("0.5");
        // Rows show the amount with two decimals and " in", so 0.5 reads back as 0.50 in.
        App.until("the adjusted rain", () -> "0.50 in".equals(adjusted(rv, 2)));
        App.row(rv, 3).findViewById(R.id.btn_edit_data).performClick();
        // A lone "." is accepted and shown as 0.00 in, and row 2 keeps its earlier 0.50 in.
        input(".");
        App.until("a lone point taken as none", () -> "0.00 in".equals(adjusted(rv, 3)));
        assertEquals("0.50 in", adjusted(rv, 2));
    }
}
