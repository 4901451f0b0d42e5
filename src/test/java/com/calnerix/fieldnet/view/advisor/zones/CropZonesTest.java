/*
 * Covers crop zones reached from a field's drawer: the zone list and its map polygons, a zone's
 * detail, edited growth-stage dates and logged available water. zoneDetail opens the first zone's
 * detail for each test, and api builds the app's service client so a test can read back from the
 * API what a screen saved. Each log step waits for the saved toast before the next tap.
 */
package com.calnerix.fieldnet.view.advisor.zones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.ServiceTestModule;
import com.calnerix.fieldnet.data.AppService;
import com.calnerix.fieldnet.view.field.FieldsTab;
import com.allelor.module_commons.utils.ObjectGraphContainer;
import com.google.android.gms.maps.GoogleMap;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class CropZonesTest extends FieldsTab {

    /** The field's crop zones, then the first zone's detail. */
    private static Activity zoneDetail() {
        Activity zones = drawer(dashboard("demouser", "Field- North Pivot"), R.id.action_crop_zones);
        ViewGroup list = zones.findViewById(R.id.crop_zone_list_container);
        App.until("the zones", () -> list.getChildCount() > 0);
        // The map is a private field of the presenter, read by reflection; there must be one
        // polygon per listed zone.
        GoogleMap map = ReflectionHelpers.getField(((CropZoneActivity) zones).getPresenter(), "googleMap");
        assertEquals(list.getChildCount(), map.getPolygons().size());
        list.getChildAt(0).findViewById(R.id.btn_zone_details).performClick();
        // Returns the screen reached by tapping the first zone's details button.
        return App.next(zones);
    }

    /** The app's API client, to read back what a screen sent. */
    private static AppService api() {
        // Each call builds a new scoped object graph from ServiceTestModule and asks it for
        // AppService.
        return ObjectGraphContainer.get().createScopedObjectGraph(new ServiceTestModule()).get(AppService.class);
    }

    private static View stage(RecyclerView rv, int position) {
        return App.row(rv, position).findViewById(R.id.btn_date_editable);
    }

    @Test
    public void aCropZoneOpensItsDetail() {
        Activity detail = zoneDetail();
        assertTrue(text(detail, R.id.tv_crop_type_value).startsWith("Corn"));
        assertEquals("112 day", text(detail, R.id.tv_hybrid_value));
        assertTrue(text(detail, R.id.tv_planting_date_value).matches("\\d{1,2}/\\d{1,2}/\\d{4}"));
    }

    @Test
    public void anAdjustedGrowthStageDateIsApplied() throws IOException {
        Activity detail = zoneDetail();
        detail.findViewById(R.id.btn_growth_stages).performClick();
        Activity stages = App.next(detail);
        RecyclerView rv = stages.findViewById(R.id.recycler_view);
        // More than two rows are needed because the test edits row 2.
        App.until("the stages", () -> rv.getAdapter().getItemCount() > 2);
        String projected = ((TextView) stage(rv, 2)).getText().toString();
        stage(rv, 2).performClick();
        LocalDate day = LocalDate.now().plusDays(40);
        pick(day);
        // The stage button shows month/day/two-digit year with no zero padding, built here from
        // the picked day's month, day and year % 100.
        String adjusted = day.getMonthValue() + "/" + day.getDayOfMonth() + "/" + day.getYear() % 100;
        assertEquals(adjusted, ((TextView) stage(rv, 2)).getText().toString());
        // Guards against a pick that lands on the projected date and so changes nothing.
        assertNotEquals(projected, adjusted);
        View bar = stages.findViewById(R.id.apply_changes);
        assertEquals(View.VISIBLE, bar.getVisibility());
        stages.findViewById(R.id.apply_save_container).performClick();
        // The apply bar hides once the change is saved, and the row keeps the picked date.
        App.until("the applied dates", () -> bar.getVisibility() != View.VISIBLE);
        assertEquals(adjusted, ((TextView) stage(rv, 2)).getText().toString());

        // a second change of the same screen is sent too
        stage(rv, 2).performClick();
        LocalDate later = day.plusDays(5);
        pick(later);
        stages.findViewById(R.id.apply_save_container).performClick();
        App.until("the second applied date", () -> bar.getVisibility() != View.VISIBLE);
        // The second date, five days after the first, must reach the server: some stage's
        // adjustedDate starts with its ISO yyyy-MM-dd form.
        assertTrue(api().getGrowthStages(3001).execute().body().stream().anyMatch(g -> g.adjustedDate != null && g.adjustedDate.startsWith(later.toString())));
    }

    /** Picks a day or enters an amount through the open dialog, then waits for the saved message. */
    private static void logged(Activity water, Runnable dialog) {
        // The count is taken first so that toasts shown before this step cannot satisfy the wait.
        int toasts = ShadowToast.shownToastCount();
        dialog.run();
        App.until("the saved log", () -> ShadowToast.shownToastCount() > toasts);
        // Each save, from a date pick or an amount, shows the same available_water_saved message.
        assertEquals(water.getString(R.string.available_water_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void availableWaterIsLoggedForTheZoneOnEachPickedDate() throws IOException {
        Activity detail = zoneDetail();
        detail.findViewById(R.id.btn_add_measurement).performClick();
        Activity water = App.next(detail);
        LocalDate first = LocalDate.now().minusDays(3), second = LocalDate.now().minusDays(1);
        water.findViewById(R.id.btn_date).performClick();
        // Picking a date alone already logs a save for that date.
        logged(water, () -> pick(first));
        assertEquals(first.format(DateTimeFormatter.ofPattern("M/d/yy")), text(water, R.id.btn_date));
        // The progress dialog, read by reflection, must be closed after the save.
        MaterialDialog progress = ReflectionHelpers.getField(water, "progressDialog");
        assertFalse(progress.isShowing());
        water.findViewById(R.id.btn_available_water).performClick();
        // A lone "." is saved too; the 40 entered next replaces it for the same date, as the
        // read-back of 40 below shows.
        logged(water, () -> input("."));
        water.findViewById(R.id.btn_available_water).performClick();
        logged(water, () -> input("40"));
        assertEquals("40", text(water, R.id.btn_available_water));
        water.findViewById(R.id.btn_date).performClick();
        logged(water, () -> pick(second));
        water.findViewById(R.id.btn_available_water).performClick();
        logged(water, () -> input("55"));
        assertEquals("55", text(water, R.id.btn_available_water));

        // The detail screen's cropZone extra is JSON whose id selects this zone's feature from the
        // API's features array.
        String zoneId = new JsonParser().parse(detail.getIntent().getStringExtra("cropZone")).getAsJsonObject().get("id").getAsString();
        JsonObject logs = null;
        // If no feature has that id, logs stays null and the asserts below fail with a
        // NullPointerException.
        for (JsonElement zone : new JsonParser().parse(api().getCropZones(3001).execute().body().string()).getAsJsonObject().getAsJsonArray("features"))
            if (zoneId.equals(zone.getAsJsonObject().get("id").getAsString()))
                logs = zone.getAsJsonObject().getAsJsonObject("properties").getAsJsonObject("available_water");
        // available_water is keyed by ISO date, one entry per picked date, each holding the amount
        // and a date-time.
        assertEquals(40.0, logs.getAsJsonObject(first.toString()).get("available_water").getAsDouble(), 0);
        assertEquals(55.0, logs.getAsJsonObject(second.toString()).get("available_water").getAsDouble(), 0);
        // The stored date-time begins with the picked date and "T", so it is an ISO date-time on
        // that day.
        assertTrue(logs.getAsJsonObject(second.toString()).get("date").getAsString().startsWith(second + "T"));
    }
}
