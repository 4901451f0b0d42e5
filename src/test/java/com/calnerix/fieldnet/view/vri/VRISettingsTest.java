package com.calnerix.fieldnet.view.vri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.view.plan.MachineScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VRISettingsTest {

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    private static TextView flow(Activity settings) {
        TextView flow = settings.findViewById(R.id.btn_maximum_flow_rate);
        App.until("the definition", () -> flow.getText().toString().matches("\\d.*"));
        return flow;
    }

    @Test
    public void theMaximumFlowIsSavedAndSynced() {
        Activity dashboard = MachineScreens.dashboard("North Pivot");
        Activity settings = MachineScreens.drawer(dashboard, R.id.action_vri_settings);
        assertNotEquals("900 gpm", flow(settings).getText().toString());
        flow(settings).performClick();
        MachineScreens.answer("900");
        assertEquals(View.VISIBLE, settings.findViewById(R.id.apply_changes_view).getVisibility());
        settings.findViewById(R.id.apply_save_container).performClick();
        App.until("the sync", () -> "System settings saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("900 gpm", flow(MachineScreens.drawer(dashboard, R.id.action_vri_settings)).getText().toString());
    }
}
