package com.calnerix.fieldnet.view.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationActivity;
import com.calnerix.fieldnet.view.equipment.pump.PumpActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EquipmentListTest {

    /**
     * The equipment list activity for the demo account, replaced in setUp before each test.
     */
    private Activity list;
    private RecyclerView rv;

    /**
     * JUnit builds a new test instance for each test method, so this field, and with it
     * StandInServer.fresh(), is created again for every test.
     */
    @Rule
    public final TestRule standIn = StandInServer.fresh();

    @Before
    public void setUp() {
        list = App.equipmentList("demouser", "DEMO_PASSWORD");
        rv = list.findViewById(R.id.rv_equipment);
    }

    /**
     * Lays a RecyclerView out at a fixed 1080 by 9000 pixel size so it creates child views for its
     * items, then returns them in child order. Idling the main looper first lets pending adapter
     * updates land before layout.
     */
    static List<View> children(RecyclerView v) {
        shadowOf(Looper.getMainLooper()).idle();
        // A RecyclerView has no children until it is measured and laid out; the tall exact height
        // gives room for a short list to be laid out without scrolling.
        v.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(9000, MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 9000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < v.getChildCount(); i++) rows.add(v.getChildAt(i));
        return rows;
    }

    /**
     * Status text of the machine's freshly bound row, so it reflects the adapter's current data,
     * for example after pullToRefresh.
     */
    private String status(String name) {
        return ((TextView) row(name).findViewById(R.id.tv_status)).getText().toString();
    }

    /**
     * Starts a refresh as a swipe would and returns once the list has finished reloading.
     */
    private void pullToRefresh() {
        SwipeRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        refresh.setRefreshing(true);
        // setRefreshing only shows the spinner and does not notify the listener, so the listener
        // is read from the private field and called directly.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        // The reload is treated as done when the layout's refreshing flag is cleared again.
        App.until("the reload", () -> !refresh.isRefreshing());
    }

    /** The list's row for a machine, bound as the list binds it. */
    private View row(String name) {
        // Runs pending main-thread work first, so the adapter's item list is current before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Equipment> items = ReflectionHelpers.getField(rv.getAdapter(), "dataItems");
        for (int i = 0; i < items.size(); i++) {
            if (!name.equals(items.get(i).name)) continue;
            // Binds a new holder at the item's index, with view type 0, so it does not matter
            // whether the RecyclerView had laid that row out. A click on the returned view reaches
            // whatever listener binding attached.
            RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
            rv.getAdapter().bindViewHolder(holder, i);
            // Checks that the adapter bound the name it was asked for, so a mismatch between the
            // item list and the binding fails here.
            assertEquals(name, ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString());
            return holder.itemView;
        }
        // Reached only when no item in dataItems has this name, which is how a test asserts that a
        // machine is listed.
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void theListShowsTheMachinesAndPullToRefreshReloads() {
        // Each row call fails if its machine is missing, so this asserts that all five machines
        // are in the list.
        for (String name : new String[] {"North Pivot", "South Pivot", "East Lateral", "River Pump Station", "Canal Booster"}) row(name);
        assertEquals("°F", ((TextView) row("East Lateral").findViewById(R.id.tv_sensor_four_label)).getText().toString());
        // The fourth sensor value must be exactly two digits, for example "72".
        assertTrue(((TextView) row("East Lateral").findViewById(R.id.tv_sensor_four)).getText().toString().matches("\\d{2}"));
        pullToRefresh();
        // The list must still hold North Pivot after the reload.
        row("North Pivot");
    }

    @Test
    public void aTapOpensTheDashboardForTheMachinesType() {
        row("North Pivot").performClick();
        // getNextStartedActivity removes the intent it returns, so the second tap's intent is read
        // on its own below.
        Intent pivot = shadowOf(list).getNextStartedActivity();
        assertEquals(IrrigationActivity.class.getName(), pivot.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing equipmentId extra fails the comparison with
        // 1001.
        assertEquals(1001, pivot.getIntExtra("equipmentId", 0));
        row("River Pump Station").performClick();
        Intent pump = shadowOf(list).getNextStartedActivity();
        assertEquals(PumpActivity.class.getName(), pump.getComponent().getClassName());
        assertEquals(1006, pump.getIntExtra("equipmentId", 0));
    }

    @Test
    public void searchSuggestsThenFiltersAndANoMatchShowsTheEmptyState() {
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        EditText search = list.findViewById(R.id.et_mm_search);
        search.setText("pump");
        // Moves the main looper clock on 300 ms so that tasks the typed text posted with a delay
        // can run before suggestions are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView suggestions = list.findViewById(R.id.mm_recycler_view);
        App.until("suggestions", () -> suggestions.getAdapter().getItemCount() > 0);
        View pick = null;
        // The suggestions are read from laid-out child views, so children() measures and lays out
        // the suggestion list first.
        for (View item : children(suggestions)) {
            if ("Type: Advanced Pumpstation".equals(((TextView) item.findViewById(R.id.mm_tv_item_label)).getText().toString())) pick = item;
        }
        pick.performClick();
        // Picking the type suggestion narrows the list to the two pump machines checked below.
        App.until("the filtered list", () -> rv.getAdapter().getItemCount() == 2);
        row("River Pump Station");
        row("Canal Booster");
        search.setText("no such machine");
        // A free-text query is submitted through the keyboard's search action rather than through
        // a suggestion.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        App.until("the empty state", () -> list.findViewById(R.id.tv_empty_state).getVisibility() == View.VISIBLE);
        assertEquals("No equipment", ((TextView) list.findViewById(R.id.tv_empty_state)).getText().toString());
        // The empty state comes with an adapter that holds no items.
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void stopSelectedStopsTheTickedMachines() {
        // Precondition: North Pivot is not already stopped, so the final assert shows an effect of
        // the stop.
        assertNotEquals("Stopped", status("North Pivot"));
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_multi_select, 0);
        // In multi-select mode a tap on a bound row ticks that machine rather than opening its
        // dashboard.
        row("North Pivot").performClick();
        row("East Lateral").performClick();
        list.findViewById(R.id.btn_stop_selected).performClick();
        View bar = list.findViewById(R.id.custom_stop_selected);
        // The stop-selected bar hides once the stop request has been handled, and only then is the
        // server state read back.
        App.until("the stop", () -> bar.getVisibility() == View.GONE);
        pullToRefresh();
        assertEquals("Stopped", status("North Pivot"));
        assertEquals("Stopped", status("East Lateral"));
    }
}
