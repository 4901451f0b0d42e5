/*
 * Stand-in for MPAndroidChart 3.0's CombinedChart (the library is not served by any registry): a
 * View that keeps its data, axes, legend and description and draws them plainly: grid background,
 * limit lines, each line data set as straight segments, axis lines and labels, legend and
 * description. It has no gestures: touch and scale settings are only kept.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws only the line data of its CombinedData, mapping values linearly between fixed margins;
 * setData sets the axis ranges and onDraw rebuilds the whole picture on each pass.
 */
public class CombinedChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT), axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private CombinedData data;
    private boolean touchEnabled = true, scaleEnabled = true, drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private float left, top, right, bottom;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CombinedData getData() {
        return data;
    }

    /** Takes the axis ranges not set by hand from the data. */
    public void setData(CombinedData data) {
        this.data = data;
        // Only line data counts here: bar, scatter, candle and bubble data are neither ranged nor
        // drawn, unlike the library's CombinedChart.
        LineData lines = data == null ? null : data.getLineData();
        if (lines != null && lines.getDataSetCount() > 0) {
            xAxis.calculate(lines.getXMin(), lines.getXMax());
            axisLeft.calculate(lines.getYMin(), lines.getYMax());
            axisRight.calculate(lines.getYMin(), lines.getYMax());
        }
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * dp);
        paint.setPathEffect(null);
        LineData lines = data == null ? null : data.getLineData();
        if (lines == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // Margins are fixed at 40 or 8 dp, whereas the library measures the axis labels to size
        // its offsets.
        left = axisLeft.isEnabled() ? 40 * dp : 8 * dp;
        right = getWidth() - (axisRight.isEnabled() ? 40 * dp : 8 * dp);
        top = 20 * dp;
        bottom = getHeight() - 20 * dp;
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (xAxis.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas, dp);
        for (LineDataSet set : lines.getDataSets()) {
            Path path = new Path();
            for (Entry e : set.getValues()) {
                if (path.isEmpty()) path.moveTo(x(e.getX()), y(e.getY()));
                else path.lineTo(x(e.getX()), y(e.getY()));
            }
            paint.setColor(set.getColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * dp);
            paint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : set.getValues()) {
                if (set.isDrawCirclesEnabled()) canvas.drawCircle(x(e.getX()), y(e.getY()), 4 * dp, paint);
                if (set.isDrawValuesEnabled()) canvas.drawText(String.valueOf(e.getY()), x(e.getX()), y(e.getY()) - 5 * dp, paint);
            }
        }
        if (!xAxis.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas, dp);
        drawAxis(canvas, xAxis, dp);
        drawAxis(canvas, axisLeft, dp);
        drawAxis(canvas, axisRight, dp);
        paint.setStyle(Paint.Style.FILL);
        if (legend.isEnabled()) {
            paint.setTextAlign(Paint.Align.LEFT);
            float at = left;
            for (LineDataSet set : lines.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(at, getHeight() - 8 * dp, at + 6 * dp, getHeight() - 2 * dp, paint);
                paint.setColor(legend.getTextColor());
                canvas.drawText(String.valueOf(set.getLabel()), at + 8 * dp, getHeight() - 2 * dp, paint);
                at += paint.measureText(String.valueOf(set.getLabel())) + 16 * dp;
            }
        }
        if (description.isEnabled()) {
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, getHeight() - 2 * dp, paint);
        }
    }

    private void drawLimitLines(Canvas canvas, float dp) {
        paint.setStyle(Paint.Style.STROKE);
        for (LimitLine line : xAxis.getLimitLines()) {
            float x = x(line.getLimit());
            if (x < left || x > right) continue;
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth() * dp);
            // Limit lines are plain solid lines with no label text, unlike the library, which also
            // draws each line's label.
            canvas.drawLine(x, top, x, bottom, paint);
        }
        for (YAxis axis : new YAxis[] {axisLeft, axisRight}) {
            for (LimitLine line : axis.getLimitLines()) {
                float y = y(line.getLimit(), axis);
                if (y < top || y > bottom) continue;
                paint.setColor(line.getLineColor());
                paint.setStrokeWidth(line.getLineWidth() * dp);
                canvas.drawLine(left, y, right, y, paint);
            }
        }
    }

    /** Axis line and labels: forced labels at both ends and evenly between, else every granularity step or more. */
    private void drawAxis(Canvas canvas, AxisBase axis, float dp) {
        if (!axis.isEnabled()) return;
        boolean isX = axis == xAxis, atRight = axis == axisRight;
        boolean atTop = isX && (xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE);
        paint.setColor(axis.getGridColor());
        paint.setStrokeWidth(dp);
        if (axis.isDrawAxisLineEnabled()) {
            if (isX) canvas.drawLine(left, atTop ? top : bottom, right, atTop ? top : bottom, paint);
            else canvas.drawLine(atRight ? right : left, top, atRight ? right : left, bottom, paint);
        }
        float min = axis.getAxisMinimum(), max = axis.getAxisMaximum();
        int count = axis.getLabelCount();
        // Unforced steps are the even split or the granularity, whereas the library rounds the
        // interval to a neat number.
        float step = axis.isForceLabelsEnabled() ? (max - min) / (count - 1) : Math.max((max - min) / (count - 1), axis.getGranularity());
        if (!(step > 0)) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextAlign(isX ? Paint.Align.CENTER : atRight ? Paint.Align.LEFT : Paint.Align.RIGHT);
        for (int i = 0; i < count && min + i * step <= max + step / 1000; i++) {
            float value = min + i * step;
            String label = axis.getValueFormatter().getFormattedValue(value, axis);
            if (isX) canvas.drawText(label, x(value), atTop ? top - 4 * dp : bottom + 12 * dp, paint);
            else canvas.drawText(label, atRight ? right + 4 * dp : left - 4 * dp, y(value, (YAxis) axis) + 4 * dp, paint);
        }
    }

    private float x(float value) {
        return left + (value - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * (right - left);
    }

    /**
     * Every data set and value is placed against the left axis here, while the library uses each
     * set's own axis dependency.
     */
    private float y(float value) {
        return y(value, axisLeft);
    }

    private float y(float value, YAxis axis) {
        float f = (value - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum());
        return axis.isInverted() ? top + f * (bottom - top) : bottom - f * (bottom - top);
    }
}
