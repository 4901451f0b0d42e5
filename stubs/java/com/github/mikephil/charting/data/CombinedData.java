/*
 * Stand-in for MPAndroidChart 3.0's CombinedData, holding the only kind the app combines: line data.
 */
package com.github.mikephil.charting.data;

public class CombinedData {

    private LineData lineData;

    public void setData(LineData data) {
        lineData = data;
    }

    public LineData getLineData() {
        return lineData;
    }

    public void setDrawValues(boolean enabled) {
        if (lineData != null) lineData.setDrawValues(enabled);
    }
}
