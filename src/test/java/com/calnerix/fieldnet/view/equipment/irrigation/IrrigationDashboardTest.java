/*
 * Opens several kinds of irrigation dashboards from one signed-in list and checks what each one
 * binds: status, position, sensors, the advisor, the VRI plan and, for the watch and hose reel,
 * the battery row's time. Each dashboard is reached through Dash.open, which waits until the poll
 * line has a reading. Further tests cover pull to refresh, which shows a sending percentage and
 * then the polled reading, and a poll on an account whose subscription has expired.
 */
package com.calnerix.fieldnet.view.equipment.irrigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** A pivot, a lateral, a VRI, a Pivot Watch and a hose reel dashboard from the equipment list; pull to refresh polls the machine. */
@RunWith(RobolectricTestRunner.class)
public class IrrigationDashboardTest extends Dash {

    @Test
    public void aPivotALateralAndAVriShowStatusPositionSensorsAndTheAdvisor() {
        Activity list = App.equipmentList("demouser", "DEMO_PASSWORD");

        Activity pivot = Dash.open(list, "North Pivot");
        // For a pivot with a VRI attached, the plain header is hidden and its data appears in the
        // VRI header views below.
        assertEquals(View.GONE, pivot.findViewById(R.id.irrigator_header_view).getVisibility());
        assertEquals("Forward Wet", Dash.text(pivot, R.id.vri_attached_header_view, R.id.tv_irrigator_status));
        assertEquals("95°", Dash.text(pivot, R.id.vri_attached_header_view, R.id.tv_position));
        assertEquals("psi", Dash.text(pivot, R.id.vri_attached_sensors_view, R.id.tv_pressure_uom));
        // Only the shape of the temperature is fixed, two digits; its value is not.
        assertTrue(Dash.text(pivot, R.id.vri_attached_sensors_view, R.id.tv_temp_value).matches("\\d{2}"));
        assertEquals("68%", Dash.text(pivot, R.id.irrigator_advisor_view, R.id.tv_available_water));

        Activity lateral = Dash.open(list, "East Lateral");
        assertEquals("Reverse Dry", Dash.text(lateral, R.id.irrigator_header_view, R.id.tv_irrigator_status));
        assertTrue(Dash.text(lateral, R.id.irrigator_header_view, R.id.tv_position).endsWith(" ft"));
        assertEquals(View.VISIBLE, lateral.findViewById(R.id.irrigator_sensors_view).getVisibility());
        // A lateral has sensors but no irrigation advisor.
        assertEquals(View.GONE, lateral.findViewById(R.id.irrigator_advisor_view).getVisibility());

        Activity vri = Dash.open(list, "West VRI");
        assertEquals(View.GONE, vri.findViewById(R.id.irrigator_header_view).getVisibility());
        assertEquals("Running forward", Dash.text(vri, R.id.vri_standalone_header_view, R.id.tv_irrigator_status));
        assertEquals("Sandy spots", Dash.text(vri, R.id.vri_standalone_header_view, R.id.tv_current_plan));

        for (String watch : new String[] {"Corner Watch", "Hose Reel 1"}) {
            Activity dash = Dash.open(list, watch);
            // the battery row is as of the machine's time, the one the poll line shows ("12/18/26, 9:45 PM")
            LocalDateTime at = LocalDateTime.parse(Dash.pollText(dash).replaceAll("\\h+", " "), DateTimeFormatter.ofPattern("M/d/yy, h:mm a", Locale.US));
            // The poll time is reformatted in 24-hour form, so a poll of 9:45 PM on the 18th of
            // December expects "As of Dec 18, 21:45". The whitespace collapse before parsing turns
            // any horizontal space, such as a non-breaking space before AM/PM, into the plain
            // space the pattern expects. The machine's name is the assertion message, so a failure
            // shows which dashboard it came from.
            assertEquals(watch, "As of " + at.format(DateTimeFormatter.ofPattern("MMM d, H:mm", Locale.US)), asOf(dash.findViewById(R.id.irrigator_sensors_view)));
        }
    }

    /** The battery row's "As of" text among the sensor units. */
    private static String asOf(View sensors) {
        // Searches the sensor view tree for the first TextView whose text starts with "As of".
        // null means there is none, and the assertion in the loop then fails.
        View unit = App.find(sensors, x -> x instanceof TextView && ((TextView) x).getText().toString().startsWith("As of"));
        return unit == null ? null : ((TextView) unit).getText().toString();
    }

    @Test
    public void pullToRefreshPollsTheMachineShowingSendingThenTheReading() {
        Activity pivot = Dash.open(App.equipmentList("demouser", "DEMO_PASSWORD"), "South Pivot");
        Dash.pullToRefresh(pivot);
        // The poll first shows exactly "0%" while the request is being sent.
        App.until("sending", () -> Dash.pollText(pivot).equals("0%"));
        // The reading replaces the percentage once the dashboard reads the machine again, which
        // Dash.settle reaches by moving the looper clock on.
        Dash.settle("the poll's reading", () -> !Dash.pollText(pivot).endsWith("%"));
        assertEquals("Stopped", Dash.text(pivot, R.id.irrigator_header_view, R.id.tv_irrigator_status));
    }

    @Test
    public void aPollWithoutASubscriptionSaysTheSubscriptionExpired() {
        Activity pivot = Dash.open(App.equipmentList("grower", "grower123"), "Hill Pivot");
        Dash.pullToRefresh(pivot);
        // The expected text joins the "Error" title and the subscription message with "|".
        assertEquals("Error|" + pivot.getString(R.string.subscription_expired), Dash.dialogText());
    }
}
