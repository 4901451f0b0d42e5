package com.calnerix.fieldnet.view.equipment.settings;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.navigation.NavDrawer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Walks the settings screens as a user: sign in, a machine from the list, its drawer, rows, dialogs. */
final class Screens {

    private Screens() {
    }

    /** Signs in, taps the machine in the list and opens the drawer item of its dashboard once it has loaded. */
    static Activity fromDrawer(String machine, int item) {
        return fromDrawer("demouser", "DEMO_PASSWORD", machine, item);
    }

    static Activity fromDrawer(String user, String password, String machine, int item) {
        Activity dashboard = App.openMachine(App.equipmentList(user, password), machine);
        Object presenter = ReflectionHelpers.callInstanceMethod(dashboard, "getPresenter");
        App.until("the dashboard", () -> ReflectionHelpers.getField(presenter, "dashboard") != null);
        ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_info, 0);
        ((NavDrawer) dashboard.findViewById(R.id.nav_drawer)).getMenu().performIdentifierAction(item, 0);
        return App.next(dashboard);
    }

    /** Opens an item of the 700-series settings menu of the East Lateral. */
    static Activity fromMenu(int item) {
        Activity menu = fromDrawer("East Lateral", R.id.action_equipment_settings);
        menu.findViewById(item).performClick();
        return App.next(menu);
    }

    /** Waits for {@code from} to start {@code screen} (passing over any other start), and returns it created and resumed. */
    static Activity started(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        App.until(screen.getSimpleName(), () -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && screen.getName().equals(next.getComponent().getClassName())) found[0] = next;
            return found[0] != null;
        });
        return Robolectric.buildActivity(screen, found[0]).setup().get();
    }

    /** The list row whose title is {@code title}, bound as the list binds it. */
    static View row(RecyclerView rv, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = App.row(rv, i);
            TextView t = row.findViewById(R.id.tv_input_title);
            if (t != null && title.equals(t.getText().toString())) return row;
        }
        throw new AssertionError(title + " not listed");
    }

    static String value(RecyclerView rv, String title) {
        return ((TextView) row(rv, title).findViewById(R.id.tv_input_selection)).getText().toString().trim();
    }

    /** The dialog shown last. */
    static MaterialDialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    /** Types into the input dialog shown last and confirms it. */
    static void type(String text) {
        MaterialDialog d = dialog();
        d.getInputEditText().setText(text);
        d.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the item with this text from the list dialog shown last. */
    static void pick(String item) {
        MaterialDialog d = dialog();
        int i = d.getItems().stream().map(CharSequence::toString).collect(java.util.stream.Collectors.toList()).indexOf(item);
        d.onItemSelected(d, new View(d.getContext()), i, item, false);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
