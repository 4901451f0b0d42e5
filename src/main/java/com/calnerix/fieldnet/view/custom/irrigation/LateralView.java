/*
 * Draws a lateral irrigation machine as a tall outlined rectangle that is half as wide as it is
 * tall. Positions along the machine's length are measured from the bottom edge upward. setGraphic
 * stores the model, picks colors and clears the cached rectangles, and onSizeChanged builds the
 * padded drawing area and clears them as well. onDraw then rebuilds the outline, trail-wet and
 * soft-stop rectangles lazily from that area. When the model carries an angle, the canvas is
 * scaled and rotated about the outline's center before anything is drawn, so every later shape
 * follows that rotation.
 */
package com.calnerix.fieldnet.view.custom.irrigation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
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
import com.calnerix.fieldnet.data.model.equipment.LateralGraphic;
import com.calnerix.fieldnet.utils.EquipmentUtils;
import com.calnerix.fieldnet.utils.UomConverterUtil;
import com.allelor.module_commons.utils.DisplayUtils;

import java.util.List;

public class LateralView extends View {
    /**
     * ---------------
     * | -----       |
     * | -----       |
     * | -----       |
     * | -----       |
     * | -----       |
     * | -----       |
     * | -----       |
     * | ========    |
     * ---------------
     * There may be "gaps" between "=" lines which compose rect in the graphic.
     * <p>
     * The "direction flag" is out of drawing's bounding box as we use stroke for hoses.
     */

    /**
     * Set in dp.
     * Width of stroke.
     */
    private float strokeWidth = 4;
    /**
     * Set in dp.
     * Height of moving hoses.
     */
    private float hoseLength = 2f;
    /**
     * Set in dp.
     * Width of inner lines like position or trailWet start.
     */
    private float innerStrokeWidth = 2f;
    /**
     * Set in dp.
     * Height and width of the moving flag.
     */
    private float flagLength = 4f;
    /**
     * Set in dp.
     * Size of dotted line's stroke and space between two.
     */
    private float[] dottedLines = new float[]{5f, 3f};

    private EquipmentColors equipmentColors;
    /**
     * Read from the styled attributes before init runs. Sizes are converted only once in init, so
     * changing this later does not resize anything already set up.
     */
    public boolean isSmall;
    private LateralGraphic graphic;

    private Paint paintOuter;
    private Paint paintInnerSection;
    private Paint paintInnerLine;
    private Paint paintDottedLine;

    /**
     * Drawing area inside the view padding, inset by half the stroke width so the outline's stroke
     * stays within the view bounds.
     */
    private RectF rect;
    /**
     * Cached rectangles derived from rect and the graphic. Null means onDraw recomputes them on
     * its next pass.
     */
    private RectF outlineRect;
    private RectF trailWet;
    private RectF softStop;
    private Path path;

    /**
     * Half the outer stroke width in pixels. It insets the drawing area and also keeps inner lines
     * and sections clear of the outline stroke.
     */
    private float boundingPadding;
    private int staticColor;

    public LateralView(Context context) {
        super(context);
        init();
    }

