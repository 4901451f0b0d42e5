package com.calnerix.fieldnet.view.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.navigation.NavDrawer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The way to a machine's dashboard and the screens it opens, as a person takes it from the launcher. */
public final class MachineScreens {

    private MachineScreens() {
    }

    /** Signs in as demouser and opens the named machine's dashboard, loaded. */
    public static Activity dashboard(String machine) {
        return loaded(App.openMachine(App.equipmentList("demouser", "DEMO_PASSWORD"), machine));
    }

    /** The same machine's dashboard opened afresh, as the list opens it, loaded. */
    public static Activity reopen(Activity dashboard) {
        return loaded(Robolectric.buildActivity(dashboard.getClass(), dashboard.getIntent()).setup().get());
    }

    private static Activity loaded(Activity dashboard) {
        Object presenter = ReflectionHelpers.getField(dashboard, "presenter");
        App.until("the dashboard", () -> ReflectionHelpers.getField(presenter, "dashboard") != null
                || ReflectionHelpers.getField(presenter, "vriDashboard") != null);
        return dashboard;
    }

    /** Picks a drawer entry and returns the screen it opens. */
    public static Activity drawer(Activity dashboard, int item) {
        NavDrawer drawer = dashboard.findViewById(R.id.nav_drawer);
        drawer.getMenu().performIdentifierAction(item, 0);
        return App.next(dashboard);
    }

    /** The rows a list shows, laid out. */
    public static List<View> rows(RecyclerView v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < v.getChildCount(); i++) rows.add(v.getChildAt(i));
        return rows;
    }

    /** The dialog on screen, answered with its positive button (after typing into its input, if given). */
    public static void answer(String input) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        MaterialDialog dialog = (MaterialDialog) d;
        if (input != null) dialog.getInputEditText().setText(input);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void assertOpened(Class<?> screen, Activity from) {
        App.until(screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(screen.getName(), shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
    }
}
