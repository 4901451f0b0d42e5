/*
 * Drives the North Pivot machine's expansion screen through Robolectric. The test edits one
 * threshold through its input dialog and clears another, then cancels both, then repeats the first
 * edit and saves it. input scans every adapter position through MachineDrawer.row and find for an
 * ExpansionValueView whose tv_title matches, so rows are addressed by title rather than by
 * position. warning reads the pressure sensor's first input value through input. The
 * StandInServer.fresh() rule wraps each test.
 */
package com.calnerix.fieldnet.view.expansion;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.MachineDrawer;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.view.custom.expansion.ExpansionValueView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpansionTest {

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    /** The input row titled `title`, in whichever section it is listed. */
    private static View input(RecyclerView rv, String title) {
        // Positions are checked in order and the first match is returned, so a title listed in two
        // sections resolves to the earlier one.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View found = find(MachineDrawer.row(rv, i), title);
            if (found != null) return found;
        }
        throw new AssertionError(title + " not listed");
    }

    private static View find(View v, String title) {
        // The predicate only accepts an ExpansionValueView whose own tv_title text equals the
        // title exactly; the cast assumes tv_title is a TextView.
        return App.find(v, x -> x instanceof ExpansionValueView && title.equals(((TextView) x.findViewById(R.id.tv_title)).getText().toString()));
    }

    private static String warning(RecyclerView rv) {
        return ((TextView) input(rv, "System pressure sensor").findViewById(R.id.tv_first_input_value)).getText().toString();
    }

    @Test
    public void editsAThresholdThenCancelsAnotherAndSavesTheFirst() {
        Activity expansion = MachineDrawer.open("North Pivot", R.id.action_expansion);
        RecyclerView rv = expansion.findViewById(R.id.rv_input_list);
        // Rows are looked up only after the adapter is attached and holds three items; before
        // that, input would throw for titles not yet bound.
        App.until("the inputs", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        View apply = expansion.findViewById(R.id.v_apply_changes);
        // Kept so the cancel can be shown to restore the value seen before any edit.
        String before = warning(rv);

        input(rv, "System pressure sensor").findViewById(R.id.fl_first_input).performClick();
        MachineDrawer.answer("150000");
        // The entered 150000 is shown grouped, with two decimals and the Pa unit.
        assertEquals("150,000.00 Pa", warning(rv));
        input(rv, "Temperature").findViewById(R.id.iv_first_input_delete).performClick();
        assertEquals("---", ((TextView) input(rv, "Temperature").findViewById(R.id.tv_first_input_value)).getText().toString());
        assertEquals(View.VISIBLE, apply.getVisibility());
        // Cancel drops both pending edits, so the pressure returns to its earlier text and the
        // apply bar hides.
        expansion.findViewById(R.id.cancel_container).performClick();
        assertEquals(before, warning(rv));
        assertEquals(View.GONE, apply.getVisibility());

        // Same edit again, this time followed by Save, so the value must survive the round trip.
        input(rv, "System pressure sensor").findViewById(R.id.fl_first_input).performClick();
        MachineDrawer.answer("150000");
        assertEquals("Save", ((TextView) expansion.findViewById(R.id.tv_apply_save)).getText().toString());
        expansion.findViewById(R.id.apply_save_container).performClick();
        // The apply bar hiding marks the end of the save; the checks below read the rows after it.
        App.until("the saved inputs", () -> apply.getVisibility() == View.GONE);
        assertEquals("150,000.00 Pa", warning(rv));
        // Temperature is untouched in this second pass and shows 293.15 K and 274.15 K, so its
        // cleared value from the cancelled pass was not saved.
        assertEquals("293.15 K", ((TextView) input(rv, "Temperature").findViewById(R.id.tv_value)).getText().toString());
        assertEquals("274.15 K", ((TextView) input(rv, "Temperature").findViewById(R.id.tv_first_input_value)).getText().toString());
    }
}
