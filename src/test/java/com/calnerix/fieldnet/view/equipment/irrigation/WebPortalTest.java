/*
 * Opens the navigation drawer's equipment settings item from different dashboards and checks where
 * it leads. A VRI sends an ACTION_VIEW intent to its page on the web portal; a 500/700 series
 * pivot, a lateral and a watch each start their own settings activity.
 */
package com.calnerix.fieldnet.view.equipment.irrigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.equipment.settings.list.EquipmentLaunchScreenActivity;
import com.calnerix.fieldnet.view.equipment.settings.other.EquipmentSettingsActivity;
import com.calnerix.fieldnet.view.equipment.settings.series500700.EquipmentSettings500700Activity;
import com.calnerix.fieldnet.view.navigation.NavDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer's equipment settings on a VRI opens the device's page of the web portal; other kinds go to their settings screens. */
@RunWith(RobolectricTestRunner.class)
public class WebPortalTest extends Dash {

    /**
     * Opens the named machine's dashboard from the given list, triggers the settings item, and
     * returns the intent that item started, taking it off the queue.
     */
    private static Intent equipmentSettings(Activity list, String name) {
        Activity dash = Dash.open(list, name);
        ((NavDrawer) dash.findViewById(R.id.nav_drawer)).getMenu().performIdentifierAction(R.id.action_equipment_settings, 0);
        return shadowOf(dash).getNextStartedActivity();
    }

    @Test
    public void aVriOpensItsPageOfTheWebPortal() {
        Intent browser = equipmentSettings(App.equipmentList("demouser", "DEMO_PASSWORD"), "West VRI");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The data string must match the full portal address exactly, including the device id in
        // the last path segment.
        assertEquals("https://app.irrigation.example/device/mobile-system/accountDeviceId/1004", browser.getDataString());
    }

    @Test
    public void otherMachinesOpenTheSettingsScreenOfTheirKind() {
        Activity list = App.equipmentList("demouser", "DEMO_PASSWORD");
        // Each call opens a fresh dashboard from the same list, so the three lookups do not affect
        // each other's started-intent queue.
        assertEquals(EquipmentSettings500700Activity.class.getName(), equipmentSettings(list, "South Pivot").getComponent().getClassName());
        assertEquals(EquipmentLaunchScreenActivity.class.getName(), equipmentSettings(list, "East Lateral").getComponent().getClassName());
        assertEquals(EquipmentSettingsActivity.class.getName(), equipmentSettings(list, "Corner Watch").getComponent().getClassName());
    }
}
