/*
 * Stand-in for MPAndroidChart 3.0's Legend: when enabled the chart lists each data set's label in
 * its colour.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
