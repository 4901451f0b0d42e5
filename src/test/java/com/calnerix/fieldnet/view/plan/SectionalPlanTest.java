/*
 * Edits North Pivot's first sectional plan end to end. The test changes an area's rate and water
 * switch, deletes an area and adds one. It moves an end on the range screen and passes that
 * screen's result back by hand. It then switches direction to reverse and back before saving. It
 * reopens the plan to check the saved areas and that reverse matches forward, then deletes the
 * plan and refreshes the list until it is empty.
 */
package com.calnerix.fieldnet.view.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SectionalPlanTest {

    private Activity plans;

    @Before
    public void setUp() {
        StandInServer.reset();
        plans = MachineScreens.drawer(MachineScreens.dashboard("North Pivot"), R.id.action_plans);
        App.until("the plans", () -> ((ViewPager) plans.findViewById(R.id.vp_plans)).getAdapter() != null);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /** Opens the first sectional plan and waits for its areas. */
    private Activity open() {
        MachineScreens.rows(plans.findViewById(R.id.rv_sectional_plans_list)).get(0).performClick();
        Activity detail = App.next(plans);
        // The first row is the header, so more than one row means areas have loaded.
        App.until("the areas", () -> ((RecyclerView) detail.findViewById(R.id.rv_sectional_plan_detail)).getAdapter().getItemCount() > 1);
        return detail;
    }

    private static List<View> areas(Activity detail) {
        List<View> rows = MachineScreens.rows(detail.findViewById(R.id.rv_sectional_plan_detail));
        // Drops the header row and keeps the area rows.
        return rows.subList(1, rows.size());
    }

    /** Each area as "degrees | rate | water". */
    private static List<String> describe(Activity detail) {
        List<String> out = new ArrayList<>();
        for (View a : areas(detail)) {
            // Builds, for example, "START: 0.0°, END: 270.0° | 80.0% | true".
            out.add(((TextView) a.findViewById(R.id.tv_area_degrees)).getText() + " | " + ((TextView) a.findViewById(R.id.tv_rate)).getText()
                    + " | " + ((Checkable) a.findViewById(R.id.sw_water)).isChecked());
        }
        return out;
    }

    @Test
    public void areasAreEditedSavedAndThePlanDeleted() {
        Activity detail = open();
        assertEquals(3, areas(detail).size());
        // Tapping an area's measures opens a dialog, and 80 sets its rate.
        areas(detail).get(0).findViewById(R.id.ll_measures).performClick();
        MachineScreens.answer("80");
        areas(detail).get(2).findViewById(R.id.sw_water).performClick();
        // Deleting the middle area and confirming leaves 0-270 and 270-360.
        areas(detail).get(1).findViewById(R.id.iv_area_delete).performClick();
        MachineScreens.answer(null);
        assertEquals(List.of("START: 0.0°, END: 270.0° | 80.0% | true", "START: 270.0°, END: 360.0° | 100.0% | true"), describe(detail));

        // The header's add button adds a third area.
        MachineScreens.rows(detail.findViewById(R.id.rv_sectional_plan_detail)).get(0).findViewById(R.id.b_add_new_area).performClick();
        assertEquals(3, areas(detail).size());
        areas(detail).get(0).findViewById(R.id.tv_area_edit).performClick();
        Activity range = App.next(detail);
        range.findViewById(R.id.tv_end_degree).performClick();
        MachineScreens.answer("200");
        assertEquals("200.0°", ((TextView) range.findViewById(R.id.tv_end_degree)).getText().toString());
        ((Toolbar) range.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
        assertTrue(range.isFinishing());
        // The pending request's intent is what receiveResult matches to deliver RESULT_OK with the
        // range screen's data.
        Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, shadowOf(range).getResultIntent());
        // Ending area 1 at 200 moves area 2's start to 200.
        assertEquals("START: 0.0°, END: 200.0° | 80.0% | true", describe(detail).get(0));
        assertEquals("START: 200.0°, END: 360.0° | 100.0% | true", describe(detail).get(1));

        View header = MachineScreens.rows(detail.findViewById(R.id.rv_sectional_plan_detail)).get(0);
        // Reverse shows no areas; setting forward and confirming brings the three areas back.
        header.findViewById(R.id.vg_direction_reverse).performClick();
        assertEquals(0, areas(detail).size());
        MachineScreens.rows(detail.findViewById(R.id.rv_sectional_plan_detail)).get(0).findViewById(R.id.cb_set_forward).performClick();
        MachineScreens.answer(null);
        assertEquals(3, areas(detail).size());
        detail.findViewById(R.id.apply_save_container).performClick();
        // Saving finishes the detail screen once the server has answered.
        App.until("the save", detail::isFinishing);

        Activity again = open();
        List<String> forward = describe(again);
        assertEquals("START: 0.0°, END: 200.0° | 80.0% | true", forward.get(0));
        MachineScreens.rows(again.findViewById(R.id.rv_sectional_plan_detail)).get(0).findViewById(R.id.vg_direction_reverse).performClick();
        // After the reload, the reverse view shows the same areas as forward.
        assertEquals(forward, describe(again));

        ((Toolbar) again.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_delete_plan, 0);
        MachineScreens.answer(null);
        App.until("the delete", again::isFinishing);
        ((SwipeRefreshLayout.OnRefreshListener) plans).onRefresh();
        App.until("the plan gone from the list", () -> MachineScreens.rows(plans.findViewById(R.id.rv_sectional_plans_list)).isEmpty());
    }
}
