/*
 * Checks the field dashboard reached through FieldsTab.dashboard, which waits for the advisor
 * values before returning. The tests cover the map outline, advisor amounts in the account's
 * units, the progress header during an update, and saving edited irrigation amounts. The map test
 * reads the presenter's googleMap field by reflection to wait for its polygons. demouser sees
 * inches, while Smart1 sees millimetres.
 */
package com.calnerix.fieldnet.view.field.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.field.FieldsTab;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FieldDashboardTest extends FieldsTab {

    /**
     * The header starts with Last updated when settled and ends in a percent sign while an update
     * is sending.
     */
    private static String header(Activity dashboard) {
        return text(dashboard, R.id.tv_crop_model_timestamp);
    }

    @Test
    public void theDashboardShowsTheFieldMapAdvisorAndWeatherInInches() {
        Activity dashboard = dashboard("demouser", "Field- North Pivot");
        GoogleMap map = ReflectionHelpers.getField(((FieldDashboardActivity) dashboard).getPresenter(), "googleMap");
        // Polygons are drawn asynchronously, so the test waits until at least one exists before
        // checking that both no-field and no-pivot messages stay hidden.
        App.until("the field map", () -> !map.getPolygons().isEmpty());
        assertEquals(View.GONE, dashboard.findViewById(R.id.container_no_field_message).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.container_no_pivot_message).getVisibility());
        assertTrue(text(dashboard, R.id.tv_next_amount).endsWith(" in"));
        // Amounts carry two decimals and the in unit, e.g. 1.00 in and 0.25 in.
        assertEquals("1.00 in", text(dashboard, R.id.tv_max_irrigation_value));
        assertEquals("0.25 in", text(dashboard, R.id.tv_min_irrigation_value));
        // The temperature text is the assertion message, so a failure shows what was displayed;
        // the pattern allows one to three digits and a degree sign, with no minus.
        assertTrue(text(dashboard, R.id.tv_temperature), text(dashboard, R.id.tv_temperature).matches("\\d{1,3}°"));
        assertTrue(header(dashboard).startsWith("Last updated"));
    }

    @Test
    public void metricUsersSeeMillimetresAndCelsius() {
        Activity dashboard = dashboard("Smart1", "Field- North Pivot");
        assertTrue(text(dashboard, R.id.tv_next_amount).endsWith(" mm"));
        // The maximum that demouser sees as 1.00 in is shown to this metric user as 25.4 mm, with
        // one decimal; the temperature may be negative and has at most two digits.
        assertEquals("25.4 mm", text(dashboard, R.id.tv_max_irrigation_value));
        assertTrue(text(dashboard, R.id.tv_temperature).matches("-?\\d{1,2}°"));
    }

    @Test
    public void updatingTheFieldShowsItSendingThenTheNewTime() {
        Activity dashboard = dashboard("demouser", "Field- North Pivot");
        dashboard.findViewById(R.id.update_field_container).performClick();
        // Progress appears first as a percent; untilLater then advances the clock so the delayed
        // re-read restores Last updated.
        App.until("sending", () -> header(dashboard).endsWith("%"));
        untilLater("the update", () -> header(dashboard).startsWith("Last updated"));
    }

    @Test
    public void anEditedMaximumAmountIsSaved() {
        Activity dashboard = dashboard("demouser", "Field- North Pivot");
        dashboard.findViewById(R.id.tv_max_irrigation_value).performClick();
        input("1.5");
        // Entering 1.5 shows 1.50 in at once, before any save, and brings up the apply bar.
        assertEquals("1.50 in", text(dashboard, R.id.tv_max_irrigation_value));
        View bar = dashboard.findViewById(R.id.apply_changes);
        assertEquals(View.VISIBLE, bar.getVisibility());
        dashboard.findViewById(R.id.apply_save_container).performClick();
        App.until("the save", () -> bar.getVisibility() != View.VISIBLE);
        assertEquals("1.50 in", text(dashboard, R.id.tv_max_irrigation_value));

        dashboard.findViewById(R.id.tv_min_irrigation_value).performClick();
        // After a minimum of 2, the save ends in a dialog, which App.until waits to see showing.
        input("2");
        dashboard.findViewById(R.id.apply_save_container).performClick();
        App.until("the refusal", () -> ShadowDialog.getLatestDialog().isShowing());
        // A fresh dashboard built from the same intent reads the amounts again: the minimum is
        // still 0.25 in, and the earlier 1.50 in maximum was kept.
        Activity again = Robolectric.buildActivity(FieldDashboardActivity.class, dashboard.getIntent()).setup().get();
        App.until("the saved amounts", () -> "0.25 in".equals(text(again, R.id.tv_min_irrigation_value)));
        assertEquals("1.50 in", text(again, R.id.tv_max_irrigation_value));
    }
}
