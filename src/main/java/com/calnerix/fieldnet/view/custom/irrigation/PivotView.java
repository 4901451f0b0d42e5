/*
 * Draws a center-pivot irrigation machine as a full circle, or as a pie wedge when the graphic is
 * partial. Angles are in degrees with 0 at the top and values growing clockwise, which the code
 * gets by subtracting 90 before drawArc or before sine and cosine. setGraphic stores the model and
 * loads its colors, and onMeasure keeps the view square. onSizeChanged derives the outer circle
 * bounds, an inset inner bounds for filled sections, and the flag depth. onDraw layers trail-wet
 * and soft-stop wedges, then the outline, radial marker lines, the direction flag and a center
 * dot, so later items paint over earlier ones.
 */
package com.calnerix.fieldnet.view.custom.irrigation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.equipment.EquipmentColors;
import com.calnerix.fieldnet.data.model.equipment.EquipmentGraphic;
import com.calnerix.fieldnet.utils.EquipmentUtils;
import com.allelor.module_commons.utils.DisplayUtils;

public class PivotView extends View {
    /**
     * Ratio of the radius by which the inner sections are inset from the outer circle.
     */
    private float innerLengthRatio = 0.15f;
    /**
     * Set in dp.
     * Width of the outer stroke.
     */
    private float strokeWidth = 4;
    /**
     * Set in dp.
     * Width of inner lines.
     */
    private float innerStrokeWidth = 2;
    /**
     * Set in dp.
     * Circle at the center of Pivot.
     */
    private float centerDotRadius = 6;
    /**
     * Angular width of the direction flag, in degrees.
     */
    private float flagLengthInDegrees = 10;
    /**
     * Set in dp.
     * Size of dotted line's stroke and space between two.
     */
    private float[] dottedLines = new float[]{5f, 4f};

    private float boundingPadding;
    /**
     * Depth in pixels of the flag's inner corner, measured along the position line toward the
     * center. Set in onSizeChanged to 0.15 of the radius, doubled when small.
     */
    private float innerDistance;

    /**
     * Outer circle bounds, inset from the padding by half the stroke so the stroke stays inside
     * the view.
     */
    private RectF rect;
    /**
     * Bounds for filled wedges, inset by innerLengthRatio of the radius on every side.
     */
    private RectF rectInner;
    private Paint paintOuter;
    private Paint paintInnerSection;
    private Paint paintInnerLine;
    private Paint paintDottedLine;

    private EquipmentGraphic graphic;

    private EquipmentColors equipmentColors;
    private int staticColor;

    private Path path;

    private boolean isSmall;

    public PivotView(Context context) {
        super(context);
        init();
    }

