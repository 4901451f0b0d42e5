/*
 * Taps through the bottom navigation from the equipment list to Fields, Map, Notifications and
 * back to Equipment, checking the class of each screen reached. Tabs.open asserts that the tapped
 * screen finishes and returns the next one, so each step also checks that the previous screen
 * closed.
 */
package com.calnerix.fieldnet.view.navigation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.view.equipment.EquipmentListActivity;
import com.calnerix.fieldnet.view.field.FieldListActivity;
import com.calnerix.fieldnet.view.map.MapActivity;
import com.calnerix.fieldnet.view.notifications.NotificationListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomNavTest {

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    @Test
    public void theTabsMoveBetweenEquipmentFieldsMapAndNotifications() {
        Activity list = App.signIn("demouser", "DEMO_PASSWORD");
        // Tapping the tab already shown neither finishes the list nor starts any activity.
        Tabs.tap(list, Tabs.EQUIPMENT);
        assertFalse(list.isFinishing());
        assertNull(shadowOf(list).peekNextStartedActivity());
        Activity fields = Tabs.open(list, Tabs.FIELDS);
        assertTrue(fields instanceof FieldListActivity);
        Activity map = Tabs.open(fields, Tabs.MAP);
        assertTrue(map instanceof MapActivity);
        Activity notifications = Tabs.open(map, Tabs.NOTIFICATIONS);
        assertTrue(notifications instanceof NotificationListActivity);
        assertTrue(Tabs.open(notifications, Tabs.EQUIPMENT) instanceof EquipmentListActivity);
    }
}
