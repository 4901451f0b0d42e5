/*
 * Checks that the centre point, irrigated area and barrier area pickers each return their entry to
 * the equipment settings screen. pick() is shared with Settings500700Test. It taps a row, takes
 * the intent the settings activity started and builds that picker itself. It then fills two fields
 * through input dialogs, presses Done, and passes the picker's result code and intent back through
 * receiveResult. That last step is needed because Robolectric does not deliver one activity's
 * result to another by itself.
 */
package com.calnerix.fieldnet.view.equipment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.view.equipment.settings.barrier.BarrierAreaActivity;
import com.calnerix.fieldnet.view.equipment.settings.center.CenterPointActivity;
import com.calnerix.fieldnet.view.equipment.settings.irrigated.IrrigatedAreaActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    /** Taps a settings row, types into the picker's two fields, taps Done and hands the result back as the system would. */
    static void pick(Activity settings, View row, Class<? extends Activity> picker, int first, String a, int second, String b) {
        row.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so later calls see only
        // later starts.
        Intent started = shadowOf(settings).getNextStartedActivity();
        // Fails early if the row opened any screen other than the expected picker.
        assertEquals(picker.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(picker, started).setup().get();
        screen.findViewById(first).performClick();
        Screens.type(a);
        screen.findViewById(second).performClick();
        Screens.type(b);
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
        // Done must finish the picker; otherwise there is no result to hand back.
        assertTrue(screen.isFinishing());
        shadowOf(settings).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The centre point, irrigated area and barrier area pickers return what was picked to the settings screen (of a machine that shows all three). */
    @Test
    public void eachPickerReturnsItsResultToTheSettings() {
        Activity settings = EquipmentSettingsTest.loaded(Screens.fromDrawer("dealer", "dealer123", "Scout Pivot", R.id.action_equipment_settings));
        pick(settings, settings.findViewById(R.id.item_center_point), CenterPointActivity.class, R.id.tv_latitude, "41.5", R.id.tv_longitude, "-96.25");
        // The settings row shows each coordinate with four decimals: 41.5 becomes 41.5000 and
        // -96.25 becomes -96.2500.
        assertEquals("41.5000, -96.2500", EquipmentSettingsTest.value(settings, R.id.item_center_point));
        pick(settings, settings.findViewById(R.id.item_irrigated_area), IrrigatedAreaActivity.class, R.id.tv_start_degree, "45", R.id.tv_end_degree, "315");
        // Degrees are shown with one decimal: 45 and 315 become 45.0° and 315.0°.
        assertEquals("Start: 45.0°, End: 315.0°", EquipmentSettingsTest.value(settings, R.id.item_irrigated_area));
        // On this machine, opened by a different user, the barrier row must be visible before it
        // is picked.
        assertTrue(settings.findViewById(R.id.item_barrier_area).isShown());
        pick(settings, settings.findViewById(R.id.item_barrier_area), BarrierAreaActivity.class, R.id.tv_start_degree, "90", R.id.tv_end_degree, "100");
        assertEquals("Start: 90.0°, End: 100.0°", EquipmentSettingsTest.value(settings, R.id.item_barrier_area));
    }
}
