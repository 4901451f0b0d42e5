package com.calnerix.fieldnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.view.custom.EquipmentPollView;
import com.calnerix.fieldnet.view.navigation.NavDrawer;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;


import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Goes from the launcher to a screen of a machine's drawer: sign in, tap the machine in the list, pick the drawer item. */
public final class MachineDrawer {

    private MachineDrawer() {
    }

    /** Signs in as demouser, opens the machine named `name` and returns its dashboard once the drawer offers `itemId`. */
    public static Activity dashboard(String name, int itemId) {
        Activity machine = App.openMachine(App.equipmentList("demouser", "DEMO_PASSWORD"), name);
        NavDrawer drawer = machine.findViewById(R.id.nav_drawer);
        App.until("the drawer item", () -> {
            MenuItem item = drawer.getMenu().findItem(itemId);
            return item != null && item.isVisible();
        });
        return machine;
    }

    /** Opens the machine's drawer item and returns the screen it starts. */
    public static Activity open(String name, int itemId) {
        Activity machine = dashboard(name, itemId);
        NavDrawer drawer = machine.findViewById(R.id.nav_drawer);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return App.next(machine);
    }

    /** Like App.until, but lets the screens' delayed re-reads and polls run: the clock moves on half a second a turn. */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The status the poll view shows; null before the screen's first poll. */
    public static RemoteStatus status(EquipmentPollView poll) {
        return ReflectionHelpers.getField(poll, "remoteStatus");
    }

    /** Waits for the screen's first poll to read success. */
    public static void polled(EquipmentPollView poll) {
        until("the first poll", () -> status(poll) != null && "success".equals(status(poll).getState()));
    }

    /** Waits for the next `reads` statuses the screen binds after a command, the last of which reads success. */
    public static void applied(EquipmentPollView poll, int reads) {
        for (int i = 0; i < reads; i++) {
            RemoteStatus before = status(poll);
            until("a new status", () -> status(poll) != before);
        }
        assertEquals("success", status(poll).getState());
    }

    /** A list's row, laid out as on a phone screen. */
    public static View row(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(9000, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 9000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** Types into the input dialog on top and presses its positive button. */
    public static void answer(String input) {
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull("dialog " + dialog.getTitleView().getText() + ": " + dialog.getContentView().getText(), dialog.getInputEditText());
        dialog.getInputEditText().setText(input);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
