package com.calnerix.fieldnet.view.advisor.zones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.field.FieldsTab;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class CropZonesTest extends FieldsTab {

    /** The field's crop zones, then the first zone's detail. */
    private static Activity zoneDetail() {
        Activity zones = drawer(dashboard("demouser", "Field- North Pivot"), R.id.action_crop_zones);
        ViewGroup list = zones.findViewById(R.id.crop_zone_list_container);
        App.until("the zones", () -> list.getChildCount() > 0);
        GoogleMap map = ReflectionHelpers.getField(((CropZoneActivity) zones).getPresenter(), "googleMap");
        assertEquals(list.getChildCount(), map.getPolygons().size());
        list.getChildAt(0).findViewById(R.id.btn_zone_details).performClick();
        return App.next(zones);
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
    public void anAdjustedGrowthStageDateIsApplied() {
        Activity detail = zoneDetail();
        detail.findViewById(R.id.btn_growth_stages).performClick();
        Activity stages = App.next(detail);
        RecyclerView rv = stages.findViewById(R.id.recycler_view);
        App.until("the stages", () -> rv.getAdapter().getItemCount() > 2);
        String projected = ((TextView) stage(rv, 2)).getText().toString();
        stage(rv, 2).performClick();
        LocalDate day = LocalDate.now().plusDays(40);
        pick(day);
        String adjusted = day.getMonthValue() + "/" + day.getDayOfMonth() + "/" + day.getYear() % 100;
        assertEquals(adjusted, ((TextView) stage(rv, 2)).getText().toString());
        assertNotEquals(projected, adjusted);
        View bar = stages.findViewById(R.id.apply_changes);
        assertEquals(View.VISIBLE, bar.getVisibility());
        stages.findViewById(R.id.apply_save_container).performClick();
        App.until("the applied dates", () -> bar.getVisibility() != View.VISIBLE);
        assertEquals(adjusted, ((TextView) stage(rv, 2)).getText().toString());
    }

    @Test
    public void availableWaterOpensFromTheZoneDetailWithItsDialogs() {
        Activity detail = zoneDetail();
        detail.findViewById(R.id.btn_add_measurement).performClick();
        Activity water = App.next(detail);
        water.findViewById(R.id.btn_date).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        water.findViewById(R.id.btn_available_water).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }
}
