package com.calnerix.fieldnet.view.barrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.MachineDrawer;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.view.custom.EquipmentPollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BarriersTest {

    @Before
    public void setUp() {
        StandInServer.reset();
        // Spinners report a selection when it changes, as on a device, not on every setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void series700EditsRangeHoldAndEnableThenAppliesAndReadsBack() {
        Activity barriers = MachineDrawer.open("North Pivot", R.id.action_barriers);
        EquipmentPollView poll = barriers.findViewById(R.id.view_equipment_poll);
        MachineDrawer.polled(poll);
        assertEquals("10.0 min", text(barriers, R.id.tv_time_entry));
        // The barrier screen writes degrees with the ring-above ˚ while the range screen uses the
        // degree sign °, so each assert keeps its own character.
        assertEquals("300.0˚", text(barriers, R.id.tv_forward_degree_entry));

        barriers.findViewById(R.id.fl_forward_degree_entry).performClick();
        Activity range = App.next(barriers);
        assertEquals("300.0°", text(range, R.id.tv_start_degree));
        range.findViewById(R.id.tv_end_degree).performClick();
        MachineDrawer.answer("345");
        assertEquals("345.0°", text(range, R.id.tv_end_degree));
        ((Toolbar) range.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
        assertTrue(range.isFinishing());
        // Robolectric does not pass a finished screen's result back by itself, so it is handed to
        // the barrier screen here.
        shadowOf(barriers).receiveResult(range.getIntent(), shadowOf(range).getResultCode(), shadowOf(range).getResultIntent());
        // The range's end degree of 345 lands in the reverse degree entry.
        assertEquals("345.0˚", text(barriers, R.id.tv_reverse_degree_entry));

        barriers.findViewById(R.id.fl_time_entry).performClick();
        MachineDrawer.answer("15");
        barriers.findViewById(R.id.sw_reverse_enabled).performClick();
        // Any edit shows the apply bar, with its button reading Apply.
        assertEquals(View.VISIBLE, barriers.findViewById(R.id.acv_apply_changes).getVisibility());
        assertEquals("Apply", text(barriers, R.id.tv_apply_save));
        barriers.findViewById(R.id.apply_save_container).performClick();

        MachineDrawer.applied(poll, 2);
        assertEquals("15.0 min", text(barriers, R.id.tv_time_entry));
        assertEquals(View.GONE, barriers.findViewById(R.id.acv_apply_changes).getVisibility());
        assertEquals("345.0˚", text(barriers, R.id.tv_reverse_degree_entry));
        assertFalse(((CompoundButton) barriers.findViewById(R.id.sw_reverse_enabled)).isChecked());
    }

    @Test
    public void series500SendsTheHoldInSecondsAndReadsItBackInMinutes() {
        Activity barriers = MachineDrawer.open("South Pivot", R.id.action_barriers);
        EquipmentPollView poll = barriers.findViewById(R.id.view_equipment_poll);
        MachineDrawer.polled(poll);
        // The South Pivot starts with no hold; 5 is typed and must read back as 5.0 min after the
        // apply.
        assertEquals("0.0 min", text(barriers, R.id.tv_time_entry));
        barriers.findViewById(R.id.fl_time_entry).performClick();
        MachineDrawer.answer("5");
        ((Spinner) barriers.findViewById(R.id.sp_forward_direction_status)).setSelection(0);
        // Idling the main looper lets the spinner's selection listener run before Apply is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        barriers.findViewById(R.id.apply_save_container).performClick();
        MachineDrawer.applied(poll, 2);
        assertEquals("5.0 min", text(barriers, R.id.tv_time_entry));
        assertEquals(0, ((Spinner) barriers.findViewById(R.id.sp_forward_direction_status)).getSelectedItemPosition());
        // Only the forward spinner was set; the reverse one reads back at position 1.
        assertEquals(1, ((Spinner) barriers.findViewById(R.id.sp_reverse_direction_status)).getSelectedItemPosition());
    }

    @Test
    public void anEditMadeWhileTheAppliedBarrierIsReadBackIsKept() {
        Activity barriers = MachineDrawer.open("South Pivot", R.id.action_barriers);
        EquipmentPollView poll = barriers.findViewById(R.id.view_equipment_poll);
        MachineDrawer.polled(poll);
        barriers.findViewById(R.id.fl_time_entry).performClick();
        MachineDrawer.answer("5");
        // The status object is kept so that a new one bound by the poll after the apply can be
        // told apart by identity.
        RemoteStatus before = MachineDrawer.status(poll);
        barriers.findViewById(R.id.apply_save_container).performClick();
        // the poll after the apply binds a status, and the barrier is read back a little later
        MachineDrawer.until("the poll", () -> MachineDrawer.status(poll) != before);
        Object presenter = ReflectionHelpers.getField(barriers, "presenter");
        // barrierOriginal is held by the presenter; its replacement by another object marks the
        // read-back.
        Object applied = ReflectionHelpers.getField(presenter, "barrierOriginal");
        barriers.findViewById(R.id.fl_time_entry).performClick();
        // This edit falls between the poll and the read-back and must still show afterward, with
        // the apply bar visible.
        MachineDrawer.answer("7");
        MachineDrawer.until("the read back", () -> ReflectionHelpers.getField(presenter, "barrierOriginal") != applied);
        assertEquals("7.0 min", text(barriers, R.id.tv_time_entry));
        assertEquals(View.VISIBLE, barriers.findViewById(R.id.acv_apply_changes).getVisibility());
    }

    @Test
    public void backBeforeTheBarrierHasLoadedLeaves() {
        Activity barriers = MachineDrawer.open("North Pivot", R.id.action_barriers);
        // Back is pressed straight after opening, with no wait for the barrier to load.
        barriers.onBackPressed();
        assertTrue(barriers.isFinishing());
    }

    @Test
    public void leavingWithUnsavedChangesAsksFirstAndCancelRestores() {
        Activity barriers = MachineDrawer.open("South Pivot", R.id.action_barriers);
        // The barrier layout becomes visible only once loaded, so edits start after this wait.
        App.until("the barriers", () -> barriers.findViewById(R.id.l_barrier).getVisibility() == View.VISIBLE);
        barriers.findViewById(R.id.fl_time_entry).performClick();
        MachineDrawer.answer("7");
        // Cancel restores the loaded 0.0 min and hides the apply bar.
        barriers.findViewById(R.id.cancel_container).performClick();
        assertEquals("0.0 min", text(barriers, R.id.tv_time_entry));
        assertEquals(View.GONE, barriers.findViewById(R.id.acv_apply_changes).getVisibility());

        barriers.findViewById(R.id.fl_time_entry).performClick();
        MachineDrawer.answer("7");
        barriers.onBackPressed();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Unsaved changes", dialog.getTitleView().getText().toString());
        // The negative button keeps the screen and its edit; the positive one, after a second
        // back, leaves.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(barriers.isFinishing());
        barriers.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(barriers.isFinishing());
    }
}
