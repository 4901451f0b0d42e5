package com.calnerix.fieldnet.view.vri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.view.plan.MachineScreens;
import com.calnerix.fieldnet.view.vri.auto.VRIAutoPlansActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VRIAutoPlansTest {

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    @Test
    public void theAutoPlansScreenAppliesAnEffluentPlan() {
        Activity dashboard = MachineScreens.dashboard("West VRI");
        App.until("the plan rows", () -> !SelectVRIPlanTest.text(dashboard, R.id.tv_normal_plan).isEmpty());
        dashboard.findViewById(R.id.vri_auto_plans).performClick();
        MachineScreens.assertOpened(VRIAutoPlansActivity.class, dashboard);
        Activity auto = App.next(dashboard);
        assertEquals("Sandy spots", SelectVRIPlanTest.text(auto, R.id.btn_normal_plan));
        assertEquals("Disabled", SelectVRIPlanTest.text(auto, R.id.btn_effluent_plan));
        SelectVRIPlanTest.pick(auto, R.id.btn_effluent_plan, "Sandy spots");
        assertEquals("Sandy spots", SelectVRIPlanTest.text(auto, R.id.btn_effluent_plan));
        View bar = auto.findViewById(R.id.apply_changes_view);
        assertEquals(View.VISIBLE, bar.getVisibility());
        auto.findViewById(R.id.apply_save_container).performClick();
        App.until("the apply", () -> bar.getVisibility() != View.VISIBLE);
        auto.onBackPressed();
        assertTrue(auto.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auto).getResultCode());

        assertEquals("Sandy spots", SelectVRIPlanTest.text(MachineScreens.reopen(dashboard), R.id.tv_effluent_plan));
    }
}
