/*
 * Opens the weather screen from a field dashboard and checks its three pages: the first shows the
 * current temperature, and the second and third list hourly and daily rows.
 */
package com.calnerix.fieldnet.view.advisor.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.field.FieldsTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest extends FieldsTab {

    private static int rows(Fragment page) {
        return ((RecyclerView) page.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void theWeatherShowsTheCurrentHourlyAndDailyTabs() {
        Activity weather = drawer(dashboard("demouser", "Field- North Pivot"), R.id.action_weather);
        List<Fragment> pages = ((FragmentActivity) weather).getSupportFragmentManager().getFragments();
        // Both lists fill after loading, so their counts are read only once each has rows.
        App.until("the forecast", () -> rows(pages.get(2)) > 0 && rows(pages.get(1)) > 0);
        assertEquals(3, pages.size());
        String now = ((TextView) pages.get(0).requireView().findViewById(R.id.tv_temperature)).getText().toString();
        // Accepts an optional minus sign, one to three digits and a degree sign, such as -5° or
        // 102°.
        assertTrue(now, now.matches("-?\\d{1,3}°"));
        // The hourly list holds at least 48 + 2 = 50 rows and the daily list exactly 1 + 7 = 8.
        assertTrue(rows(pages.get(1)) >= 48 + 2);
        assertEquals(1 + 7, rows(pages.get(2)));
    }
}