    public PivotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getAttrs(attrs);
        init();
    }

    /**
     * setupSize converts dp to pixels first, because the padding and the paints both read the
     * converted widths.
     */
    private void init() {
        path = new Path();
        setupSize();
        calculateBoundingPadding();
        setupPaints();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Colors are loaded before invalidating, so the redraw uses colors for this graphic.
     */
    public void setGraphic(@NonNull EquipmentGraphic graphic) {
        this.graphic = graphic;
        setupColors();
        invalidate();
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (graphic == null) {
            return;
        }

        // Trail Wet
        if (graphic.trailWetEnabled && graphic.trailWetStart != null && graphic.trailWetEnd != null) {
            paintInnerSection.setColor(equipmentColors.colorTrailWet);

            float sweepAngle;
            // The sweep runs clockwise from start to end, wrapping past 360. Start 300 and end 60
            // give 360 + 60 - 300 = 120. Equal values take the else branch and give a full 360.
            if (graphic.trailWetEnd > graphic.trailWetStart) {
                sweepAngle = graphic.trailWetEnd - graphic.trailWetStart;
            } else {
                sweepAngle = 360f + graphic.trailWetEnd - graphic.trailWetStart;
            }

            // Subtracting 90 moves drawArc's 0°, which sits at three o'clock, to the top.
            // useCenter true fills a wedge back to the center.
            canvas.drawArc(rectInner, graphic.trailWetStart.floatValue() - 90, sweepAngle, true, paintInnerSection);
        }

        // Soft Stop
        if (graphic.softBarrier && graphic.softBarrierStart != null && graphic.softBarrierEnd != null) {
            paintInnerSection.setColor(equipmentColors.colorSoftStop);

            float sweepAngle;
            if (graphic.softBarrierEnd > graphic.softBarrierStart) {
                sweepAngle = graphic.softBarrierEnd - graphic.softBarrierStart;
            } else {
                sweepAngle = 360f + graphic.softBarrierEnd - graphic.softBarrierStart;
            }

            canvas.drawArc(rectInner, graphic.softBarrierStart.floatValue() - 90, sweepAngle, true, paintInnerSection);
        }

        // Outer circle or partial arc
        paintOuter.setColor(equipmentColors.colorOuter);
        if (!graphic.partial) {
            // A 360 sweep starting at the top traces the full circle.
            canvas.drawArc(rect, 270, 360, false, paintOuter);
        } else {
            float sweepAngle;
            if (graphic.partialEnd > graphic.partialStart) {
                sweepAngle = graphic.partialEnd - graphic.partialStart;
            } else {
                sweepAngle = 360f + graphic.partialEnd - graphic.partialStart;
            }
            // useCenter true closes the partial outline with radii to the center, so it outlines a
            // wedge.
            canvas.drawArc(rect, graphic.partialStart.floatValue() - 90, sweepAngle, true, paintOuter);
        }

        // Irrigation start marker
        if (graphic.trailWetEnabled && graphic.irrigationStartLine != null) {
            // The radius minus half the stroke ends the line at the inner edge of the outer
            // stroke. With y pointing down, cos and sin of (angle - 90) put 0 at the top and 90 at
            // the right.
            float partialEndX = rect.centerX() + (rect.width() / 2 - strokeWidth / 2) * (float) Math.cos(Math.toRadians(graphic.irrigationStartLine - 90));
            float partialEndY = rect.centerY() + (rect.width() / 2 - strokeWidth / 2) * (float) Math.sin(Math.toRadians(graphic.irrigationStartLine - 90));
            paintInnerLine.setColor(equipmentColors.irrigationStart);
            canvas.drawLine(rect.centerX(), rect.centerY(), partialEndX, partialEndY, paintInnerLine);

        }

        // ServicePosition marker
        if (graphic.servicePosition != null) {
            // Dotted radius at the service position, using the same rim mapping as the irrigation
            // start line.
            paintDottedLine.setColor(staticColor);
            float rotateX = rect.centerX() + (rect.width() / 2 - strokeWidth / 2) * (float) Math.cos(Math.toRadians(graphic.servicePosition - 90));
            float rotateY = rect.centerY() + (rect.width() / 2 - strokeWidth / 2) * (float) Math.sin(Math.toRadians(graphic.servicePosition - 90));
            canvas.drawLine(rect.centerX(), rect.centerY(), rotateX, rotateY, paintDottedLine);
        }

        // Position line and "flag"
        if (graphic.position != null) {
            // Rim endpoint of the position line. It also serves as the flag's first corner.
            float rotateX = rect.centerX() + (rect.width() / 2 - strokeWidth / 2) * (float) Math.cos(Math.toRadians(graphic.position - 90));
            float rotateY = rect.centerY() + (rect.width() / 2 - strokeWidth / 2) * (float) Math.sin(Math.toRadians(graphic.position - 90));
            paintInnerLine.setColor(staticColor);
            canvas.drawLine(rect.centerX(), rect.centerY(), rotateX, rotateY, paintInnerLine);

            // Direction mark
            if (graphic.direction != null &&
                    !"stopped".equals(graphic.direction) &&
                    !"running".equals(graphic.direction)) {
                int sign = "forward".equals(graphic.direction) ? 1 : -1;
                // The third corner sits on the rim flagLengthInDegrees from the position:
                // clockwise for forward and counterclockwise otherwise.
                float flagX = rect.centerX() + (rect.width() / 2 - strokeWidth / 2) * (float) Math.cos(Math.toRadians(graphic.position - 90 + sign * flagLengthInDegrees));
                float flagY = rect.centerY() + (rect.width() / 2 - strokeWidth / 2) * (float) Math.sin(Math.toRadians(graphic.position - 90 + sign * flagLengthInDegrees));

                path.reset();
                path.moveTo(rotateX, rotateY);

                // (-sin p, cos p) is the unit vector from the rim point toward the center, so this
                // corner lies innerDistance inward along the position line.
                path.lineTo(
                        rotateX - innerDistance * (float) Math.sin(Math.toRadians(graphic.position.floatValue())),
                        rotateY + innerDistance * (float) Math.cos(Math.toRadians(graphic.position.floatValue())));

                path.lineTo(flagX, flagY);
                path.close();
                paintInnerSection.setColor(staticColor);
                canvas.drawPath(path, paintInnerSection);
            }
        }

        // Circle at the center
        paintInnerSection.setColor(staticColor);
        // Drawn last so it covers the start of every radial line at the center.
        canvas.drawCircle(rect.centerX(), rect.centerY(), centerDotRadius, paintInnerSection);
    }

    /**
     * Forces a square size to avoid rectangle scaling and stretching.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: measured 300×200 with 10 px padding on each side leaves 280×180 of content. The
        // smaller side, 180, plus padding gives 200×200.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if (width == height) {
            return;
        }

        // A zero side borrows the other side, so an unconstrained dimension still yields a square.
        height = height == 0 ? width : height;
        width = width == 0 ? height : width;

        width -= getPaddingLeft() + getPaddingRight();
        height -= getPaddingTop() + getPaddingBottom();

        int square = width > height ? height : width;
        setMeasuredDimension(square + getPaddingLeft() + getPaddingRight(),
                square + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        rect = new RectF(
                boundingPadding + getPaddingLeft(),
                boundingPadding + getPaddingTop(),
                w - boundingPadding - getPaddingRight(),
                h - boundingPadding - getPaddingBottom());

        // Example: a 200 px wide rect has radius 100, so each side is inset by 15 px, giving a 170
        // px wide inner rect.
        rectInner = new RectF(
                rect.left + rect.width() / 2 * innerLengthRatio,
                rect.top + rect.height() / 2 * innerLengthRatio,
                rect.right - rect.width() / 2 * innerLengthRatio,
                rect.bottom - rect.height() / 2 * innerLengthRatio);

        // Example: (200 - 170) / 2 = 15 px, or 30 px in the small variant.
        innerDistance = (rect.width() - rectInner.width()) / 2 * (isSmall ? 2 : 1);
    }

    private void calculateBoundingPadding() {
        boundingPadding = strokeWidth / 2;
    }

    /**
     * Colors follow the graphic's colorStatus, so they are reloaded whenever the graphic changes.
     */
    private void setupColors() {
        equipmentColors = EquipmentUtils.getPivotGraphicColors(graphic.colorStatus, false);
        staticColor = ContextCompat.getColor(getContext(), R.color.graphic_static_color);
    }

    private void setupPaints() {
        paintOuter = new Paint();
        paintOuter.setStyle(Paint.Style.STROKE);
        paintOuter.setStrokeCap(Paint.Cap.BUTT);
        paintOuter.setStrokeJoin(Paint.Join.BEVEL);
        paintOuter.setAntiAlias(true);
        paintOuter.setStrokeWidth(strokeWidth);

        paintInnerSection = new Paint();
        paintInnerSection.setStyle(Paint.Style.FILL);
        paintInnerSection.setAntiAlias(true);

        paintInnerLine = new Paint();
        paintInnerLine.setStyle(Paint.Style.STROKE);
        paintInnerLine.setStrokeCap(Paint.Cap.BUTT);
        paintInnerLine.setStrokeJoin(Paint.Join.BEVEL);
        paintInnerLine.setAntiAlias(true);
        paintInnerLine.setStrokeWidth(innerStrokeWidth);

        paintDottedLine = new Paint();
        paintDottedLine.setStyle(Paint.Style.STROKE);
        paintDottedLine.setAntiAlias(true);
        paintDottedLine.setColor(staticColor);
        paintDottedLine.setStrokeWidth(innerStrokeWidth);
        paintDottedLine.setPathEffect(new DashPathEffect(dottedLines, 0));
    }

    private void setupSize() {
        // The small variant swaps in its own dp values before the conversion below.
        // flagLengthInDegrees is an angle, so it is not converted.
        if (isSmall) {
            strokeWidth = 2f;
            innerStrokeWidth = 1f;
            centerDotRadius = 3f;
            dottedLines = new float[]{3f, 3f};
            flagLengthInDegrees = 15f;
            innerDistance *= 2;
        }

        // Converts in place, so the fields hold pixels from here on.
        strokeWidth = DisplayUtils.convertDpToPixel(strokeWidth);
        innerStrokeWidth = DisplayUtils.convertDpToPixel(innerStrokeWidth);
        centerDotRadius = DisplayUtils.convertDpToPixel(centerDotRadius);
        dottedLines[0] = DisplayUtils.convertDpToPixel(dottedLines[0]);
        dottedLines[1] = DisplayUtils.convertDpToPixel(dottedLines[1]);
    }

    private void getAttrs(AttributeSet attrs) {
        // Reads the boolean at index 0 of the PivotView styleable, defaulting to false. The
        // TypedArray is recycled even if reading throws.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PivotView, 0, 0);
        try {
            isSmall = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    /**
     * Rounds dp × densityDpi / 160 using the system display metrics. For example, 6 dp at 320 dpi
     * gives 12.
     */
    private float convertDpToPixel(float dp) {
        return Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
    }
}
