/*
 * Signs in with the notification flag set in the app's preferences, checks that the tab badge
 * shows, and opens the notifications tab. It then waits for the list to load and checks the rows
 * the server rule supplies. The test also checks that viewing the list clears the flag, that a
 * pump row has no tap action and that a pivot row opens its irrigation screen. Finally it checks
 * that the badge is gone on another tab.
 */
package com.calnerix.fieldnet.view.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationActivity;
import com.calnerix.fieldnet.view.navigation.Tabs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {

    private SharedPreferences prefs;

    /**
     * JUnit runs this rule around each test, so the server the sign-in and the notification list
     * talk to comes from StandInServer.fresh().
     */
    @Rule
    public final TestRule standIn = StandInServer.fresh();

    @Before
    public void setUp() {
        // The app's default preferences, taken from the Robolectric application, so the flag
        // written here is the one the app reads and later clears.
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static String message(View row) {
        return ((TextView) row.findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void theListShowsTheAccountsNotificationsOpensAMachineAndClearsTheBadge() {
        // The badge assertion after sign-in depends on this flag; commit writes it before the test
        // goes on.
        prefs.edit().putBoolean("has_notification", true).commit();
        Activity list = App.signIn("demouser", "DEMO_PASSWORD");
        assertTrue(Tabs.badgeShown(list));
        Activity screen = Tabs.open(list, Tabs.NOTIFICATIONS);
        RecyclerView rv = screen.findViewById(R.id.recycler_view);
        // The rows arrive after the screen opens, so the exact count is checked only once the
        // adapter has any.
        App.until("the notifications", () -> rv.getAdapter().getItemCount() > 0);
        assertEquals(3, rv.getAdapter().getItemCount());
        // The default of true makes this fail if the key was removed rather than set to false.
        assertFalse(prefs.getBoolean("has_notification", true));
        View pump = App.row(rv, 0);
        assertEquals("Canal Booster: Low suction pressure", message(pump));
        assertFalse(((TextView) pump.findViewById(R.id.tv_timestamp)).getText().toString().isEmpty());
        assertFalse("a pump's notification opens nothing", pump.hasOnClickListeners());
        View northPivot = App.row(rv, 2);
        assertEquals("North Pivot: Forward Wet", message(northPivot));
        // The click's started intent is queued on the screen; getNextStartedActivity takes it off
        // the queue to inspect it.
        northPivot.performClick();
        Intent dashboard = shadowOf(screen).getNextStartedActivity();
        assertEquals(IrrigationActivity.class.getName(), dashboard.getComponent().getClassName());
        // The default of 0 makes a missing equipmentId extra fail the check.
        assertEquals(1001, dashboard.getIntExtra("equipmentId", 0));

        // Opens the equipment tab from the notifications screen; the badge must stay hidden once
        // the list has been seen.
        assertFalse(Tabs.badgeShown(Tabs.open(screen, Tabs.EQUIPMENT)));
    }
}
