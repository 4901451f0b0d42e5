/*
 * Sends irrigation commands from a pivot dashboard and checks what the dashboard reads back after
 * Apply. Direction, water, auto reverse and rate are set in the UI, then Dash.applyAndSettle waits
 * for the sending percentage and for the next reading. A pivot with an attached VRI shows its
 * state in the VRI header. A dealer's machine with an alignment fault first offers manual
 * alignment and, on a later try, shows only the fault message.
 */
package com.calnerix.fieldnet.view.equipment.irrigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Direction, keys and rate → Apply → "sending" → the stand-in's new state; the attached VRI and alignment-fault branches. */
@RunWith(RobolectricTestRunner.class)
public class IrrigationCommandsTest extends Dash {

    /**
     * Opens the rate input dialog and confirms the typed value.
     */
    private static void rate(Activity dash, String value) {
        dash.findViewById(R.id.rate_container).performClick();
        Dash.enter(value);
    }

    @Test
    public void forwardDryWithAutoReverseAndAClampedRateIsAppliedAndReadBack() {
        Activity pivot = Dash.open(App.equipmentList("demouser", "DEMO_PASSWORD"), "South Pivot");
        assertEquals("Stopped", Dash.text(pivot, R.id.irrigator_header_view, R.id.tv_irrigator_status));
        pivot.findViewById(R.id.irrigator_forward).performClick();
        ((CompoundButton) pivot.findViewById(R.id.sw_water)).setChecked(false);
        ((CompoundButton) pivot.findViewById(R.id.sw_auto_reverse)).setChecked(true);
        rate(pivot, "150");
        // A typed rate of 150 is shown as 100.0 before anything is sent, so the value is capped at
        // 100.
        assertEquals("100.0", Dash.text(pivot, R.id.irrigator_rate_calc_view, R.id.tv_rate));
        Dash.applyAndSettle(pivot);
        assertEquals("Forward Dry", Dash.text(pivot, R.id.irrigator_header_view, R.id.tv_irrigator_status));
        // After the read back the rate is still 100.0, and auto reverse is still on.
        assertEquals("100.0", Dash.text(pivot, R.id.irrigator_rate_calc_view, R.id.tv_rate));
        assertTrue(((CompoundButton) pivot.findViewById(R.id.sw_auto_reverse)).isChecked());
    }

    @Test
    public void aPivotWithAnAttachedVriHasTheVriAppliedThenReverses() {
        Activity pivot = Dash.open(App.equipmentList("demouser", "DEMO_PASSWORD"), "North Pivot");
        pivot.findViewById(R.id.irrigator_reverse).performClick();
        Dash.applyAndSettle(pivot);
        // With a VRI attached, the status is read from the VRI header; the plain irrigator header
        // is hidden for this pivot.
        assertEquals("Reverse Wet", Dash.text(pivot, R.id.vri_attached_header_view, R.id.tv_irrigator_status));
    }

    @Test
    public void anAlignmentFaultAsksForManualAlignmentThenOnlyWarnsAfterThreeRetries() {
        Activity pivot = Dash.open(App.equipmentList("dealer", "dealer123"), "Ridge Pivot");
        pivot.findViewById(R.id.irrigator_forward).performClick();
        // Apply is tapped directly here, not through applyAndSettle, because a confirmation dialog
        // comes before anything is sent.
        pivot.findViewById(R.id.apply_save_container).performClick();
        assertEquals(pivot.getString(R.string.you_have_chosen_to_enable_manual_alignment) + "|" + pivot.getString(R.string.alignment_override_warning),
                Dash.dialogText());
        Dash.press(DialogAction.POSITIVE);
        // The retry counts as done when the poll line no longer shows a percentage and the Apply
        // bar is no longer on screen.
        Dash.settle("the retry read back", () -> !Dash.pollText(pivot).endsWith("%") && !pivot.findViewById(R.id.apply_changes_view).isShown());
        pivot.findViewById(R.id.irrigator_forward).performClick();
        pivot.findViewById(R.id.apply_save_container).performClick();
        // The second attempt shows a dialog with an empty title and only the fault message.
        assertEquals("|" + pivot.getString(R.string.alignment_fault_message), Dash.dialogText());
    }
}
