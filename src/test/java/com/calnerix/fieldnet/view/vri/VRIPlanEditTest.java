package com.calnerix.fieldnet.view.vri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.view.plan.MachineScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class VRIPlanEditTest {

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    /** The zone rows of the plan editor, once loaded. */
    private static ViewGroup zones(Activity edit) {
        ViewGroup zones = edit.findViewById(R.id.polygon_list_container);
        App.until("the zones", () -> zones.getChildCount() == 3);
        return zones;
    }

    private static String zone(Activity edit, int i, int field) {
        return ((TextView) zones(edit).getChildAt(i).findViewById(field)).getText().toString();
    }

    @Test
    public void aZoneTypeAndDepthAreEditedSavedAndSynced() {
        Activity dashboard = MachineScreens.dashboard("West VRI");
        App.until("the plan rows", () -> !SelectVRIPlanTest.text(dashboard, R.id.tv_normal_plan).isEmpty());
        dashboard.findViewById(R.id.tv_normal_plan).performClick();
        Activity picker = App.next(dashboard);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        App.until("the plans", () -> list.getAdapter().getItemCount() > 2);
        MachineScreens.rows(list).get(1).findViewById(R.id.btn_edit).performClick();
        Activity edit = App.next(picker);
        assertEquals("Loam", zone(edit, 1, R.id.tv_name));
        assertEquals("Application", zone(edit, 1, R.id.tv_type));

        zones(edit).getChildAt(1).findViewById(R.id.iv_edit).performClick();
        ShadowActivity.IntentForResult request = shadowOf(edit).peekNextStartedActivityForResult();
        Activity polygon = App.next(edit);
        polygon.findViewById(R.id.polygon_avoid_container).performClick();
        polygon.findViewById(R.id.tv_application_depth_value).performClick();
        MachineScreens.answer("0.6");
        ((Toolbar) polygon.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
        assertTrue(polygon.isFinishing());
        shadowOf(edit).receiveResult(request.intent, shadowOf(polygon).getResultCode(), shadowOf(polygon).getResultIntent());
        assertEquals("Avoid", zone(edit, 1, R.id.tv_type));
        View bar = edit.findViewById(R.id.apply_changes);
        assertEquals(View.VISIBLE, bar.getVisibility());
        edit.findViewById(R.id.apply_save_container).performClick();
        App.until("the save and sync", () -> bar.getVisibility() != View.VISIBLE);

        Activity again = Robolectric.buildActivity(edit.getClass(), edit.getIntent()).setup().get();
        assertEquals("Avoid", zone(again, 1, R.id.tv_type));
        assertTrue(zone(again, 1, R.id.tv_depth), zone(again, 1, R.id.tv_depth).startsWith("0.6"));
        assertEquals("Application", zone(again, 0, R.id.tv_type));
    }
}