    public LateralView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getAttrs(attrs);
        init();
    }

    /**
     * The order matters: setupSize turns dp into pixels first, the padding then uses the pixel
     * stroke width, and the paints take the final widths and dash intervals.
     */
    private void init() {
        path = new Path();
        setupSize();
        calculateBoundingPadding();
        setupPaints();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Cached rectangles are cleared because they depend on the graphic's values. Colors are loaded
     * before the redraw that reads them.
     */
    public void setGraphic(@NonNull LateralGraphic graphic) {
        this.graphic = graphic;
        outlineRect = null;
        trailWet = null;
        softStop = null;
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

        // Built from rect, which onSizeChanged supplies.
        if (outlineRect == null) {
            calculateBorders();
        }

        // Near-vertical angles (above 340, below 20, or between 160 and 200) fit the outline
        // height plus 35% to the view height. Near-horizontal angles (70–110, 250–290) fit it to
        // the width. All others, including the exact bounds 20, 70, 110, 160, 200, 250, 290 and
        // 340, fit the integer-truncated diagonal plus 35% to the width. Example: view height 270
        // with outline height 200 at angle 10 gives scale 270 / 270 = 1.
        if (graphic.angle != null) {
            double hypotenuse;
            float scale;
            if (graphic.angle > 340 || graphic.angle < 20 || (graphic.angle > 160 && graphic.angle < 200)) {
                scale = (float) getHeight() / (outlineRect.height() + (outlineRect.height() * 0.35f));
                canvas.scale(scale, scale, outlineRect.centerX(), outlineRect.centerY());
            } else if ((graphic.angle > 70 && graphic.angle < 110) || (graphic.angle > 250 && graphic.angle < 290)) {
                scale = (float) getWidth() / (outlineRect.height() + (outlineRect.height() * 0.35f));
                canvas.scale(scale, scale, outlineRect.centerX(), outlineRect.centerY());
            } else {
                hypotenuse = Math.hypot((int) outlineRect.height(), (int) outlineRect.width());
                scale = (float) getWidth() / (float) (hypotenuse + (hypotenuse * 0.35f));
                canvas.scale(scale, scale, outlineRect.centerX(), outlineRect.centerY());
            }

            // Both operations pivot on the outline center, so every shape below is scaled and then
            // turned by the angle in degrees, clockwise on screen.
            canvas.rotate(graphic.angle.floatValue(), outlineRect.centerX(), outlineRect.centerY());
        }

        // Draw "trailWet"
        if (graphic.trailWetEnabled) {
            // Computed lazily here because it needs the outline, which may itself have just been
            // built.
            if (trailWet == null) {
                calculateTrailWet();
            }

            paintInnerSection.setColor(equipmentColors.colorTrailWet);
            canvas.drawRect(trailWet, paintInnerSection);
        }

        // Draw "softStop"
        if (graphic.softBarrierEnabled) {
            if (softStop == null) {
                calculateSoftStop();
            }

            paintInnerSection.setColor(equipmentColors.colorSoftStop);
            canvas.drawRect(softStop, paintInnerSection);
        }

        // Draw rect
        paintOuter.setColor(equipmentColors.colorOuter);
        canvas.drawRect(outlineRect, paintOuter);

        // Draw position
        if (graphic.position != null) {
            paintInnerLine.setColor(Color.BLACK);
            // Values map linearly from the bottom: y = bottom - position / length × height. With
            // length 400, position 100 and outline height 200, the line sits 50 px above the
            // bottom.
            canvas.drawLine(
                    outlineRect.left + boundingPadding,
                    outlineRect.bottom - (graphic.position / graphic.length * outlineRect.height()),
                    outlineRect.right - boundingPadding,
                    outlineRect.bottom - (graphic.position / graphic.length * outlineRect.height()),
                    paintInnerLine);
        }

        // Draw servicePosition
        if (graphic.servicePosition != null) {
            paintInnerLine.setColor(Color.BLACK);
            // servicePosition is converted from feet to meters, then placed with the same
            // bottom-up mapping as position.
            float positionMeters = (float) UomConverterUtil.Convert(UomConverterUtil.Uoms.Feet, UomConverterUtil.Uoms.Meter, graphic.servicePosition.floatValue());
            canvas.drawLine(
                    outlineRect.left + boundingPadding,
                    outlineRect.bottom - (positionMeters / graphic.length * outlineRect.height()),
                    outlineRect.right - boundingPadding,
                    outlineRect.bottom - (positionMeters / graphic.length * outlineRect.height()),
                    paintDottedLine);
        }

        // Draw trailWetStart
        if (graphic.trailWetEnabled) {
            paintInnerLine.setColor(equipmentColors.irrigationStart);
            // Marks the trail-wet start value, the lower edge of the trail-wet section, in the
            // irrigation-start color.
            canvas.drawLine(
                    outlineRect.left + boundingPadding,
                    outlineRect.bottom - (graphic.trailWetStart / graphic.length * outlineRect.height()),
                    outlineRect.right - boundingPadding,
                    outlineRect.bottom - (graphic.trailWetStart / graphic.length * outlineRect.height()),
                    paintInnerLine);
        }

        // Draw hoses
        List<Double> hoses = graphic.hoses;
        if (hoses != null && hoses.size() > 0) {
            // The outer paint is reused in white, so each hose draws a hoseLength-tall white break
            // over both the left and right outline strokes, centered on the hose's mapped height.
            // paintOuter's color is set again before the outline on the next draw.
            paintOuter.setColor(Color.WHITE);
            for (Double hose : hoses) {
                canvas.drawLine(
                        outlineRect.left,
                        outlineRect.bottom - (hose.floatValue() / graphic.length * outlineRect.height()) - hoseLength / 2,
                        outlineRect.left,
                        outlineRect.bottom - (hose.floatValue() / graphic.length * outlineRect.height()) + hoseLength / 2,
                        paintOuter);

                canvas.drawLine(
                        outlineRect.right,
                        outlineRect.bottom - (hose.floatValue() / graphic.length * outlineRect.height()) - hoseLength / 2,
                        outlineRect.right,
                        outlineRect.bottom - (hose.floatValue() / graphic.length * outlineRect.height()) + hoseLength / 2,
                        paintOuter);
            }
        }

        // Draw direction flag
        if (graphic.direction != null &&
                !"stopped".equals(graphic.direction) &&
                !"running".equals(graphic.direction) &&
                graphic.position != null) {
            // Only "forward" gives sign 1. Any other non-null value besides "stopped" and
            // "running" gives -1.
            int sign = "forward".equals(graphic.direction) ? 1 : -1;
            path.reset();

            // Triangle with a base 2 × flagLength wide on the position line and an apex flagLength
            // above it for forward (smaller y) or below it for the other sign, all in the possibly
            // rotated frame.
            path.moveTo(outlineRect.centerX() - flagLength, outlineRect.bottom - (graphic.position / graphic.length * outlineRect.height()));
            path.lineTo(outlineRect.centerX() + flagLength, outlineRect.bottom - (graphic.position / graphic.length * outlineRect.height()));
            path.lineTo(outlineRect.centerX(), (outlineRect.bottom - sign * flagLength) - (graphic.position / graphic.length * outlineRect.height()));

            path.close();

            paintInnerSection.setColor(Color.BLACK);
            canvas.drawPath(path, paintInnerSection);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        outlineRect = null;
        trailWet = null;
        softStop = null;
        // Any size change invalidates the cached rectangles, since they are all derived from this
        // area.
        rect = new RectF(
                boundingPadding + getPaddingLeft(),
                boundingPadding + getPaddingTop(),
                w - boundingPadding - getPaddingRight(),
                h - boundingPadding - getPaddingBottom());
    }

    private void calculateBorders() {
        // A centered strip whose width is half the area's height. For example, a 200 px tall area
        // gives a 100 px wide outline spanning the full height.
        outlineRect = new RectF(
                rect.centerX() - 0.25f * rect.height(),
                rect.top,
                rect.centerX() + 0.25f * rect.height(),
                rect.bottom
        );
    }

    private void calculateTrailWet() {
        // The top edge comes from trailWetEnd and the bottom from trailWetStart, so the rectangle
        // has positive height when the end lies beyond the start.
        trailWet = new RectF(
                outlineRect.left + boundingPadding,
                outlineRect.bottom - (graphic.trailWetEnd.floatValue() / graphic.length.floatValue() * outlineRect.height()),
                outlineRect.right - boundingPadding,
                outlineRect.bottom - (graphic.trailWetStart.floatValue() / graphic.length.floatValue() * outlineRect.height()));
    }

    private void calculateSoftStop() {
        // Same bottom-up mapping as the trail-wet section, with the top edge from softBarrierEnd
        // and the bottom from softBarrierStart.
        softStop = new RectF(
                outlineRect.left + boundingPadding,
                outlineRect.bottom - (graphic.softBarrierEnd.floatValue() / graphic.length.floatValue() * outlineRect.height()),
                outlineRect.right - boundingPadding,
                outlineRect.bottom - (graphic.softBarrierStart.floatValue() / graphic.length.floatValue() * outlineRect.height()));
    }

    private void calculateBoundingPadding() {
        boundingPadding = strokeWidth / 2;
    }

    private void setupColors() {
        // Colors follow the graphic's colorStatus, so they must be reloaded whenever the graphic
        // changes.
        equipmentColors = EquipmentUtils.getPivotGraphicColors(graphic.colorStatus, false);
        staticColor = ContextCompat.getColor(getContext(), R.color.graphic_static_color);
    }

    private void setupPaints() {
        paintOuter = new Paint();
        paintOuter.setStyle(Paint.Style.STROKE);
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

        // Dash intervals are already in pixels here, because setupSize converts them before this
        // runs.
        paintDottedLine = new Paint();
        paintDottedLine.setStyle(Paint.Style.STROKE);
        paintDottedLine.setAntiAlias(true);
        paintDottedLine.setColor(Color.BLACK);
        paintDottedLine.setStrokeWidth(innerStrokeWidth);
        paintDottedLine.setPathEffect(new DashPathEffect(dottedLines, 0));
    }

    private void setupSize() {
        // The small variant swaps in its own dp values before the shared conversion below.
        if (isSmall) {
            strokeWidth = 2f;
            innerStrokeWidth = 1f;
            hoseLength = 2f;
            flagLength = 3f;
            dottedLines = new float[]{3f, 3f};
        }

        // Converts in place, so the fields hold pixels from here on.
        strokeWidth = DisplayUtils.convertDpToPixel(strokeWidth);
        innerStrokeWidth = DisplayUtils.convertDpToPixel(innerStrokeWidth);
        hoseLength = DisplayUtils.convertDpToPixel(hoseLength);
        flagLength = DisplayUtils.convertDpToPixel(flagLength);
        dottedLines[0] = DisplayUtils.convertDpToPixel(dottedLines[0]);
        dottedLines[1] = DisplayUtils.convertDpToPixel(dottedLines[1]);
    }

    private void getAttrs(AttributeSet attrs) {
        // Reads the boolean at index 0 of the LateralView styleable, defaulting to false. The
        // TypedArray is recycled even if reading throws.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.LateralView, 0, 0);
        try {
            isSmall = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    /**
     * Rounds dp × densityDpi / 160 using the system display metrics. For example, 4 dp at 480 dpi
     * gives 12.
     */
    private float convertDpToPixel(float dp) {
        return Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
    }
}
