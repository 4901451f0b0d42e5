/*
 * Checks the pivot-watch settings screen reached from a dashboard's drawer: which rows it shows,
 * editing the name and run sensitivity, applying them, and the prompt on leaving with unsaved
 * edits. value() and loaded() are package-level helpers that AddEquipmentTest and PickersTest also
 * use. A row is found by id and its text read from its tv_value child, while the visible labels
 * are gathered by walking the view tree. The applied values are proven kept by reopening the
 * activity from the same intent.
 */
package com.calnerix.fieldnet.view.equipment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.view.custom.EditableListItemView;
import com.calnerix.fieldnet.view.equipment.settings.other.EquipmentSettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EquipmentSettingsTest {

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    static String value(Activity screen, int row) {
        return ((TextView) screen.findViewById(row).findViewById(R.id.tv_value)).getText().toString();
    }

    static Activity loaded(Activity settings) {
        // The name row reads blank or "--" until the settings arrive. The regex "|--" matches the
        // whole text only in those two cases, so the wait ends once any other text shows.
        App.until("the settings", () -> !value(settings, R.id.item_pivot_name).matches("|--"));
        return settings;
    }

    /** The labels of the rows the screen shows. */
    private static List<String> shownRows(View v, List<String> labels) {
        // A hidden view hides its whole subtree, so the walk stops there and never collects labels
        // the user cannot see.
        if (v.getVisibility() != View.VISIBLE) return labels;
        // An EditableListItemView counts as one row and its children are not searched, so each row
        // adds its label once.
        if (v instanceof EditableListItemView) labels.add(((TextView) v.findViewById(R.id.tv_label)).getText().toString());
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shownRows(((ViewGroup) v).getChildAt(i), labels);
        return labels;
    }

    /** A Pivot Watch's name and run sensitivity are changed, applied, and read back; back with edits asks first. */
    @Test
    public void aPivotWatchsSettingsAreAppliedAndUnsavedEditsAskBeforeLeaving() {
        Activity settings = loaded(Screens.fromDrawer("Corner Watch", R.id.action_equipment_settings));
        assertEquals(EquipmentSettingsActivity.class, settings.getClass());
        assertEquals("Corner Watch", value(settings, R.id.item_pivot_name));
        assertNotEquals(settings.getString(R.string.unknown), value(settings, R.id.item_brand));
        assertNotEquals(settings.getString(R.string.unknown), value(settings, R.id.item_pressure_sensor));
        List<String> rows = shownRows(settings.findViewById(R.id.scroll_view), new ArrayList<>());
        // Circle time must show exactly once; a row repeated across sections would fail here.
        assertEquals(1, Collections.frequency(rows, "Circle time"));
        assertEquals("Center point", rows.get(0)); // the first of Device info's rows: that section is on top
        assertFalse(rows.contains("Hose length"));
        settings.findViewById(R.id.item_pivot_name).performClick();
        Screens.type("Corner Watch West");
        settings.findViewById(R.id.item_run_sensitivity).performClick();
        // Changing the run sensitivity as well leaves two pending edits to apply together.
        Screens.pick("1800");
        View bar = settings.findViewById(R.id.apply_changes_view);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.findViewById(R.id.apply_save_container).performClick();
        // The bar hides once the apply completes.
        App.until("the apply bar to go", () -> bar.getVisibility() != View.VISIBLE);

        // A new activity from the same intent loads again, so the two values below must have been
        // kept and not merely displayed.
        Activity again = loaded(Robolectric.buildActivity(EquipmentSettingsActivity.class, settings.getIntent()).setup().get());
        assertEquals("Corner Watch West", value(again, R.id.item_pivot_name));
        assertEquals("1800", value(again, R.id.item_run_sensitivity));

        again.findViewById(R.id.item_pivot_name).performClick();
        Screens.type("Scratch");
        // With an edit pending, back shows a confirm dialog instead of finishing; the dialog's
        // positive button then lets the screen finish.
        again.onBackPressed();
        assertTrue(!again.isFinishing());
        Screens.dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(again.isFinishing());
    }
}
