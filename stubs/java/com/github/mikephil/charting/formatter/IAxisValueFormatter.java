/*
 * Stand-in for MPAndroidChart 3.0's axis label formatter (the library is not served by any registry).
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
