/*
 * Opens a machine's history from its navigation drawer and then the detail of its newest entry.
 * Machines.open supplies the machine screen. StandInServer.stop runs in tearDown after each test.
 */
package com.calnerix.fieldnet.view.history;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.Machines;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.view.navigation.NavDrawer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void theDrawerOpensTheMachinesHistoryAndATapItsDetail() {
        Activity pivot = Machines.open("North Pivot");
        NavDrawer drawer = pivot.findViewById(R.id.nav_drawer);
        // The history item must be both present and visible in the menu before the tap, so the
        // drawer's setup is polled first.
        App.until("the drawer", () -> drawer.getMenu().findItem(R.id.action_history) != null && drawer.getMenu().findItem(R.id.action_history).isVisible());
        drawer.getMenu().performIdentifierAction(R.id.action_history, 0);
        Activity list = App.next(pivot);
        RecyclerView rv = list.findViewById(R.id.rvDataItems);
        App.until("the history", () -> rv.getAdapter().getItemCount() == 5);
        // The list is measured and laid out by hand at 1080 by 5000 pixels, since child views
        // exist only after layout; the height leaves room for all five rows.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        // Child 0 is the top row, read here as the newest entry.
        View newest = rv.getChildAt(0);
        assertEquals("Forward Wet", ((TextView) newest.findViewById(R.id.tv_status)).getText().toString());
        newest.performClick();
        Activity detail = App.next(list);
        // The detail fills in later; once its rate reads 60%, status and position are checked.
        App.until("the detail", () -> "60%".equals(text(detail, R.id.tv_rate_value).getText().toString()));
        assertEquals("Forward Wet", text(detail, R.id.tv_status_value).getText().toString());
        assertEquals("40°", text(detail, R.id.tv_position_value).getText().toString());
    }
}
