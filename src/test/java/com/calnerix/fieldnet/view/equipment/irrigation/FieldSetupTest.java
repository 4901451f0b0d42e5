/*
 * Drives field setup and editing on pivot dashboards with three accounts. A new field goes through
 * a chain of dialogs: crop list, tillage list, planting date and a GDU input that rejects an
 * out-of-range value before the advisor appears. Editing reuses the crop list and date dialog and
 * is checked against the presenter's dashboard once the update has been read back. A pivot without
 * a position gets an error dialog instead of the chain.
 */
package com.calnerix.fieldnet.view.equipment.irrigation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.equipment.Dashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Set up the field of a pivot (crop, tillage, planting date, GDUs → the chain of calls) or edit it; a pivot without a position gets none. */
@RunWith(RobolectricTestRunner.class)
public class FieldSetupTest extends Dash {

    /**
     * Answers a single-choice list dialog. It checks the title, which is the part of dialogText
     * before "|", then selects the item at the given index as a tap would and confirms with the
     * positive button.
     */
    private static void choose(String title, int item) {
        assertEquals(title, Dash.dialogText().split("\\|")[0]);
        RecyclerView items = Dash.dialog().getRecyclerView();
        // Calls the dialog's selection callback directly with the laid-out row at that index, so
        // the dialog records the choice before POSITIVE is pressed.
        Dash.dialog().onItemSelected(Dash.dialog(), App.row(items, item), item, Dash.dialog().getItems().get(item), false);
        Dash.press(DialogAction.POSITIVE);
    }

    /**
     * The planting date uses a platform AlertDialog rather than a MaterialDialog, so it is found
     * through ShadowAlertDialog. Its positive button is checked by label and pressed, which
     * accepts the date the dialog already shows.
     */
    private static void plantingDate(String button) {
        App.until("the planting date", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog date = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The label tells the setup chain, which uses go_to_next, apart from an edit, which uses
        // update_field.
        assertEquals(button, date.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Waits with the looper clock moving until the advisor view is shown and no MaterialDialog
     * remains open.
     */
    private static void awaitAdvisor(Activity pivot) {
        Dash.settle("the field's advisor", () -> pivot.findViewById(R.id.irrigator_advisor_view).getVisibility() == View.VISIBLE
                && Dash.dialog() == null);
    }

    @Test
    public void aFieldIsSetUpForAPivotFromCropTillagePlantingDateAndGdus() {
        Activity pivot = Dash.open(App.equipmentList("demouser", "DEMO_PASSWORD"), "Corner Watch");
        assertEquals(View.GONE, pivot.findViewById(R.id.irrigator_advisor_view).getVisibility());
        pivot.findViewById(R.id.setup_field_container).performClick();
        choose(pivot.getString(R.string.select_crop_type), 1);
        choose(pivot.getString(R.string.select_tillage_practice), 0);
        plantingDate(pivot.getString(R.string.go_to_next));
        // 500 is rejected with a toast, and the GDU dialog must show again, because Dash.enter
        // waits for a dialog before typing 2700.
        Dash.enter("500");
        assertEquals(pivot.getString(R.string.gdu_out_of_range_error), ShadowToast.getTextOfLatestToast());
        Dash.enter("2700");
        awaitAdvisor(pivot);
        // Once the field exists, the setup prompt is hidden in favour of the advisor.
        assertEquals(View.GONE, pivot.findViewById(R.id.irrigator_advisor_setup_view).getVisibility());
    }

    @Test
    public void theCropOfTheAttachedFieldIsEdited() {
        Activity pivot = Dash.open(App.equipmentList("grower", "grower123"), "Hill Pivot");
        pivot.findViewById(R.id.iv_fna_essentials_edit).performClick();
        // Index 8 of the crop list is read back below as Alfalfa.
        choose(pivot.getString(R.string.select_crop_type), 8);
        plantingDate(pivot.getString(R.string.update_field));
        // The check reads the presenter's dashboard model by reflection, because it needs the
        // stored field's crop, not the text on screen.
        Object presenter = ReflectionHelpers.getField(pivot, "presenter");
        Dash.settle("the field updated and read back", () -> Dash.dialog() == null
                && "Alfalfa".equals(ReflectionHelpers.<Dashboard>getField(presenter, "dashboard").field.limitingZoneCropType));
        pivot.findViewById(R.id.iv_fna_essentials_edit).performClick();
        Dash.dialogText();
        // Opening the editor again must preselect the saved crop.
        assertEquals(8, Dash.dialog().getSelectedIndex());
    }

    @Test
    public void aPivotWithoutAPositionCannotHaveAField() {
        Activity pivot = Dash.open(App.equipmentList("dealer", "dealer123"), "Yard Pivot");
        pivot.findViewById(R.id.setup_field_container).performClick();
        // The dialog text joins title and content with "|", so this checks both at once.
        assertEquals(pivot.getString(R.string.field_setup_error) + "|" + pivot.getString(R.string.unable_to_create_field), Dash.dialogText());
    }
}
