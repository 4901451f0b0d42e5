/*
 * Opens the irrigation schedule from a field dashboard and checks that its combined chart has line
 * data and that today's depletion and field capacity show in inches. It then picks a day three
 * days back and checks that the day label changes and depletion is still shown in inches.
 */
package com.calnerix.fieldnet.view.advisor.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.field.FieldsTab;
import com.github.mikephil.charting.charts.CombinedChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class IrrigationScheduleTest extends FieldsTab {

    @Test
    public void theScheduleChartsTheLimitingZonesSoilWaterForAPickedDay() {
        Activity dashboard = dashboard("demouser", "Field- North Pivot");
        dashboard.findViewById(R.id.btn_irrigation_schedule).performClick();
        Activity schedule = App.next(dashboard);
        CombinedChart chart = schedule.findViewById(R.id.irrigation_chart);
        // The chart's data is null until the schedule loads, so getData is read only after this
        // wait.
        App.until("the chart", () -> chart.getData() != null);
        assertTrue(chart.getData().getLineData().getDataSetCount() > 0);
        String today = text(schedule, R.id.btn_day);
        String depletionToday = text(schedule, R.id.tv_historical_depletion_value);
        // The depletion must be digits, a point, digits and " in", such as 1.25 in.
        assertTrue(depletionToday, depletionToday.matches("\\d+\\.\\d+ in"));
        assertEquals("0.00 in", text(schedule, R.id.tv_field_capacity_value));
        schedule.findViewById(R.id.btn_day).performClick();
        pick(LocalDate.now().minusDays(3));
        // The day label read before the pick must differ after it.
        assertNotEquals(today, text(schedule, R.id.btn_day));
        assertTrue(text(schedule, R.id.tv_historical_depletion_value).endsWith(" in"));
    }
}
