package com.calnerix.fieldnet.view.vri;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.view.plan.MachineScreens;
import com.calnerix.fieldnet.view.vri.list.SelectVRIPlanActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectVRIPlanTest {

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a plan row of the dashboard, picks the named plan in the list it opens and hands the pick back. */
    static List<String> pick(Activity dashboard, int row, String plan) {
        dashboard.findViewById(row).performClick();
        MachineScreens.assertOpened(SelectVRIPlanActivity.class, dashboard);
        ShadowActivity.IntentForResult request = shadowOf(dashboard).peekNextStartedActivityForResult();
        Activity picker = App.next(dashboard);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        App.until("the plans", () -> list.getAdapter().getItemCount() > 2);
        List<String> names = new ArrayList<>();
        View chosen = null;
        for (View item : MachineScreens.rows(list)) {
            names.add(((TextView) item.findViewById(R.id.tv_plan_name)).getText().toString());
            if (plan.equals(names.get(names.size() - 1))) chosen = item;
        }
        chosen.performClick();
        shadowOf(dashboard).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return names;
    }

    @Test
    public void plansPickedForAVRIControllerAreAppliedWithItsDashboard() {
        Activity dashboard = MachineScreens.dashboard("West VRI");
        App.until("the plan rows", () -> !text(dashboard, R.id.tv_normal_plan).isEmpty());
        assertEquals("Sandy spots", text(dashboard, R.id.tv_normal_plan));
        assertEquals(List.of("Manual mode", "Sandy spots", "Uniform"), pick(dashboard, R.id.tv_normal_plan, "Uniform"));
        assertEquals(List.of("Disabled", "Manual mode", "Sandy spots", "Uniform"), pick(dashboard, R.id.tv_chemigation_plan, "Sandy spots"));
        assertEquals("Uniform", text(dashboard, R.id.tv_normal_plan));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.apply_changes_view).getVisibility());
        dashboard.findViewById(R.id.apply_save_container).performClick();
        MachineScreens.answer(null);
        App.until("the apply", () -> dashboard.findViewById(R.id.apply_changes_view).getVisibility() != View.VISIBLE);

        Activity again = MachineScreens.reopen(dashboard);
        assertEquals("Uniform", text(again, R.id.tv_normal_plan));
        assertEquals("Sandy spots", text(again, R.id.tv_chemigation_plan));
        assertEquals("Disabled", text(again, R.id.tv_effluent_plan));
    }
}
