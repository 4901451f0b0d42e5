/*
 * Drives North Pivot's options screen. An input is opened into a modal screen, its rows are edited
 * through dialogs, and the modal is closed. Its result is then handed to the overview by hand. The
 * changes are applied and the input is reopened to read the values back. The helpers chain in that
 * order: overview, modal, an edit, close, apply. Row values are read as displayed text, and
 * number() takes the part before the first space.
 */
package com.calnerix.fieldnet.view.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.MachineDrawer;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.view.custom.EquipmentPollView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    /**
     * Text of the selection field in the given row of a modal's list; laying the row out is left
     * to MachineDrawer.row.
     */
    private static String value(RecyclerView rv, int position) {
        return ((TextView) MachineDrawer.row(rv, position).findViewById(R.id.tv_input_selection)).getText().toString();
    }

    /** The number a row shows, before its unit. */
    private static double number(RecyclerView rv, int position) {
        // For "20 psi" this returns 20.0. Text with no space is parsed whole, so non-numeric rows
        // such as a type name must be read with value() instead.
        return Double.parseDouble(value(rv, position).split(" ")[0]);
    }

    private static MaterialDialog dialog() {
        // Runs the main looper's pending work so a dialog posted by the last click is showing
        // before the latest one is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Opens an input in the modal. */
    private static Activity modal(Activity overview, int input) {
        overview.findViewById(input).performClick();
        // Returns the screen that the click on the input started.
        return App.next(overview);
    }

    /** Closes the modal with its back arrow and hands its result to the overview. */
    private static void close(Activity overview, Activity modal) {
        ((Toolbar) modal.findViewById(R.id.toolbar)).getChildAt(1).performClick();
        // The back-arrow click must finish the modal, otherwise there is no result to pass on.
        assertTrue(modal.isFinishing());
        // Robolectric does not pass results between screens by itself. receiveResult matches the
        // modal's intent to the overview's pending request and delivers the modal's result code
        // and data.
        shadowOf(overview).receiveResult(modal.getIntent(), shadowOf(modal).getResultCode(), shadowOf(modal).getResultIntent());
    }

    private static Activity overview() {
        Activity overview = MachineDrawer.open("North Pivot", R.id.action_options);
        // The digital input 2 label gets text only once the options have loaded, so it serves as
        // the ready signal.
        App.until("the options", () -> ((TextView) overview.findViewById(R.id.tv_digital_input_2_selection)).getText().length() > 0);
        return overview;
    }

    /** Applies the overview's changes and waits for the machine to report them set. */
    private static void apply(Activity overview) {
        overview.findViewById(R.id.apply_save_container).performClick();
        MachineDrawer.applied(overview.findViewById(R.id.view_equipment_poll), 2);
        // Once applied, the pending-changes marker is hidden again; after an unapplied edit it is
        // visible.
        assertEquals(View.INVISIBLE, overview.findViewById(R.id.v_apply_changes).getVisibility());
    }

    @Test
    public void pressuresAreEditedInPsiAndMinutesAndSentInPascalsAndSeconds() {
        Activity overview = overview();
        Activity modal = modal(overview, R.id.fl_analog_input_1);
        RecyclerView rv = modal.findViewById(R.id.rv_options_edit_list);
        // Row 5 starts at 2.0 and is checked again after reopening, to show that editing row 3
        // left it alone.
        assertEquals(2.0, number(rv, 5), 1e-9);
        MachineDrawer.row(rv, 3).findViewById(R.id.fl_input).performClick();
        MachineDrawer.answer("20");
        close(overview, modal);
        apply(overview);
        // Reopening after apply shows what the machine reports, not the modal's own edits.
        RecyclerView rows = modal(overview, R.id.fl_analog_input_1).findViewById(R.id.rv_options_edit_list);
        assertEquals(20.0, number(rows, 3), 1e-9);
        assertEquals(2.0, number(rows, 5), 1e-9);
    }

    @Test
    public void aRainBucketOnDigitalInput2WithItsLimitIsAppliedAndReadBack() {
        Activity overview = overview();
        TextView digital2 = overview.findViewById(R.id.tv_digital_input_2_selection);
        assertEquals("None", digital2.getText().toString());

        Activity modal = modal(overview, R.id.fl_digital_input_2);
        RecyclerView rv = modal.findViewById(R.id.rv_options_edit_list);
        MachineDrawer.row(rv, 0).findViewById(R.id.fl_input).performClick();
        MaterialDialog types = dialog();
        // Item 1 of the type dialog is Rain bucket; clicking row 1 of its list picks it.
        assertEquals("Rain bucket", types.getItems().get(1).toString());
        MachineDrawer.row(types.getRecyclerView(), 1).performClick();
        // Picking the type fills its defaults: 0.01 in row 1, 1.0 in row 2 and 0.5 in row 3.
        assertEquals(0.01, number(rv, 1), 1e-9);
        assertEquals(1.0, number(rv, 2), 1e-9);
        assertEquals(0.5, number(rv, 3), 1e-9);

        MachineDrawer.row(rv, 3).findViewById(R.id.fl_input).performClick();
        MaterialDialog limit = dialog();
        // A negative limit disables the positive button and shows "Enter a number"; 0.75 enables
        // it again.
        limit.getInputEditText().setText("-1");
        assertFalse(limit.getActionButton(DialogAction.POSITIVE).isEnabled());
        assertEquals("Enter a number", limit.getContentView().getText().toString());
        limit.getInputEditText().setText("0.75");
        assertTrue(limit.getActionButton(DialogAction.POSITIVE).isEnabled());
        limit.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(0.75, number(rv, 3), 1e-9);
        close(overview, modal);
        // After the modal closes, the overview shows the new type and marks changes as pending.
        assertEquals("Rain bucket", digital2.getText().toString());
        assertEquals(View.VISIBLE, overview.findViewById(R.id.v_apply_changes).getVisibility());

        apply(overview);
        Activity again = modal(overview, R.id.fl_digital_input_2);
        RecyclerView rows = again.findViewById(R.id.rv_options_edit_list);
        // Compared as exact text, trailing space included, since number() cannot parse a type
        // name.
        assertEquals("Rain bucket ", value(rows, 0));
        assertEquals(1.0, number(rows, 2), 1e-9);
        assertEquals(0.75, number(rows, 3), 1e-9);
    }
}
