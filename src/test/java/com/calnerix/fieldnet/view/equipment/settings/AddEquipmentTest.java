/*
 * Drives the add-equipment screen, opened from the equipment list's toolbar. open() signs in,
 * starts the screen and waits for the account row to fill before any field is touched. The first
 * test enters a serial, a mismatched re-entry, a name and a type, and checks that Next stays
 * hidden until the re-entry matches. After Next it expects the new machine's settings screen, with
 * the add screen finishing. The second test enters a serial that is already registered and expects
 * the server's refusal in a dialog, with the screen left open.
 */
package com.calnerix.fieldnet.view.equipment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.view.equipment.settings.other.EquipmentSettingsActivity;
import com.calnerix.fieldnet.view.watch.pivot.AddEquipmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddEquipmentTest {

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    /** Serial twice, name and type make Next appear; Next creates the RTU and device and opens the new machine's settings. */
    @Test
    public void aNewPivotWatchIsCreatedAndItsSettingsOpen() {
        Activity add = open();
        Menu menu = ((Toolbar) add.findViewById(R.id.toolbar)).getMenu();
        add.findViewById(R.id.item_serial_number).performClick();
        Screens.type("35001-0042");
        add.findViewById(R.id.item_re_enter).performClick();
        Screens.type("35001-0043");
        // A re-entry of 35001-0043 against 35001-0042 raises an alert. It is dismissed so that the
        // next dialog found as the latest is the name input.
        android.app.AlertDialog mismatch = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(mismatch.isShowing());
        mismatch.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        add.findViewById(R.id.item_pivot_name).performClick();
        Screens.type("Back Forty Watch");
        add.findViewById(R.id.item_equipment_type).performClick();
        Screens.pick("Pivot watch");
        // All four fields are filled, yet Next stays hidden because the re-entered serial still
        // differs.
        assertFalse(menu.findItem(R.id.action_next).isVisible());
        add.findViewById(R.id.item_re_enter).performClick();
        Screens.type("35001-0042");
        // Re-entering the matching serial is what makes Next appear.
        assertTrue(menu.findItem(R.id.action_next).isVisible());
        menu.performIdentifierAction(R.id.action_next, 0);
        // Screens.started skips any other activity the add screen starts and builds the settings
        // screen from the matching intent; loaded then waits for its name row to fill.
        Activity settings = EquipmentSettingsTest.loaded(Screens.started(add, EquipmentSettingsActivity.class));
        // The type picked as "Pivot watch" is passed on as the device type PWATCH.
        assertEquals("PWATCH", settings.getIntent().getStringExtra("deviceType"));
        assertEquals("Back Forty Watch", EquipmentSettingsTest.value(settings, R.id.item_pivot_name));
        assertTrue(add.isFinishing());
    }

    /** The add screen from the list's toolbar, once the user's only account is filled in. */
    private static Activity open() {
        Activity list = App.equipmentList("demouser", "DEMO_PASSWORD");
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add_equipment, 0);
        // App.next gives the activity started by the toolbar action; its class is checked so that
        // a wrong screen fails here.
        Activity add = App.next(list);
        assertEquals(AddEquipmentActivity.class, add.getClass());
        // No field is touched until the account row shows the user's account.
        App.until("the account", () -> "Demo Farms".equals(EquipmentSettingsTest.value(add, R.id.item_account)));
        return add;
    }

    /** A serial number already registered is refused: the server's message shows and the screen stays. */
    @Test
    public void aRegisteredSerialNumberIsRefused() {
        Activity add = open();
        add.findViewById(R.id.item_serial_number).performClick();
        Screens.type("700-10011");
        add.findViewById(R.id.item_re_enter).performClick();
        Screens.type("700-10011");
        add.findViewById(R.id.item_pivot_name).performClick();
        Screens.type("Second North");
        add.findViewById(R.id.item_equipment_type).performClick();
        Screens.pick("700 Series");
        ((Toolbar) add.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_next, 0);
        // The refusal arrives asynchronously, so the wait checks three things in turn: the latest
        // dialog is a MaterialDialog, it has a content view, and the view's text mentions the
        // refusal. The short-circuit && keeps a null content view from being dereferenced.
        App.until("the refusal", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView() != null
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().contains("already registered"));
        // A refused Next must leave the add screen open.
        assertFalse(add.isFinishing());
    }
}
