/*
 * Drives the Well Monitor machine screen under Robolectric: it reads the gauge and sensor rows and
 * the relay icons, taps relay buttons and the apply bar, and checks the icons after the read-back
 * and after a pull-to-refresh poll. Every helper reads from the activity held in m2, so the test
 * must assign it before calling any of them. StandInServer is stopped after each test.
 */
package com.calnerix.fieldnet.view.equipment.m2series;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnerix.fieldnet.Machines;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class M2SeriesTest {

    private Activity m2;

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /** The texts of a container's rows: name and value of each sensor or gauge. */
    private List<String> shown(int container, int name, int value) {
        ViewGroup rows = m2.findViewById(container);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row is joined as name, colon and space, then value, so any trailing space in
            // the value text stays in the string, as "Rain gauge: 0.12 " shows.
            out.add(((TextView) rows.getChildAt(i).findViewById(name)).getText() + ": "
                    + ((TextView) rows.getChildAt(i).findViewById(value)).getText());
        }
        return out;
    }

    private View relay(int i) {
        return ((ViewGroup) m2.findViewById(R.id.relay_list_container)).getChildAt(i);
    }

    private int relayIcon(int i) {
        // The drawable is compared by the resource id Robolectric's shadow recorded when it was
        // created, since an ImageView offers no getter for it.
        return shadowOf(((ImageView) relay(i).findViewById(R.id.iv_relay_status)).getDrawable()).getCreatedFromResId();
    }

    private void tap(View v) {
        // Runs queued main-looper work first, so the view is bound and listening before the click.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    @Test
    public void sensorsShowAndTheRelaysAreToggledAppliedAndReadBack() {
        m2 = Machines.open("Well Monitor");
        // The relay rows arrive asynchronously, and the asserts below index relays 0 and 1, so the
        // wait is for exactly two rows.
        Machines.waitFor("the relays", () -> ((ViewGroup) m2.findViewById(R.id.relay_list_container)).getChildCount() == 2);
        assertEquals(List.of("Line pressure: 55 PSI", "Well flow: 850 GPM"), shown(R.id.gauge_container, R.id.tv_sensor_label, R.id.tv_sensor_value));
        assertEquals(List.of("Rain gauge: 0.12 ", "Tank level: 8.40 FT", "Air temperature: 81 ", "Door switch: Off"),
                shown(R.id.sensor_container, R.id.tv_sensor_name, R.id.tv_sensor_value));
        assertEquals(R.drawable.pump_blue, relayIcon(0));
        assertEquals(R.drawable.sensor_gray, relayIcon(1));

        View apply = m2.findViewById(R.id.apply_changes_view);
        // Switching relay 0 off is an unsaved edit, which shows the apply bar.
        tap(relay(0).findViewById(R.id.btn_relay_off));
        assertEquals(View.VISIBLE, apply.getVisibility());
        tap(relay(1).findViewById(R.id.btn_relay_on));
        tap(m2.findViewById(R.id.apply_save_container));
        // The icons change only once the save is read back: the pump goes from blue to gray and
        // the sensor from gray to green.
        Machines.waitFor("the relays read back", () -> relayIcon(0) == R.drawable.pump_gray && relayIcon(1) == R.drawable.sensor_green);

        SwipeRefreshLayout refresh = m2.findViewById(R.id.swipe_refresh);
        // Setting the spinner on first matches the state a real pull leaves, so the end of the
        // poll shows up as isRefreshing turning false.
        refresh.setRefreshing(true);
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and called as a swipe would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        Machines.waitFor("the poll", () -> !refresh.isRefreshing());
        // The poll must not undo the applied change.
        assertEquals(R.drawable.pump_gray, relayIcon(0));
    }
}
