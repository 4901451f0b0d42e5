/*
 * Draws a circular dial for picking an angular range, which the user edits by dragging two knobs,
 * calling the step methods or typing values. setup supplies the first angles, the step size and
 * the presenter. Every edit path writes startDegree and endDegree, reports them through
 * presenter.onAreaChanged and calls invalidate. onDraw then paints the split track, hash marks, a
 * center dot and both arms. It also records each knob's position in startCircle and endCircle,
 * which onTouchEvent hit-tests on the next ACTION_DOWN. Angles run clockwise from twelve o'clock.
 */
package com.calnerix.fieldnet.view.custom.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.equipment.settings.irrigated.IrrigatedAreaPresenter;
import com.allelor.module_commons.utils.DisplayUtils;
import java.math.BigDecimal;

public class IrrigatedAreaEditView extends View {

    //Track properties
    private float padding;

    /**
     * Bounds of the track circle; onDraw resets it from the canvas size on every frame, and the
     * hash, arm and touch-angle math all take its center and width from here.
     */
    private RectF rect;
    /**
     * Kept in the range 0 to under 360 by the touch and step paths, and rounded to the step
     * precision by roundDegree.
     */
    private float startDegree;
    private float endDegree;
    private float touchX, touchY;
    private boolean startTouched;
    private boolean endTouched;
    private Paint mainTrackPaint;
    private Paint secondaryTrackPaint;
    /**
     * Starts with radius 0, so no ACTION_DOWN can hit a knob until onDraw has run drawDegreeLines
     * and replaced both knobs with their real positions.
     */
    private CircleData startCircle = new CircleData(0, 0, 0);
    private CircleData endCircle = new CircleData(0, 0, 0);
    private double increment;
    /**
     * Power of ten matching the number of decimals in increment, for example 100 for 0.25; 1 when
     * increment is 1 or more.
     */
    private int roundingFactor;

    //Hash properties
    private Paint hashPaint;
    private int hashColorId;
    private int hashLength;
    private int hashWidth;
    private int hashTextColorId;
    private float hashTextSize;
    private int hashCount;
    private int hashInterval;
    private boolean showHashText;

    //Arm properties
    private int startArmColorId;
    private int endArmColorId;
    private Paint positionPaint;
    private Paint startArmPaint;
    private Paint endArmPaint;
    private float armLength;
    private float armWidth;
    private boolean showArmCircles;
    private boolean showArmText;
    private int armCircleColorId;
    private int armTextColorId;
    private boolean showMainTrackAngle;
    private int centerCircleColorId;
    private int centerTextColorId;
    private Paint fillCenter;

    //Main Track properties
    private int mainTrackColorId;
    private int mainTrackWidth;

    //Secondary Track properties
    private Paint strokeSecondary;
    private int secondaryTrackColorId;

    private Context context;
    private IrrigatedAreaPresenter presenter;

    private int secondaryColorId;

    /**
     * Only hashInterval gets a value here; every other styled field keeps its Java default of 0 or
     * false when init builds the paints from them.
     */
    public IrrigatedAreaEditView(Context context) {
        super(context);
        this.context = context;
        hashInterval = 5;
        init();
    }

