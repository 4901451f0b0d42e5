/*
 * Runs the Fields tab through FieldsTab's helpers: sign in, list three fields, filter them with
 * the toolbar search, and check which rows open other screens. Rows are found by field name
 * through FieldsTab.row. Started activities are read from the Robolectric shadow of the field list
 * rather than launched.
 */
package com.calnerix.fieldnet.view.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.advisor.weather.WeatherActivity;
import com.calnerix.fieldnet.view.field.dashboard.FieldDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FieldListTest extends FieldsTab {

    @Test
    public void theFieldsTabListsTheFieldsAndSearchFiltersThem() {
        Activity fields = open("dealer", "dealer123");
        RecyclerView rv = fields.findViewById(R.id.recycler_view);
        // The dealer account lists three fields, the count the back press must restore.
        assertEquals(3, rv.getAdapter().getItemCount());
        ((Toolbar) fields.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        EditText search = fields.findViewById(R.id.et_mm_search);
        search.setText("South");
        // IME_ACTION_SEARCH submits the query as the keyboard would; the filtered result arrives
        // later, so App.until polls for a single item.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        App.until("the filtered list", () -> rv.getAdapter().getItemCount() == 1);
        // row throws unless South Pivot is among the items, which checks the one remaining item by
        // name.
        row(fields, "Field- South Pivot");
        // Back closes the search and the list returns to all three fields.
        fields.onBackPressed();
        App.until("the whole list", () -> rv.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aFieldOpensItsDashboardUnlessItsSubscriptionHasLapsed() {
        Activity fields = open("dealer", "dealer123");
        View hill = row(fields, "Field- Hill Pivot");
        // Hill Pivot shows tv_expired, and tapping it starts no activity, so
        // getNextStartedActivity returns null.
        assertEquals(View.VISIBLE, hill.findViewById(R.id.tv_expired).getVisibility());
        hill.performClick();
        assertNull(shadowOf(fields).getNextStartedActivity());
        // North Pivot opens FieldDashboardActivity with 3001 under the fieldId extra.
        row(fields, "Field- North Pivot").performClick();
        Intent dashboard = shadowOf(fields).getNextStartedActivity();
        assertEquals(FieldDashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals(3001, dashboard.getIntExtra("fieldId", 0));
        // The weather button on the same row starts WeatherActivity with the same 3001, carried
        // under equipmentId instead.
        row(fields, "Field- North Pivot").findViewById(R.id.btn_view_weather).performClick();
        Intent weather = shadowOf(fields).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), weather.getComponent().getClassName());
        assertEquals(3001, weather.getIntExtra("equipmentId", 0));
    }
}
