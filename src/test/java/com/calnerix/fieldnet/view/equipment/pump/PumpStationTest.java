/*
 * Exercises the pump station screen: pumps found by name, their status icons, the gauges,
 * confirmation dialogs for each command, pull-to-refresh, and the result handed back on leaving.
 * Each command is a click or a switch change followed by confirm(), which presses the positive
 * button of the newest MaterialDialog. The test then waits for the status to be read back rather
 * than asserting at once. running() counts a pump as on only when its icon was created from the
 * green check resource. The second test signs in as another user and reads the updated Equipment
 * out of the result intent after back.
 */
package com.calnerix.fieldnet.view.equipment.pump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.Machines;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.data.model.equipment.Equipment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PumpStationTest {

    private Activity pump;

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    private View pumpItem(String name) {
        ViewGroup pumps = pump.findViewById(R.id.pump_list_container);
        for (int i = 0; i < pumps.getChildCount(); i++) {
            View item = pumps.getChildAt(i);
            // Rows are matched by the shown name, not by position, so the order of the pumps does
            // not matter; no match fails the test and names the missing pump.
            if (name.equals(((TextView) item.findViewById(R.id.tv_pump_name)).getText().toString())) return item;
        }
        throw new AssertionError(name + " not shown");
    }

    private boolean running(String name) {
        ImageView status = pumpItem(name).findViewById(R.id.iv_pump_status);
        return shadowOf(status.getDrawable()).getCreatedFromResId() == R.drawable.ic_check_green;
    }

    private String gauge(int i) {
        ViewGroup gauges = pump.findViewById(R.id.gauge_container);
        // Gauges are read by position; in the asserts below, index 0 shows psi and index 1 shows
        // gpm.
        return ((TextView) gauges.getChildAt(i).findViewById(R.id.tv_sensor_value)).getText().toString();
    }

    @Test
    public void pumpsTurnOnAndOffAsReadBackAndPullToRefreshPolls() {
        pump = Machines.open("River Pump Station");
        // All three pump rows must be present before any of them is looked up by name.
        Machines.waitFor("the pumps", () -> ((ViewGroup) pump.findViewById(R.id.pump_list_container)).getChildCount() == 3);
        assertEquals("69.6 psi", gauge(0));
        // This station hides the enable container; the second test is the one that uses the enable
        // switch.
        assertEquals(View.GONE, pump.findViewById(R.id.enable_pump_station_container).getVisibility());
        assertTrue(running("Pump 1"));
        assertFalse(running("Pump 2"));

        pumpItem("Pump 2").findViewById(R.id.btn_pump_on).performClick();
        confirm();
        Machines.waitFor("pump 2 running", () -> running("Pump 2"));
        // The flow gauge is checked only after Pump 2 shows as running.
        assertEquals("1,014 gpm", gauge(1));

        pumpItem("Pump 1").findViewById(R.id.btn_pump_off).performClick();
        confirm();
        Machines.waitFor("pump 1 stopped", () -> !running("Pump 1"));

        SwipeRefreshLayout refresh = pump.findViewById(R.id.refresh_layout);
        refresh.setRefreshing(true);
        // SwipeRefreshLayout has no public trigger, so the private listener is fetched by
        // reflection and called.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        Machines.waitFor("the poll", () -> !refresh.isRefreshing());
        // The poll must keep both commands: Pump 1 off and Pump 2 on.
        assertFalse(running("Pump 1"));
        assertTrue(running("Pump 2"));
    }

    @Test
    public void aWatertronicsStationIsDisabledAndItsAlarmsResetAndBackHandsTheListTheNewStatus() {
        pump = Machines.open("grower", "grower123", "Hillside Pump Station");
        SwitchCompat enable = pump.findViewById(R.id.sw_enable_pump_station);
        // The switch is read only once the station has loaded and it shows checked, so its state
        // is never taken from before the data arrives.
        Machines.waitFor("the station", () -> enable.isChecked());
        assertEquals(View.VISIBLE, pump.findViewById(R.id.demand_capacity_container).getVisibility());
        assertEquals("2", ((TextView) pump.findViewById(R.id.tv_water_level_value)).getText().toString());
        // Turning the switch off asks for confirmation. The wait then needs both the pump stopped
        // and the switch still off, so a switch that flipped back on would fail the wait.
        enable.setChecked(false);
        confirm();
        Machines.waitFor("the station disabled", () -> !running("Main pump") && !enable.isChecked());

        pump.findViewById(R.id.reset_alarms_container).performClick();
        confirm();
        TextView date = pump.findViewById(R.id.tv_date_time);
        // The test expects the date field to show "0%" while the reset is sent, then a time
        // containing a colon once it is read back; waiting for the two in turn checks both stages.
        App.until("the reset sent", () -> "0%".equals(date.getText().toString()));
        Machines.waitFor("the reset read back", () -> date.getText().toString().contains(":"));
        pump.onBackPressed();
        // Back sets a result whose updated_equipment extra is a Parceler-wrapped Equipment; its
        // pump dashboard status must now be Disabled.
        Equipment updated = Parcels.unwrap(shadowOf(pump).getResultIntent().getParcelableExtra("updated_equipment"));
        assertEquals("Disabled", updated.pumpDashboard.status);
    }
}