    public IrrigatedAreaEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // parse styled attributes
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IrrigatorAreaEditView);
        hashColorId = a.getColor(9, ContextCompat.getColor(context, android.R.color.white));
        hashLength = a.getDimensionPixelSize(12, (int) DisplayUtils.convertDpToPixel(8f));
        hashWidth = a.getDimensionPixelSize(15, (int) DisplayUtils.convertDpToPixel(2f));
        hashTextColorId = a.getColor(13, ContextCompat.getColor(context, android.R.color.white));
        hashTextSize = a.getDimension(14, (int) DisplayUtils.convertDpToPixel(12f));
        showHashText = a.getBoolean(24, true);
        hashInterval = a.getInt(11, 5);
        hashCount = a.getInt(10, 360);
        startArmColorId = a.getColor(26, ContextCompat.getColor(context, android.R.color.white));
        endArmColorId = a.getColor(8, ContextCompat.getColor(context, android.R.color.white));
        armLength = a.getFloat(2, 1);
        armWidth = a.getDimension(4, (int) DisplayUtils.convertDpToPixel(2f));
        armCircleColorId = a.getColor(0, ContextCompat.getColor(context, android.R.color.white));
        armTextColorId = a.getColor(3, ContextCompat.getColor(context, R.color.light_green));
        showArmCircles = a.getBoolean(22, true);
        showArmText = a.getBoolean(23, true);
        centerCircleColorId = a.getColor(5, ContextCompat.getColor(context, android.R.color.white));
        centerTextColorId = a.getColor(6, ContextCompat.getColor(context, android.R.color.black));
        showMainTrackAngle = a.getBoolean(25, false);
        mainTrackColorId = a.getColor(16, ContextCompat.getColor(context, R.color.light_green));
        mainTrackWidth = a.getDimensionPixelSize(17, (int) DisplayUtils.convertDpToPixel(24f));
        secondaryColorId = a.getColor(19, ContextCompat.getColor(context, R.color.expired_red));
        // release resources
        a.recycle();
        // init must come after the attribute parsing, because it copies these colors and widths
        // into the Paint objects.
        init();
    }

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mainTrackPaint = new Paint();
        secondaryTrackPaint =  new Paint();
        hashPaint = new Paint();
        positionPaint = new Paint();
        startArmPaint = new Paint();
        endArmPaint = new Paint();
        fillCenter = new Paint();

        setupPaint(mainTrackPaint, mainTrackColorId, mainTrackWidth);
        setupPaint(secondaryTrackPaint, secondaryColorId, mainTrackWidth);
        setupPaint(hashPaint, hashColorId, hashWidth);
        setupPaint(positionPaint, startArmColorId, mainTrackWidth / 4.0f);
        setupPaint(startArmPaint, startArmColorId, armWidth);
        setupPaint(endArmPaint, endArmColorId, armWidth);
        setupPaint(fillCenter, centerCircleColorId, 1f);

        fillCenter.setStyle(Paint.Style.FILL);
        // An arc stroke is centered on rect's edge and spreads half a track width each way, so a
        // padding of 1.25 widths keeps the track inside the canvas with three quarters of a width
        // to spare.
        padding = mainTrackWidth * 1.25f;
        rect =  new RectF();
    }

    /**
     * Must run before any touch, step or input call, since those all dereference presenter.
     */
    public final void setup(double startValue, double endValue, double increment, IrrigatedAreaPresenter presenter) {
        this.increment = increment;
        this.presenter = presenter;
        if(increment < 1) {
            // The decimal count comes from the plain string form, for example 0.25 gives "0.25",
            // the dot at index 1, and 4 - 1 - 1 = 2 decimals, so roundingFactor = 100. Only the
            // number of decimals matters, so the step methods move by 0.01 here, not by 0.25.
            final String str = new BigDecimal(Double.toString(Math.abs(increment))).stripTrailingZeros().toPlainString();
            final int integerPlaces = str.indexOf(".");
            final int decimalPlaces = str.length() - integerPlaces - 1;
            roundingFactor = (int) Math.pow(10, decimalPlaces);
        }
        else {
            roundingFactor = 1;
        }

        startDegree = (float) startValue;
        endDegree = (float) endValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw outer oval
        rect.set(padding + 0, padding + 0, canvas.getWidth() - padding, canvas.getHeight() - padding);
        // With both angles at 0 the full circle is drawn as the main track; when the two are equal
        // but not zero, both sweeps below come out as 0 and neither arc is drawn.
        if(startDegree == 0 && endDegree == 0) {
          canvas.drawArc(rect, 0, 360, false, mainTrackPaint);
        }
        else {
            // The sweep runs from start clockwise to end and adds 360 when the range crosses 0.
            // For example, start 300 and end 60 give 330 - (570 - 360) = 120 degrees.
            canvas.drawArc(rect, degreeConverter(startDegree), degreeConverter(endDegree) - (startDegree > endDegree ? degreeConverter(startDegree) - 360 : degreeConverter(startDegree)), false, mainTrackPaint);
            // The second arc covers the rest of the circle from end back round to start, 240
            // degrees in the 300/60 example, so the two sweeps add up to 360.
            canvas.drawArc(rect, degreeConverter(endDegree), (degreeConverter(startDegree)) - (endDegree > startDegree ? degreeConverter(endDegree) - 360 : degreeConverter(endDegree)), false, secondaryTrackPaint);
        }

        drawHashLines(canvas);

        //Center circle
        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 48f, fillCenter);
        // The end arm is drawn first, so the start arm and its knob lie on top where they overlap.
        drawDegreeLines(canvas, endDegree, endCircle);
        drawDegreeLines(canvas, startDegree, startCircle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // get the measured dimensions from the parent
        int chosenDimension;
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        // check that we received valid dimensions
        if (measuredHeight == 0) {
            measuredHeight = measuredWidth;
        }

        if(measuredWidth == 0) {
            measuredWidth = measuredHeight;
        }

        int availWidth = measuredWidth - getPaddingLeft() - getPaddingRight();
        int availHeight = measuredHeight - getPaddingTop() - getPaddingBottom();

        // we need to fit inside a square
        if (availWidth > availHeight) {
            size = availHeight;
        } else {
            size = availWidth;
        }

        chosenDimension = size;

        // MUST CALL THIS
        setMeasuredDimension(chosenDimension + getPaddingLeft() + getPaddingRight(),
                chosenDimension + getPaddingTop() + getPaddingBottom());
    }

    private int size;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // onDraw replaces this rect from the canvas size before each frame, so the rect used for
        // drawing and touch always comes from there.
        rect = new RectF(padding + getPaddingLeft(), padding + getPaddingTop(),
                w - size - padding - getPaddingRight(), h - size - padding - getPaddingBottom());

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                // The hit test is a square bounding box around the knob, not its circle. The start
                // knob is tested first, so it wins where the two boxes overlap.
                if(touchX > startCircle.centerX - startCircle.radius && touchX < startCircle.centerX + startCircle.radius && touchY > startCircle.centerY - startCircle.radius && touchY < startCircle.centerY + startCircle.radius) {
                    startTouched = true;
                    invalidate();
                    result = true;
                }
                else if(touchX > endCircle.centerX - endCircle.radius && touchX < endCircle.centerX + endCircle.radius && touchY > endCircle.centerY - endCircle.radius && touchY < endCircle.centerY + endCircle.radius) {
                    endTouched = true;
                    invalidate();
                    result = true;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // Angles change only while a knob is held, but the move is still consumed and the
                // view redrawn either way.
                if(startTouched || endTouched) {
                    touchX = event.getX();
                    touchY = event.getY();

                    if (startTouched) {
                        // atan2(dx, -dy) measures clockwise from straight up in screen
                        // coordinates. A touch to the right of center gives 90, one above gives 0,
                        // and one to the left gives -90, which the check below turns into 270.
                        startDegree = (float) Math.toDegrees(Math.atan2((double) touchX - rect.centerX(), -((double) touchY - rect.centerY())));
                        startDegree = roundDegree(startDegree);

                        // Rounding runs first, so the wrap sees the rounded value and the stored
                        // angle stays within 0 to under 360.
                        if(startDegree < 0) {
                            startDegree = 360 + startDegree;
                        }

                    }
                    if (endTouched) {
                        endDegree = (float) Math.toDegrees(Math.atan2((double) touchX - rect.centerX(), -((double) touchY - rect.centerY())));
                        endDegree = roundDegree(endDegree);

                        if(endDegree < 0) {
                            endDegree = 360 + endDegree;
                        }
                    }

                    presenter.onAreaChanged(startDegree, endDegree);
                }
                invalidate();
                result = true;

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startTouched = false;
                endTouched = false;
                // Parks the stored touch point at a negative position, outside the view.
                touchX = -16;
                touchY = -16;

                invalidate();
                result = true;
                break;

        }
        // The event counts as handled if either the base View or one of the cases above consumed
        // it.
        return super.onTouchEvent(event) || result;
    }

    public void addToStart() {
        // Moves one unit of the last decimal place, 0.01 when roundingFactor is 100, and wraps 360
        // back to 0.
        startDegree += 1f/roundingFactor;
        if(startDegree >= 360) {
            startDegree -= 360;
        }
        presenter.onAreaChanged(startDegree, endDegree);
        invalidate();
    }

    public void addToEnd() {
        endDegree += 1f/roundingFactor;
        if(endDegree >= 360) {
            endDegree -= 360;
        }
        presenter.onAreaChanged(startDegree, endDegree);
        invalidate();
    }

    public void subtractFromStart() {
        // Wraps below 0 back toward 360, so 0 minus 0.01 gives 359.99.
        startDegree -= 1f/roundingFactor;
        if(startDegree < 0) {
            startDegree += 360;
        }
        presenter.onAreaChanged(startDegree, endDegree);
        invalidate();
    }

    public void subtractFromEnd() {
        endDegree -= 1f/roundingFactor;
        if(endDegree < 0) {
            endDegree += 360;
        }
        presenter.onAreaChanged(startDegree, endDegree);
        invalidate();
    }

    /**
     * Text that cannot be parsed becomes 0. Values of 360 or more become 360 - subtractIfOver, and
     * both results are then rounded to the step precision.
     */
    public void onUserInput(String startDeg, String endDeg, float subtractIfOver) {
        try {
             startDegree = Float.valueOf(startDeg);
             startDegree = startDegree >= 360 ? 360 - subtractIfOver : startDegree;
        }
        catch(NumberFormatException e) {
            startDegree = 0;
        }
        try {
             endDegree = Float.valueOf(endDeg);
             endDegree = endDegree >= 360 ? 360 - subtractIfOver : endDegree;
        }
        catch(NumberFormatException e) {
            endDegree = 0;
        }
        startDegree = roundDegree(startDegree);
        endDegree = roundDegree(endDegree);
        presenter.onAreaChanged(startDegree, endDegree);
        invalidate();
    }

    private void drawHashLines(Canvas canvas) {
        float radius = rect.width() / 2f;
        float centerX = rect.centerX();
        float centerY = rect.centerY();

        // Steps through whole degrees and marks every multiple of hashInterval.
        for (int i = 0; i < 360; i++) {
            if (i % hashInterval == 0) {
                //Get point on circle
                double ang = ((double) i * 2 * Math.PI) / 360 - Math.PI / 2;
                float px = centerX + radius * (float) Math.cos(ang);
                float py = centerY + radius * (float) Math.sin(ang);

                // The slope of the radius through the point; 999999 is used when the radius is
                // vertical, which makes x nearly 0 below.
                float slope = px - rect.centerX() == 0 ? 999999 : (py - rect.centerY()) / (px - rect.centerX());

                // Divides half the hash length by sqrt(slope^2 + 1) to get a unit step along the
                // radius, so each hash is a radial segment of hashLength centered on the track
                // line.
                float x = (float) ((hashLength / 2) / Math.sqrt(Math.pow(slope, 2) + 1));
                float y = (float) ((hashLength / 2 * slope) / Math.sqrt(Math.pow(slope, 2) + 1));

                canvas.drawLine(px - x, py - y, px + x, py + y, hashPaint);

                // Labels go only on the four quarter marks, and each is pushed toward the center:
                // 0 at the top moves down, 90 on the right moves left, 180 at the bottom moves up
                // and 270 on the left moves right.
                if ((i == 0 || i == 90 || i == 180 || i == 270) && showHashText) {

                    Paint txtPaint = new Paint();
                    txtPaint.setColor(hashTextColorId);
                    txtPaint.setTextSize(hashTextSize);
                    txtPaint.setFakeBoldText(true);
                    txtPaint.setTextAlign(Paint.Align.CENTER);
                    String degree = String.format("%d°", i);
                    Rect bounds = new Rect();
                    // The bounds height is used to center the side labels vertically on the hash
                    // point.
                    txtPaint.getTextBounds(degree, 0, degree.length(), bounds);
                    if (i == 0) {
                        canvas.drawText(degree, px, py + ((1.5f) * mainTrackWidth), txtPaint);
                    } else if (i == 90) {
                        canvas.drawText(degree, px - mainTrackWidth * 1.15f, py + bounds.height() / 2, txtPaint);
                    } else if (i == 180) {
                        canvas.drawText(degree, px, py - mainTrackWidth * 1.15f, txtPaint);
                    } else {
                        canvas.drawText(degree, px + (1.5f) * mainTrackWidth, py + bounds.height() / 2, txtPaint);
                    }
                }
            }
        }
    }

    private void drawDegreeLines(Canvas canvas, float zDegree, CircleData circle) {
        float radius = rect.width() / 2f;
        float centerX = rect.centerX();
        float centerY = rect.centerY();

        double ang = (double) zDegree * 2 * Math.PI / 360 - Math.PI / 2;
        float px = centerX + radius * (float) Math.cos(ang);
        float py = centerY + radius * (float) Math.sin(ang);

        // Same radial slope as in drawHashLines, with 999999 used for a vertical radius.
        float slope = px - rect.centerX() == 0 ? 999999 : (py - rect.centerY()) / (px - rect.centerX());

        // arm end extends past the track, pointing outward on either half of the circle
        float x = zDegree > 180 && zDegree <= 360 || zDegree == 0 ? (float) (hashLength * -0.75 / Math.sqrt(Math.pow(slope, 2) + 1)) * 2.25f :
                (float) (hashLength * 0.75 / Math.sqrt(Math.pow(slope, 2) + 1)) * 2.25f;

        // The slope vector always points toward positive x, so it is negated for angles on the
        // left half and at 0. This makes the arm end 2.25 * 0.75 = 1.6875 hash lengths outside the
        // track.
        float y = zDegree > 180 && zDegree <= 360 || zDegree == 0 ? (float) (hashLength * -0.75 * slope / Math.sqrt(Math.pow(slope, 2) + 1)) * 2.25f :
                (float) (hashLength * 0.75 * slope / Math.sqrt(Math.pow(slope, 2) + 1)) * 2.25f;
        canvas.drawLine(rect.centerX(), rect.centerY() , px + x, py + y,
            circle.equals(startCircle) ? startArmPaint : endArmPaint);

        // The knob sits at radius / 1.75 from the center, about 57% of the way out along the arm.
        float knobX = rect.centerX() + radius * (float) Math.cos(ang) / (1 + .75f);
        float knobY = rect.centerY() + radius * (float) Math.sin(ang) / (1 + .75f);
        if(circle.equals(startCircle)) {
            // A new CircleData replaces the field, and onTouchEvent hit-tests against it until the
            // next draw.
            startCircle = new CircleData(knobX, knobY, radius/8f);
            canvas.drawCircle(startCircle.centerX, startCircle.centerY, startCircle.radius, fillCenter);
        }
        else if(circle.equals(endCircle)) {
            endCircle = new CircleData(knobX, knobY, radius/8f);
            canvas.drawCircle(endCircle.centerX, endCircle.centerY, endCircle.radius, fillCenter);
        }

        Paint txtPaint = new Paint();
        txtPaint.setColor(armTextColorId);
        txtPaint.setTextSize(DisplayUtils.convertDpToPixel(radius / 32f));
        txtPaint.setFakeBoldText(true);
        txtPaint.setTextAlign(Paint.Align.CENTER);
        // Math.round gives an int and the division by 10 is done on ints, so the label shows whole
        // degrees. For example, 123.46 becomes round(1234.6) = 1235, then 1235 / 10 = 123, shown
        // as "123".
        String degree = String.format("%.0f", Math.floor(Math.round(zDegree * 10) / 10));
        Rect bounds = new Rect();
        txtPaint.getTextBounds(degree, 0, degree.length(), bounds);
        canvas.drawText(degree, knobX, knobY + bounds.height() / 2, txtPaint);
    }

    private void setupPaint(Paint paint, int colorId, float width) {
        paint.setDither(true);
        // Every paint is set to stroke style here; init switches only fillCenter to FILL
        // afterwards.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeJoin(Paint.Join.BEVEL);
        paint.setAntiAlias(true);
        paint.setColor(colorId);
        paint.setStrokeWidth(width);
    }

    private float roundDegree(float degree) {
        // Scales, rounds and scales back. With roundingFactor 100, 123.456 becomes 12345.6, which
        // rounds to 12346 and gives 123.46.
        return (float) Math.round(degree * roundingFactor) / roundingFactor;
    }

    private float degreeConverter(float degree) {
        // Android arcs measure from three o'clock, so adding 270 moves the dial's 0 to twelve
        // o'clock; drawArc accepts the result even when it is above 360.
        return degree + 270;
    }

    /**
     * Holds a knob's center and radius, in canvas pixels, for the touch hit test.
     */
    private static class CircleData {
        float radius;
        float centerX;
        float centerY;

        CircleData(float centerX,float centerY,float radius) {
            this.radius = radius;
            this.centerX = centerX;
            this.centerY = centerY;
        }
    }

}
