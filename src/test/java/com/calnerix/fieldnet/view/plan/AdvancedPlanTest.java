/*
 * Edits North Pivot's first advanced plan end to end. setUp resets the server, opens the plans
 * screen from the dashboard drawer and moves the pager to the advanced tab. open() taps the first
 * plan and waits for its steps, and steps() turns each step row into its kind and rate. The test
 * inserts, edits, removes and drags steps, then saves. It reopens the plan to check the order and
 * rates survived, deletes the plan and refreshes the list until it is empty.
 */
package com.calnerix.fieldnet.view.plan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdvancedPlanTest {

    private Activity plans;

    @Before
    public void setUp() {
        // The expected step lists assume the server's starting plans, so the reset comes before
        // the screens load.
        StandInServer.reset();
        plans = MachineScreens.drawer(MachineScreens.dashboard("North Pivot"), R.id.action_plans);
        ViewPager pager = plans.findViewById(R.id.vp_plans);
        // ViewPager ignores setCurrentItem while it has no adapter, so this waits for one first.
        App.until("the plans", () -> pager.getAdapter() != null);
        // Page 1 holds the advanced plans list.
        pager.setCurrentItem(1);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private Activity open() {
        MachineScreens.rows(plans.findViewById(R.id.rv_advanced_plans_list)).get(0).performClick();
        Activity detail = App.next(plans);
        // The list holds an add-step row as well as the steps, so more than one row means steps
        // have loaded.
        App.until("the steps", () -> ((RecyclerView) detail.findViewById(R.id.rv_advanced_plan_detail)).getAdapter().getItemCount() > 1);
        return detail;
    }

    private static List<View> rows(Activity detail) {
        return MachineScreens.rows(detail.findViewById(R.id.rv_advanced_plan_detail));
    }

    /** Each step as its kind and its header's rate, the add-step row left out. */
    private static List<String> steps(Activity detail) {
        List<String> out = new ArrayList<>();
        for (View row : rows(detail)) {
            TextView rate = row.findViewById(R.id.tv_header_rate);
            // Rows without an index, such as the add-step row, are skipped. A StepPositionView row
            // with rate 40.00% becomes "StepPosition 40.00%", and a row with no header rate gives
            // the kind alone.
            if (row.findViewById(R.id.tv_index) != null) out.add(row.getClass().getSimpleName().replace("View", "") + (rate == null ? "" : " " + rate.getText()));
        }
        return out;
    }

    @Test
    public void stepsAreAddedRemovedReorderedAndSavedAndThePlanDeleted() {
        Activity detail = open();
        assertEquals(List.of("StepDateTime", "StepPosition 40.00%", "StepNextBarrier 100.00%"), steps(detail));

        List<View> rows = rows(detail);
        // The add-step button sits in the last row.
        rows.get(rows.size() - 1).findViewById(R.id.btn_add_step).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog add = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Chooses a position step and inserts it at 2; the new step then appears second, with
        // 60.00%.
        add.getCustomView().findViewById(R.id.vg_position).performClick();
        ((EditText) add.getCustomView().findViewById(R.id.et_insert_step)).setText("2");
        add.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(List.of("StepDateTime", "StepPosition 60.00%", "StepPosition 40.00%", "StepNextBarrier 100.00%"), steps(detail));

        // The new step is row 1; a rate of 150 shows as 100.00% afterwards.
        rows(detail).get(1).findViewById(R.id.tv_rate).performClick();
        MachineScreens.answer("150");
        // Row 3 is the next-barrier step; answer(null) confirms without typing.
        rows(detail).get(3).findViewById(R.id.btn_remove_step).performClick();
        MachineScreens.answer(null);
        RecyclerView rv = detail.findViewById(R.id.rv_advanced_plan_detail);
        // Called for its idle and layout, so view holders exist for the positions looked up below.
        rows(detail);
        // The list's first decoration is the ItemTouchHelper that handles dragging.
        ItemTouchHelper drag = (ItemTouchHelper) rv.getItemDecorationAt(0);
        // Calls the drag callback's onMove from position 0 to 1 directly, through its private
        // mCallback field, in place of touch events.
        ReflectionHelpers.<ItemTouchHelper.Callback>getField(drag, "mCallback")
                .onMove(rv, rv.findViewHolderForAdapterPosition(0), rv.findViewHolderForAdapterPosition(1));
        assertEquals(List.of("StepPosition 100.00%", "StepDateTime", "StepPosition 40.00%"), steps(detail));
        detail.findViewById(R.id.apply_save_container).performClick();
        // Saving finishes the detail screen, which is the signal that the server answered.
        App.until("the save", detail::isFinishing);

        Activity again = open();
        assertEquals(List.of("StepPosition 100.00%", "StepDateTime", "StepPosition 40.00%"), steps(again));
        ((Toolbar) again.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_delete_plan, 0);
        MachineScreens.answer(null);
        App.until("the delete", again::isFinishing);
        ((SwipeRefreshLayout.OnRefreshListener) plans).onRefresh();
        App.until("the plan gone from the list", () -> MachineScreens.rows(plans.findViewById(R.id.rv_advanced_plans_list)).isEmpty());
    }
}
