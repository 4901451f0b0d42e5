/*
 * Stand-in for MPAndroidChart 3.0's AxisBase: an axis's range (set, or else taken from the data),
 * label count and granularity, label formatter, grid colour and limit lines.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps an axis's range, label settings, formatter, colours and limit lines; calculate fills ends
 * not set by hand from the data, widening an empty range by one each way.
 */
public abstract class AxisBase extends ComponentBase {

    private float axisMinimum, axisMaximum = 1f;
    private boolean customMinimum, customMaximum;
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity = 1f;
    private IAxisValueFormatter valueFormatter;
    private int gridColor = Color.GRAY;
    private boolean drawAxisLine = true, drawLimitLinesBehindData;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    /** The range from the data, where no minimum or maximum was set. */
    public void calculate(float dataMin, float dataMax) {
        if (!customMinimum) axisMinimum = dataMin;
        if (!customMaximum) axisMaximum = dataMax;
        if (axisMinimum == axisMaximum) {
            axisMaximum += 1f;
            axisMinimum -= 1f;
        }
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** force: the labels sit exactly at the ends and evenly between them. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public IAxisValueFormatter getValueFormatter() {
        // When unset, labels are whole numbers from Math.round, while the library's default
        // formatter picks decimals from the axis range.
        if (valueFormatter == null) valueFormatter = (value, axis) -> String.valueOf(Math.round(value));
        return valueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return drawLimitLinesBehindData;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        drawLimitLinesBehindData = enabled;
    }
}
