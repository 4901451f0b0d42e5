/*
 * Checks North Pivot's plans screen. Each pager tab lists one plan by name, and a tap on a row
 * starts the matching detail screen. Adding a plan by name starts the sectional detail screen with
 * the new plan passed along. setUp resets the server, opens the screen through the drawer and
 * waits for the pager's adapter; tearDown stops the server.
 */
package com.calnerix.fieldnet.view.plan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.data.model.plan.PlanLimited;
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailActivity;
import com.calnerix.fieldnet.view.plan.detail.sectional.SectionalPlansDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ManagePlansTest {

    private Activity plans;

    @Before
    public void setUp() {
        StandInServer.reset();
        plans = MachineScreens.drawer(MachineScreens.dashboard("North Pivot"), R.id.action_plans);
        ViewPager pager = plans.findViewById(R.id.vp_plans);
        App.until("the plans", () -> pager.getAdapter() != null);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * Collects the plan name of every laid-out row in the list with the given id.
     */
    private List<String> names(int list) {
        List<String> out = new ArrayList<>();
        for (View row : MachineScreens.rows(plans.findViewById(list))) out.add(((TextView) row.findViewById(R.id.tv_plan_name)).getText().toString());
        return out;
    }

    @Test
    public void bothTabsListThePlansAndATapOpensOne() {
        // Page 0 holds the sectional list; page 1, selected next, holds the advanced one.
        assertEquals(List.of("Wet corners"), names(R.id.rv_sectional_plans_list));
        ((ViewPager) plans.findViewById(R.id.vp_plans)).setCurrentItem(1);
        assertEquals(List.of("Night pass"), names(R.id.rv_advanced_plans_list));
        MachineScreens.rows(plans.findViewById(R.id.rv_advanced_plans_list)).get(0).performClick();
        // assertOpened only peeks, so it leaves the started intent in the queue.
        MachineScreens.assertOpened(AdvancedPlanDetailActivity.class, plans);
        ((ViewPager) plans.findViewById(R.id.vp_plans)).setCurrentItem(0);
        MachineScreens.rows(plans.findViewById(R.id.rv_sectional_plans_list)).get(0).performClick();
        MachineScreens.assertOpened(SectionalPlansDetailActivity.class, plans);
    }

    @Test
    public void aPlanCreatedByNameOpensInItsTab() {
        ((Toolbar) plans.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add_plan, 0);
        // Types the new plan's name into the dialog and confirms it.
        MachineScreens.answer("Dry edge");
        MachineScreens.assertOpened(SectionalPlansDetailActivity.class, plans);
        Intent detail = shadowOf(plans).getNextStartedActivity();
        // The plan travels as a Parceler-wrapped PlanLimited under KEY_PLAN_ID, so it is unwrapped
        // before reading its name.
        assertEquals("Dry edge", ((PlanLimited) Parcels.unwrap(detail.getParcelableExtra("KEY_PLAN_ID"))).getName());
    }
}
