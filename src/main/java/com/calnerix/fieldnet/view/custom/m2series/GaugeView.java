/*
 * Draws a half-circle gauge: a colored track split into low, okay and high bands at the alert
 * levels, a center dot, and a needle at the current reading. setup turns the graphic's minimum,
 * maximum, alerts and reading into angles from 0 to 180 across the range; onDraw lays bands and
 * needle over the top half of an oval twice the view's height. onMeasure sets the width from the
 * height. setup only stores values, so they appear on the next draw.
 */
package com.calnerix.fieldnet.view.custom.m2series;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.m2series.M2SeriesGaugeGraphic;
import com.allelor.module_commons.utils.DisplayUtils;

public class GaugeView extends View {
    private M2SeriesGaugeGraphic graphic;
    private Paint lowPaint, highPaint, okayPaint, centerPaint, pointerPaint;
    private RectF arcRect, pointerRect;

    private double maximum, minimum, currentValue;

    private float lowAngle, highAngle, currentAngle;
    private float centerPointRadius, padding, trackWidth;

    private Context context;

    private int lowColorId, highColorId, okayColorId, textColorId, pointerColorId;

    public GaugeView(Context context) {
        this(context, null);
    }

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // setup colors
        lowColorId = ContextCompat.getColor(context, R.color.warning_yellow);
        highColorId = ContextCompat.getColor(context, R.color.expired_red);
        okayColorId = ContextCompat.getColor(context, R.color.light_green);
        pointerColorId = ContextCompat.getColor(context, R.color.textColorPrimary);
        textColorId = ContextCompat.getColor(context, R.color.textColorPrimary);

        init();
    }

    public final void setup(M2SeriesGaugeGraphic graphic) {
        this.graphic = graphic;

        maximum = graphic.maximum == null ? 0 : graphic.maximum;
        minimum = graphic.minimum == null ? 0 : graphic.minimum;
        currentValue = graphic.reading == null ? 0 : graphic.reading;

        // With a range of zero or less, the alerts fall back to the track's ends and the needle to
        // 0 degrees.
        double range = maximum - minimum;

        if (graphic.lowAlert != null && range > 0) {
            // Example: minimum 0, maximum 100 and lowAlert 25 give a quarter of the range, so
            // lowAngle is 45.
            lowAngle = (float)((graphic.lowAlert - minimum) / range) * 180;
        } else {
            lowAngle = 0;
        }

        if (lowAngle < 0) {
            lowAngle = 0;
        }

        if (graphic.highAlert != null && range > 0) {
            highAngle = (float)((graphic.highAlert - minimum) / range) * 180;
        } else {
            highAngle = 180;
        }

        if (highAngle > 180) {
            highAngle = 180;
        }

        // The reading maps the same way: 50 on a 0 to 100 range gives 90, straight up; readings
        // beyond either end are held at that end.
        currentAngle = (float)(range > 0? (currentValue - minimum) / range : 0) * 180;
        if (currentAngle < 0) {
            currentAngle = 0;
        } else if (currentAngle > 180) {
            currentAngle = 180;
        }

        padding = DisplayUtils.convertDpToPixel(16); // 16dp
        centerPointRadius = DisplayUtils.convertDpToPixel(4); // 4dp
    }

    private void init() {
        lowPaint = new Paint();
        okayPaint = new Paint();
        highPaint = new Paint();
        centerPaint = new Paint();
        pointerPaint = new Paint();

        trackWidth = DisplayUtils.convertDpToPixel(16); // 16dp

        setupPaint(lowPaint, lowColorId, trackWidth);
        setupPaint(okayPaint, okayColorId, trackWidth);
        setupPaint(highPaint, highColorId, trackWidth);
        setupPaint(centerPaint, pointerColorId, DisplayUtils.convertDpToPixel(1)); // 1dp
        setupPaint(pointerPaint, pointerColorId, DisplayUtils.convertDpToPixel(2)); // 2dp
        centerPaint.setStyle(Paint.Style.FILL);

        arcRect = new RectF();
        pointerRect = new RectF();
    }

    private void setupPaint(Paint pnt, int colorId, float thickness) {
        pnt.setDither(true);
        pnt.setStyle(Paint.Style.STROKE);
        pnt.setStrokeCap(Paint.Cap.BUTT);
        pnt.setStrokeJoin(Paint.Join.BEVEL);
        pnt.setAntiAlias(true);
        pnt.setColor(colorId);
        pnt.setStrokeWidth(thickness);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Order: Low / Okay / High
        arcRect.set(padding, padding - centerPointRadius,
                canvas.getWidth() - padding, (canvas.getHeight() * 2) - padding - centerPointRadius);

        // Both ovals are twice the view's height, so only their upper halves fall inside the view;
        // the track oval is inset by the padding and raised by the dot radius.
        pointerRect.set(0, 0, canvas.getWidth(), (canvas.getHeight() * 2));

        // Android measures arc angles clockwise from the right, so start 180 is the left end and
        // the sweep runs over the top; the low band is skipped when it would be empty or fill the
        // whole track.
        if (lowAngle > 0 && lowAngle < 180) {
            canvas.drawArc(arcRect, 180, lowAngle, false, lowPaint);
        }
        // With lowAngle 45 and highAngle 135 the okay band sweeps 90; when highAngle is not past
        // lowAngle it sweeps a full 180.
        canvas.drawArc(arcRect, 180 + lowAngle, (highAngle - lowAngle > 0 ? (highAngle - lowAngle) : 180), false, okayPaint);
        if (highAngle > 0 && highAngle < 180) {
            canvas.drawArc(arcRect, 180 + highAngle, 180 - highAngle, false, highPaint);
        }

        float centerX = pointerRect.centerX();
        float centerY = pointerRect.centerY() - centerPointRadius;
        canvas.drawCircle(centerX, centerY, centerPointRadius, centerPaint);

        drawCurrentPosition(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width;
        int height;
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();

        // A measured height of 80 px gives a width of 150 px (15/8 of the height), whatever width
        // the parent offered.
        width = (int)(height * (1. + 7./8.));
        this.setMeasuredDimension(width, height);

    }

    private void drawCurrentPosition(Canvas canvas) {
        float radius = pointerRect.width() / 2;

        float sx = pointerRect.centerX();
        float sy = pointerRect.centerY() - centerPointRadius;
        // Subtracting 180 turns the gauge angle into a screen angle: 0 points left, 90 points up
        // because sin is -1 and y grows downward, and 180 points right.
        sx += radius * Math.cos(Math.toRadians(currentAngle - 180));
        sy += radius * Math.sin(Math.toRadians(currentAngle - 180));

        canvas.drawLine(pointerRect.centerX(), pointerRect.centerY() - centerPointRadius, sx, sy, pointerPaint);
    }
}
