package com.calnerix.fieldnet.view.equipment.irrigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Base of the dashboard tests: a fresh API stand-in for each; drives the dashboard as a person would: sign in, tap a machine, read its views, answer its dialogs. */
public abstract class Dash {

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    /** Taps the machine in the list and returns its dashboard once the first reading is bound. */
    static Activity open(Activity list, String name) {
        Activity dash = App.openMachine(list, name);
        App.until("the dashboard", () -> !pollText(dash).isEmpty());
        return dash;
    }

    /** Runs the main looper with its clock moving on (the dashboard re-reads after 2.5 and 5 s) until the condition holds. */
    static void settle(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 40_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static String text(Activity dash, int view, int id) {
        return ((TextView) dash.findViewById(view).findViewById(id)).getText().toString();
    }

    static String pollText(Activity dash) {
        return text(dash, R.id.poll_view, R.id.tv_date_time);
    }

    static void pullToRefresh(Activity dash) {
        SwipeRefreshLayout refresh = dash.findViewById(R.id.pull_to_refresh);
        refresh.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
    }

    /** Apply on the bar, then waits for the command to be sent ("sending") and read back done. */
    static void applyAndSettle(Activity dash) {
        View bar = dash.findViewById(R.id.apply_changes_view);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.findViewById(R.id.apply_save_container).performClick();
        App.until("sending", () -> pollText(dash).endsWith("%"));
        settle("the new state", () -> !pollText(dash).endsWith("%"));
    }

    static MaterialDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof MaterialDialog && d.isShowing() ? (MaterialDialog) d : null;
    }

    static String dialogText() {
        App.until("a dialog", () -> dialog() != null);
        MaterialDialog d = dialog();
        return d.getTitleView().getText() + "|" + d.getContentView().getText();
    }

    /** Types into the input dialog, once it shows, and confirms it. */
    static void enter(String value) {
        dialogText();
        dialog().getInputEditText().setText(value);
        press(DialogAction.POSITIVE);
    }

    static void press(DialogAction action) {
        dialog().getActionButton(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
