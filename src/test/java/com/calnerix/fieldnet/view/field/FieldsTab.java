package com.calnerix.fieldnet.view.field;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.view.navigation.NavDrawer;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the Fields tab's job tests: a fresh API stand-in for each test, and the steps a person takes: sign in
 * from the launcher, tap the tab, open a field's screens.
 */
public abstract class FieldsTab {

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    /** Signs in, taps Fields in the bottom navigation and returns the field list once it is loaded. */
    public static Activity open(String user, String password) {
        Activity equipment = App.signIn(user, password);
        ((AHBottomNavigation) equipment.findViewById(R.id.bottom_nav)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Activity fields = App.next(equipment);
        RecyclerView rv = fields.findViewById(R.id.recycler_view);
        App.until("the fields", () -> rv.getAdapter().getItemCount() > 0);
        return fields;
    }

    /** The list's row for a field, bound as the list binds it. */
    public static View row(Activity fields, String name) {
        RecyclerView rv = fields.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        List<Equipment> items = ReflectionHelpers.getField(rv.getAdapter(), "dataItems");
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(items.get(i).name)) return App.row(rv, i);
        }
        throw new AssertionError(name + " not listed");
    }

    /** Signs in as the demo user, opens the named field's dashboard and waits for its advisor and settings. */
    public static Activity dashboard(String user, String name) {
        Activity fields = open(user, "DEMO_PASSWORD");
        row(fields, name).performClick();
        Activity dashboard = App.next(fields);
        App.until("the advisor", () -> text(dashboard, R.id.tv_available_water).endsWith("%")
                && !text(dashboard, R.id.tv_max_irrigation_value).isEmpty());
        return dashboard;
    }

    /** Opens a screen from the field dashboard's drawer. */
    public static Activity drawer(Activity dashboard, int item) {
        ((NavDrawer) dashboard.findViewById(R.id.nav_drawer)).getMenu().performIdentifierAction(item, 0);
        return App.next(dashboard);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills and confirms the input dialog that is showing. */
    public static void input(String value) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(value);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Picks a day in the date picker that is showing. */
    public static void pick(LocalDate day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like App.until, letting the clock run so that the screens' delayed re-reads happen. */
    public static void untilLater(String what, BooleanSupplier condition) {
        for (int i = 0; i < 30 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            App.until(what, () -> true);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        App.until(what, condition);
    }
}
