/*
 * Turns on service mode from a pivot dashboard's navigation drawer and checks the remote lock that
 * follows. With the dealer account on the same machine, a corner service mode question is answered
 * between the confirmation and the lock.
 */
package com.calnerix.fieldnet.view.equipment.irrigation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.navigation.NavDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer's service mode → remote lockout; a dealer on a 500/700 series is asked about corner service mode first. */
@RunWith(RobolectricTestRunner.class)
public class ServiceModeTest extends Dash {

    /**
     * Triggers the drawer's service mode item and accepts the confirmation dialog, after checking
     * its title and message.
     */
    private static void serviceMode(Activity pivot) {
        ((NavDrawer) pivot.findViewById(R.id.nav_drawer)).getMenu().performIdentifierAction(R.id.action_service_mode, 0);
        assertEquals(pivot.getString(R.string.service_mode) + "|" + pivot.getString(R.string.service_mode_enable_message), Dash.dialogText());
        Dash.press(DialogAction.POSITIVE);
    }

    /**
     * Waits with the looper clock moving until the lock icon shows. It then checks that the header
     * status reads service mode and that the drawer item now offers to turn it off.
     */
    private static void assertLocked(Activity pivot) {
        Dash.settle("the lock", () -> pivot.findViewById(R.id.iv_remote_lock).getVisibility() == View.VISIBLE);
        assertEquals(pivot.getString(R.string.service_mode), Dash.text(pivot, R.id.irrigator_header_view, R.id.tv_irrigator_status));
        assertEquals(pivot.getString(R.string.disable_service_mode),
                ((NavDrawer) pivot.findViewById(R.id.nav_drawer)).getMenu().findItem(R.id.action_service_mode).getTitle().toString());
    }

    @Test
    public void serviceModeLocksTheMachine() {
        Activity pivot = Dash.open(App.equipmentList("demouser", "DEMO_PASSWORD"), "South Pivot");
        serviceMode(pivot);
        assertLocked(pivot);
    }

    @Test
    public void aDealerIsAskedAboutCornerServiceModeBeforeTheLock() {
        Activity pivot = Dash.open(App.equipmentList("dealer", "dealer123"), "South Pivot");
        serviceMode(pivot);
        assertEquals(pivot.getString(R.string.corner_service_mode) + "|" + pivot.getString(R.string.corner_service_mode_message), Dash.dialogText());
        // Only after the corner question is answered does the dashboard reach the locked state.
        Dash.press(DialogAction.POSITIVE);
        assertLocked(pivot);
    }
}
