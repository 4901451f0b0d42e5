/*
 * Sets a service stop on two kinds of machine and checks that the dashboard shows it after Apply
 * and the read back. For a pivot, the stop is chosen in ServiceStopActivity and returned as an
 * activity result; for a lateral, it is typed into a dialog on the dashboard.
 */
package com.calnerix.fieldnet.view.equipment.irrigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.equipment.stop.ServiceStopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A pivot's service stop is picked on the map screen, a lateral's is typed in a dialog; both are applied and read back. */
@RunWith(RobolectricTestRunner.class)
public class ServiceStopTest extends Dash {

    @Test
    public void aPivotsServiceStopIsPickedOnTheMapScreenAndApplied() {
        Activity pivot = Dash.open(App.equipmentList("demouser", "DEMO_PASSWORD"), "South Pivot");
        pivot.findViewById(R.id.container_service_stop_input).performClick();
        // The intent is peeked so it stays queued for App.next, and so its request code can be
        // used when the result is delivered below.
        Intent pick = shadowOf(pivot).peekNextStartedActivityForResult().intent;
        Activity map = App.next(pivot);
        assertEquals(ServiceStopActivity.class, map.getClass());
        map.findViewById(R.id.tv_degree).performClick();
        Dash.enter("120");
        // android.R.id.content is the activity's content root, used as the container that
        // Dash.text searches.
        assertEquals("120°", Dash.text(map, android.R.id.content, R.id.tv_degree));
        map.onBackPressed();
        // Back does not close the map screen; it leaves a dialog open, which is dismissed so that
        // the Done action can be used.
        assertFalse(map.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        ((Toolbar) map.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
        // The map screen's result reaches the dashboard only through this manual delivery; until
        // then the dashboard has no new stop to show.
        shadowOf(pivot).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The picked stop shows on the dashboard before Apply, and it is still 120° after the read
        // back.
        assertEquals("120°", Dash.text(pivot, R.id.irrigator_service_stop_view, R.id.tv_service_stop));
        Dash.applyAndSettle(pivot);
        assertEquals("120°", Dash.text(pivot, R.id.irrigator_service_stop_view, R.id.tv_service_stop));
    }

    @Test
    public void aLateralsServiceStopIsTypedInTheDialogAndApplied() {
        Activity lateral = Dash.open(App.equipmentList("demouser", "DEMO_PASSWORD"), "East Lateral");
        lateral.findViewById(R.id.container_service_stop_input).performClick();
        Dash.enter("300");
        Dash.applyAndSettle(lateral);
        // A lateral's stop is a distance, so the 300 typed in the dialog reads back as "300 ft".
        assertEquals("300 ft", Dash.text(lateral, R.id.irrigator_service_stop_view, R.id.tv_service_stop));
    }
}
