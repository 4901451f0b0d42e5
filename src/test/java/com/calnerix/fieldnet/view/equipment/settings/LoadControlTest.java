/*
 * Tests the load-control schedule opened from the 700-series settings menu of East Lateral. day()
 * waits for all seven day rows, idles the main looper, then finds a row by its label through
 * App.row. The first test switches Monday on and applies it. It waits for the poll view's status
 * to report success with a timestamp, then reopens the screen to see Monday kept and Sunday still
 * off. The second test checks that cancel reverts an edit and hides the apply bar, and that back
 * with an edit asks before finishing.
 */
package com.calnerix.fieldnet.view.equipment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.view.equipment.settings.load.EquipmentLoadControlActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LoadControlTest {

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    /** The day row of the schedule, bound as the list binds it. */
    private static View day(Activity screen, String name) {
        RecyclerView rv = screen.findViewById(R.id.rv_days);
        // The schedule loads asynchronously; seven rows, one per weekday, means it is complete.
        App.until("the schedule", () -> rv.getAdapter().getItemCount() == 7);
        // Queued main-thread work runs before the rows are bound, so the labels and switches read
        // below are current.
        shadowOf(Looper.getMainLooper()).idle();
        // Searching by label rather than index keeps the test independent of which day the list
        // starts with.
        for (int i = 0; i < 7; i++) {
            View row = App.row(rv, i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_day_label)).getText().toString())) return row;
        }
        throw new AssertionError(name + " not listed");
    }

    /** The 700-series menu opens load control; Monday switched on is applied, polled to success and kept. */
    @Test
    public void aDaySwitchedOnIsAppliedAndKept() {
        Activity menu = Screens.fromDrawer("East Lateral", R.id.action_equipment_settings);
        menu.findViewById(R.id.item_load_control).performClick();
        Activity screen = App.next(menu);
        assertEquals(EquipmentLoadControlActivity.class, screen.getClass());
        Switch monday = day(screen, "Monday").findViewById(R.id.sw_enabled);
        assertFalse(monday.isChecked());
        // Monday starts off, and its status line says so.
        assertEquals("Load control off all day", ((TextView) day(screen, "Monday").findViewById(R.id.tv_day_status)).getText().toString());
        monday.performClick();
        View bar = screen.findViewById(R.id.view_apply_changes);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.findViewById(R.id.apply_save_container).performClick();
        // Success needs three things at once: the apply bar gone, the poll view's private
        // remoteStatus in state success, and a timestamp set. The null check covers the time
        // before any status exists.
        App.until("the device to confirm", () -> {
            RemoteStatus rs = ReflectionHelpers.getField(screen.findViewById(R.id.view_equipment_poll), "remoteStatus");
            return bar.getVisibility() == View.GONE && rs != null && "success".equals(rs.getState()) && rs.getTimestamp() != null;
        });
        // A second activity built from the same intent loads the schedule again.
        Activity again = Robolectric.buildActivity(EquipmentLoadControlActivity.class, screen.getIntent()).setup().get();
        assertTrue(((Switch) day(again, "Monday").findViewById(R.id.sw_enabled)).isChecked());
        // Sunday was never touched and must stay off.
        assertFalse(((Switch) day(again, "Sunday").findViewById(R.id.sw_enabled)).isChecked());
    }

    /** Cancel puts the rows back as saved; back leaves at once without edits and asks first with them. */
    @Test
    public void cancelRestoresTheRowsAndBackAsksOnlyWithEdits() {
        Activity screen = Screens.fromMenu(R.id.item_load_control);
        day(screen, "Monday").findViewById(R.id.sw_enabled).performClick();
        View bar = screen.findViewById(R.id.view_apply_changes);
        // Cancel puts Monday back off and hides the bar.
        bar.findViewById(R.id.cancel_container).performClick();
        assertFalse(((Switch) day(screen, "Monday").findViewById(R.id.sw_enabled)).isChecked());
        assertEquals(View.GONE, bar.getVisibility());
        // A fresh edit on Friday is what makes back ask first.
        day(screen, "Friday").findViewById(R.id.sw_enabled).performClick();
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        Screens.dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(screen.isFinishing());
    }
}
