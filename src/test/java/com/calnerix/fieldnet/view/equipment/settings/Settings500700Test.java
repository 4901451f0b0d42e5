/*
 * Tests the 500/700-series settings list in three cases. The first opens it from East Lateral's
 * 700-series menu, applies a changed transformer ratio and centre point, and reads both back. The
 * second uses a metric user's offline 500-series machine, with lengths in metres and minute timers
 * whose send fails. The third covers pull-to-refresh. loaded() waits for the RecyclerView to hold
 * any items, and pollState() reads the poll view's private remoteStatus, giving null while none is
 * set. Each apply is followed by a wait on the poll state rather than an immediate assert.
 */
package com.calnerix.fieldnet.view.equipment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.view.equipment.settings.center.CenterPointActivity;
import com.calnerix.fieldnet.view.equipment.settings.list.EquipmentLaunchScreenActivity;
import com.calnerix.fieldnet.view.equipment.settings.series500700.EquipmentSettings500700Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Settings500700Test {

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    private static RecyclerView loaded(Activity settings) {
        RecyclerView rv = settings.findViewById(R.id.rv_item_list);
        // An empty adapter means the settings have not arrived, and the row lookups that follow
        // would fail.
        App.until("the settings", () -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    private static String pollState(Activity settings) {
        RemoteStatus rs = ReflectionHelpers.getField(settings.findViewById(R.id.poll_view), "remoteStatus");
        // A missing status gives null, so the waits below keep polling rather than throwing before
        // the first send.
        return rs == null ? null : rs.getState();
    }

    /** The 700-series menu opens the settings; a changed ratio is applied, polled to success and read back. */
    @Test
    public void the700MenuOpensTheSettingsWhoseChangeIsAppliedAndKept() {
        Activity menu = Screens.fromDrawer("East Lateral", R.id.action_equipment_settings);
        assertEquals(EquipmentLaunchScreenActivity.class, menu.getClass());
        menu.findViewById(R.id.item_equipment_settings).performClick();
        Activity settings = App.next(menu);
        assertEquals(EquipmentSettings500700Activity.class, settings.getClass());
        RecyclerView rv = loaded(settings);
        assertEquals("1.0", Screens.value(rv, "Transformer ratio"));
        // The tap goes to the row's fl_input child, which opens the input dialog that Screens.type
        // fills.
        Screens.row(rv, "Transformer ratio").findViewById(R.id.fl_input).performClick();
        Screens.type("2.5");
        // The centre point goes through the shared picker helper, so this apply carries two edits.
        PickersTest.pick(settings, Screens.row(rv, "Center point").findViewById(R.id.fl_input), CenterPointActivity.class,
                R.id.tv_latitude, "40.9301", R.id.tv_longitude, "-98.3101");
        View bar = settings.findViewById(R.id.apply_changes_view);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.findViewById(R.id.apply_save_container).performClick();
        App.until("the apply bar to go", () -> bar.getVisibility() == View.GONE);
        // The presenter keeps a separate status for the centre point, remoteStatusGPS, which must
        // also reach success.
        Object presenter = ReflectionHelpers.callInstanceMethod(settings, "getPresenter");
        // The wait needs three things at once: the poll view's status at success, the settings
        // screen still open, and the presenter's GPS status at success.
        App.until("the device to confirm", () -> "success".equals(pollState(settings)) && !settings.isFinishing()
                && "success".equals(ReflectionHelpers.<RemoteStatus>getField(presenter, "remoteStatusGPS").getState()));
        // The menu activity is still available, so tapping it again opens a fresh list in which
        // both values are read back.
        menu.findViewById(R.id.item_equipment_settings).performClick();
        RecyclerView again = loaded(App.next(menu));
        assertEquals("2.5", Screens.value(again, "Transformer ratio"));
        assertEquals("40.9301, -98.3101", Screens.value(again, "Center point"));
    }

    /** A metric user's offline 500-series machine: lengths in metres, timers shown in minutes and kept in seconds; the failed send is shown. */
    @Test
    public void metricUnitsMinuteTimersAndAFailedSendToAnOfflineMachine() {
        Activity settings = Screens.fromDrawer("grower", "grower123", "Creek Pivot", R.id.action_equipment_settings);
        assertEquals(EquipmentSettings500700Activity.class, settings.getClass());
        RecyclerView rv = loaded(settings);
        // Only the metre suffix is checked, not the length itself.
        assertTrue(Screens.value(rv, "System length").endsWith(" m"));
        // The restart delay shows in minutes; 1.0 min is 60 seconds.
        assertEquals("1.0 min", Screens.value(rv, "Restart delay"));
        Screens.row(rv, "Restart delay").findViewById(R.id.fl_input).performClick();
        // The entry is in minutes: 2 reads back below as 2.0 min.
        Screens.type("2");
        View bar = settings.findViewById(R.id.apply_changes_view);
        bar.findViewById(R.id.apply_save_container).performClick();
        // The machine is offline, so the poll ends in failed rather than success.
        App.until("the failed send", () -> "failed".equals(pollState(settings)));
        // Even after the failed send, a new activity from the same intent shows 2.0 min, so the
        // edit was kept.
        assertEquals("2.0 min", Screens.value(loaded(Robolectric.buildActivity(EquipmentSettings500700Activity.class, settings.getIntent()).setup().get()), "Restart delay"));
    }

    /** Pull to refresh asks the machine for both blocks and keeps spinning until both have answered. */
    @Test
    public void pullToRefreshSpinsUntilTheMachineAnswers() {
        Activity settings = Screens.fromMenu(R.id.item_equipment_settings);
        loaded(settings);
        SwipeRefreshLayout refresh = settings.findViewById(R.id.refresh_layout);
        refresh.setRefreshing(true);
        // SwipeRefreshLayout has no public trigger, so the private listener is fetched by
        // reflection and called as a pull would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        App.until("the request sent", () -> "sending".equals(pollState(settings)));
        // The spinner must still be on while the request is being sent.
        assertTrue(refresh.isRefreshing());
        App.until("the answer", () -> {
            // Each check advances the main looper by three seconds so that work posted with a
            // delay gets to run; the paused looper would otherwise never reach it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // The success state and the stopped spinner must both hold at the same time.
            return "success".equals(pollState(settings)) && !refresh.isRefreshing();
        });
    }
}
