/*
 * Follows the dashboard's plan row into SelectPlanActivity, picks a plan and then one of its
 * steps, and hands the result back to the dashboard. It then applies the change and checks the
 * rate and plan the dashboard reads back.
 */
package com.calnerix.fieldnet.view.equipment.irrigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.plan.SelectPlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard's plan row → SelectPlanActivity → a plan and its step → applied with the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class SelectPlanTest extends Dash {

    @Test
    public void aStepOfAnAdvancedPlanIsPickedAndApplied() {
        Activity pivot = Dash.open(App.equipmentList("demouser", "DEMO_PASSWORD"), "North Pivot");
        pivot.findViewById(R.id.tv_plan_and_step).performClick();
        // peekNextStartedActivityForResult leaves the intent queued. The peeked intent is kept
        // because it carries the request code that receiveResult needs later.
        Intent pick = shadowOf(pivot).peekNextStartedActivityForResult().intent;
        Activity plans = App.next(pivot);
        assertEquals(SelectPlanActivity.class, plans.getClass());
        RecyclerView rv = plans.findViewById(R.id.recycler_view);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Tapping a plan keeps the same screen and list, which then shows that plan's steps.
        App.row(rv, 0).performClick();
        assertEquals(plans.getString(R.string.select_step), ((Toolbar) plans.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(3, rv.getAdapter().getItemCount());
        App.row(rv, 1).performClick();
        // Picking a step sets the result and finishes the plan screen.
        assertTrue(plans.isFinishing());
        // Robolectric does not pass results back on its own, so the plan screen's result code and
        // intent are delivered to the dashboard here.
        shadowOf(pivot).receiveResult(pick, shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        Dash.applyAndSettle(pivot);
        // After Apply the rate reads 40.0, and the plan row starts with the chosen plan's name.
        assertEquals("40.0", Dash.text(pivot, R.id.irrigator_rate_calc_view, R.id.tv_rate));
        assertTrue(Dash.text(pivot, R.id.irrigator_header_view, R.id.tv_plan_and_step).startsWith("Night pass"));
        assertEquals(View.VISIBLE, pivot.findViewById(R.id.irrigator_rate_calc_view).getVisibility());
    }
}
