/*
 * Draws a circular dial for choosing a service stop angle and lets the user set that angle by
 * dragging a handle, stepping it or typing a value. Angles run clockwise from 12 o'clock. The
 * frame draws hash marks, an optional pivot position line, a centre dot, and then the service stop
 * arm with its handle and rounded degree label. Each draw rebuilds the handle circle that
 * ACTION_DOWN hit-tests. setup must run before any input, because every input path rounds with
 * roundingFactor and reports the new angle to the presenter.
 */
package com.calnerix.fieldnet.view.custom.dashboard;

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
import com.calnerix.fieldnet.view.equipment.stop.ServiceStopPresenter;
import com.allelor.module_commons.utils.DisplayUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Every drawing step reads the shared rect for its centre and radius, so onDraw sets rect before
 * it draws anything.
 */
public class ServiceStopEditView extends View {

    // Colors
    private int hashColorId;
    private int serviceStopColorId;
    private int pivotPositionColorId;
    private int degreeCircleColorId;
    private int hashTextColorId;
    private int degreeTextColorId;
    private int centerCircleColorId;
    private int secondaryColorId;
    private int centerTextColorId;

    private Paint hashPaint;
    private Paint pivotPositionPaint;
    private Paint serviceStopPaint;

    // Hash marks
    private int hashLength;
    private int hashWidth;
    private int hashCount;
    private int hashInterval;
    private boolean showHashText;
    private float hashTextSize;
    private boolean serviceStopTouched;

    // Area circles
    private boolean showMainTrackAngle;
    private Paint fillCenter;
    private int selectedIndex;

    // Geometry
    private float touchX;
    private float touchY;
    private int size;
    private float padding;
    private List<List<Float>> endgunAreas;
    private RectF rect;

    // Arm values
    private Paint positionPaint;
    private boolean showArmText;
    private boolean showArmCircles;
    private float armLength;
    private Float position;
    private float armWidth;
    private int mainTrackWidth;
    /**
     * This starts with zero size, so no ACTION_DOWN can land on it until the first draw.
     * drawDegreeLines replaces the instance on each frame.
     */
    private CircleData serviceStopPositionCircle = new CircleData(0, 0, 0);

    // Service Stop
    private ServiceStopPresenter presenter;
    /**
     * Degrees clockwise from the top. Drags and the step buttons keep this in [0, 360).
     */
    private float serviceStopPosition;

    private Context context;
    /**
     * Ten to the power of the increment's decimal places. roundDegree and the step buttons use it,
     * so it must be set by setup first.
     */
    private int roundingFactor;
    private double increment;

    public ServiceStopEditView(Context context) {
        super(context);
        this.context = context;
        // drawHashLines takes i modulo hashInterval, which would throw for zero. Every other value
        // in this constructor keeps its Java default.
        hashInterval = 5;
        init();

    }

    public ServiceStopEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // The numeric indexes are positions in this styleable's attribute array. Reordering that
        // styleable changes which value each line reads.
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.IrrigatorAreaEditView);
        hashColorId = attrArray.getColor(9, ContextCompat.getColor(context, android.R.color.white));
        hashLength = attrArray.getDimensionPixelSize(12, (int) DisplayUtils.convertDpToPixel(8));
        hashWidth = attrArray.getDimensionPixelSize(15, (int) DisplayUtils.convertDpToPixel(2));
        hashTextColorId = attrArray.getColor(13, ContextCompat.getColor(context, android.R.color.white));
        hashTextSize = attrArray.getDimension(14, (int) DisplayUtils.convertDpToPixel(12));
        showHashText = attrArray.getBoolean(24, true);
        hashInterval = attrArray.getInt(11, 5);
        hashCount = attrArray.getInt(10, 360);
        serviceStopColorId = attrArray.getColor(26, ContextCompat.getColor(context, android.R.color.white));
        armLength = attrArray.getFloat(2, 1);
        armWidth = attrArray.getDimension(4, (int) DisplayUtils.convertDpToPixel(2));
        degreeCircleColorId = attrArray.getColor(0, ContextCompat.getColor(context, android.R.color.white));
        degreeTextColorId = attrArray.getColor(3, ContextCompat.getColor(context, R.color.light_green));
        showArmCircles = attrArray.getBoolean(22, true);
        showArmText = attrArray.getBoolean(23, true);
        centerCircleColorId = attrArray.getColor(5, ContextCompat.getColor(context, android.R.color.white));
        centerTextColorId = attrArray.getColor(6, ContextCompat.getColor(context, android.R.color.black));
        showMainTrackAngle = attrArray.getBoolean(25, false);
        mainTrackWidth = attrArray.getDimensionPixelSize(17, (int) DisplayUtils.convertDpToPixel(24));
        pivotPositionColorId = attrArray.getColor(18, ContextCompat.getColor(context, R.color.warning_yellow));
        attrArray.recycle();

        init();
    }

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        secondaryColorId = ContextCompat.getColor(context, R.color.endgun_area_gray);

        hashPaint = new Paint();
        positionPaint = new Paint();
        serviceStopPaint = new Paint();
        fillCenter = new Paint();
        pivotPositionPaint = new Paint();

        setupPaint(hashPaint, hashColorId, hashWidth);
        // This is integer division, so a mainTrackWidth of 26 gives a stroke of 6. The pivot paint
        // below divides as float and gets 6.5.
        setupPaint(positionPaint, serviceStopColorId, mainTrackWidth / 4);
        setupPaint(serviceStopPaint, serviceStopColorId, armWidth);
        setupPaint(fillCenter, centerCircleColorId, 1);
        setupPaint(pivotPositionPaint, pivotPositionColorId, mainTrackWidth / 4f);

        fillCenter.setStyle(Paint.Style.FILL);

        // Insets the dial on every side of the canvas. For example, a track width of 24 px gives
        // 30 px.
        padding = 1.25f * mainTrackWidth;
        rect = new RectF();
    }

    /**
     * A null pos starts the arm at 0 degrees. The position argument only controls the pivot line,
     * and when it is null that line is skipped.
     */
    public final void setup(Double pos, double increment, Float position, ServiceStopPresenter presenter) {
        serviceStopPosition = pos == null ? 0 : pos.floatValue();
        this.increment = increment;
        this.presenter = presenter;
        this.position = position;
        //for rounding position to increment
        if (increment < 1) {
            // toPlainString avoids exponent notation, so the digit count after the point is
            // correct. For example, 0.25 gives "0.25", so 4 - 1 - 1 = 2 and the factor is 100. 0.5
            // gives 10. The factor counts decimal places only, so 0.25 still rounds to 0.01 steps.
            String text = new BigDecimal(Double.toString(Math.abs(increment))).stripTrailingZeros().toPlainString();
            roundingFactor = (int) Math.pow(10, text.length() - text.indexOf(".") - 1);
        } else {
            roundingFactor = 1;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // rect is rebuilt from the canvas size on every frame. This replaces what onSizeChanged
        // set, and ACTION_MOVE later reads the centre from it.
        rect.set(0 + padding, 0 + padding, canvas.getWidth() - padding,
                canvas.getHeight() - padding);
        // Draw circle dial markers and position indicator
        drawHashLines(canvas);
        if (position != null) {
            drawPositionLine(canvas, position.floatValue());
        }
        // Drawn after the hash marks and the pivot line so it covers where they meet. A 480 px
        // wide rect gives a dot of radius 10.
        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 48, fillCenter);

        // Passing the field itself makes the identity check in drawDegreeLines pass, so the handle
        // is recomputed and drawn. The arm is drawn last, so it sits on top.
        drawDegreeLines(canvas, serviceStopPosition, serviceStopPositionCircle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // If either dimension is zero, it takes the other's value. After padding is removed, the
        // smaller side wins, so 600x400 with no padding becomes 400x400.
        if (height == 0) {
            height = width;
        }

        if (width == 0) {
            width = height;
        }
        width = width - getPaddingLeft() - getPaddingRight();
        height = height - getPaddingTop() - getPaddingBottom();

        size = width > height ? height : width;

        setMeasuredDimension(size + getPaddingLeft() + getPaddingRight(), size + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //TODO: Check this onSizedChanged value
        rect = new RectF(0 + padding + getPaddingLeft(),
                0 + padding + getPaddingTop(),
                w - size - padding - getPaddingRight(),
                h - size - padding - getPaddingBottom());

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                //Within the touch area of serviceStop
                if (touchX > serviceStopPositionCircle.centerX - serviceStopPositionCircle.radius &&
                        touchX < serviceStopPositionCircle.centerX + serviceStopPositionCircle.radius &&
                        touchY > serviceStopPositionCircle.centerY - serviceStopPositionCircle.radius &&
                        touchY < serviceStopPositionCircle.centerY + serviceStopPositionCircle.radius)

                {
                    serviceStopTouched = true;
                    invalidate();
                    result = true;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                serviceStopTouched = false;
                // Parks the touch point outside the view once the drag ends.
                touchX = -16;
                touchY = -16;
                invalidate();
                result = true;
                break;

            case MotionEvent.ACTION_MOVE:
                if (serviceStopTouched) {
                    touchX = event.getX();
                    touchY = event.getY();
                    double serviceStopX = touchX - rect.centerX();
                    double serviceStopY = touchY - rect.centerY();
                    // atan2(dx, -dy) measures clockwise from straight up, because screen y grows
                    // downward. A touch 50 px right of centre gives 90. One below gives atan2(0,
                    // 50) = 180. One to the left gives -90, which the wrap below turns into 270.
                    serviceStopPosition = (float) Math.toDegrees(Math.atan2(serviceStopX, -(serviceStopY)));
                    serviceStopPosition = roundDegree(serviceStopPosition);
                    if (serviceStopPosition < 0) {
                        serviceStopPosition += 360;
                    }

                    // Reported on every move event while dragging, even when the rounded angle has
                    // not changed.
                    presenter.onPositionChanged(serviceStopPosition);
                }
                // Runs for every move, dragging or not.
                invalidate();
                result = true;
                break;
        }
        return super.onTouchEvent(event) || result;
    }

    /**
     * Has no equals override, so the comparison in drawDegreeLines is by identity.
     */
    private static class CircleData {

        float centerX;
        float centerY;
        float radius;

        CircleData(float x, float y, float r) {
            radius = r;
            centerX = x;
            centerY = y;
        }
    }

    public void addToStart() {
        // Steps by the smallest rounded unit. A factor of 100 moves 0.01 degrees, and 359.99
        // becomes 360 and then wraps to 0.
        serviceStopPosition += 1f / roundingFactor;
        if (serviceStopPosition >= 360) {
            serviceStopPosition = serviceStopPosition - 360;
        }
        presenter.onPositionChanged(serviceStopPosition);
        invalidate();
    }

    public void subtractFromStart() {
        // Wraps below zero, so 0 minus 0.01 becomes 359.99.
        serviceStopPosition -= 1f / roundingFactor;
        if (serviceStopPosition < 0) {
            serviceStopPosition = serviceStopPosition + 360;
        }
        presenter.onPositionChanged(serviceStopPosition);
        invalidate();
    }

    public void onUserInput(String userInput, float increment) {

        try {
            // A value of 360 or more is replaced with the argument increment below 360, so "400"
            // with increment 0.5 becomes 359.5. Text that does not parse resets the angle to 0.
            serviceStopPosition = Float.valueOf(userInput);
            if (serviceStopPosition >= 360) {
                serviceStopPosition = 360 - increment;
            }
        } catch (NumberFormatException e) {
            serviceStopPosition = 0;
        }

        serviceStopPosition = roundDegree(serviceStopPosition);
        presenter.onPositionChanged(serviceStopPosition);
        invalidate();
    }

    private void drawHashLines(Canvas canvas) {
        float x1, y1, x2, y2;
        // Always walks 360 degrees; hashCount is not read here. For example, an interval of 5
        // draws 72 marks.
        for (int i = 0; i < 360; i++) {
            if (i % hashInterval == 0) {

                float r = rect.width() / 2;
                float cx = rect.centerX();
                float cy = rect.centerY();

                float x;
                float y;

                // Convert degree to radians with 0 at the top (12 o'clock)
                double radian = i * (2 * Math.PI) / 360 - Math.PI / 2;

                x = cx + (r * (float) Math.cos(radian));
                y = cy + (r * (float) Math.sin(radian));

                x1 = x;
                y1 = y;

                // A vertical radius has zero run, so a large slope keeps the division finite and
                // makes the offset almost purely vertical.
                float slope = (x1 - rect.centerX()) == 0 ? 999999 : (y1 - rect.centerY()) / (x1 - rect.centerX());

                // Hash width offset
                float deltaX = (float) ((hashLength / 2) / Math.sqrt(Math.pow(slope, 2) + 1));
                float deltaY = (float) ((hashLength / 2 * slope) / Math.sqrt(Math.pow(slope, 2) + 1));

                // Calculate the end point of each hash
                x1 = x1 - deltaX;
                y1 = y1 - deltaY;

                x2 = x + deltaX;
                y2 = y + deltaY;

                canvas.drawLine(x1, y1, x2, y2, hashPaint);

                // Only the four cardinal marks get labels. Each label is pushed inward from the
                // rim by 1.15 to 1.5 track widths.
                if ((i == 0 || i == 90 || i == 180 || i == 270) && showHashText) {

                    Paint hashTextPaint = new Paint();

                    hashTextPaint.setColor(hashTextColorId);
                    hashTextPaint.setTextSize(hashTextSize);
                    hashTextPaint.setFakeBoldText(true);
                    hashTextPaint.setTextAlign(Paint.Align.CENTER);
                    String degree = String.format("%d\u00b0", i);
                    Rect bounds = new Rect();
                    hashTextPaint.getTextBounds(degree, 0, degree.length(), bounds);

                    if (i == 0) {
                        canvas.drawText(degree, x, y + (1.5f * mainTrackWidth), hashTextPaint);
                    } else if (i == 90) {
                        // drawText places the baseline at y, so adding half the text height
                        // centres the side labels vertically on the mark.
                        canvas.drawText(degree, x - (1.15f * mainTrackWidth), y + (bounds.height() / 2), hashTextPaint);
                    } else if (i == 180) {
                        canvas.drawText(degree, x, y - (1.15f * mainTrackWidth), hashTextPaint);
                    } else {
                        canvas.drawText(degree, x + (1.5f * mainTrackWidth), y + (bounds.height() / 2), hashTextPaint);
                    }
                }
            }
        }
    }

    /**
     * Draws a line from the centre through the rim at the given angle, using the pivot paint. It
     * is otherwise the same arm as drawDegreeLines.
     */
    private void drawPositionLine(Canvas canvas, float degree) {
        float x1, y1;

        float r = rect.width() / 2;
        float cx = rect.centerX();
        float cy = rect.centerY();

        float x;
        float y;

        // Convert degree to radians with 0 at the top (12 o'clock)
        double radian = degree * (2 * Math.PI) / 360 - Math.PI / 2;

        x = cx + (r * (float) Math.cos(radian));
        y = cy + (r * (float) Math.sin(radian));

        x1 = x;
        y1 = y;

        float slope = (x1 - rect.centerX()) == 0 ? 999999 : (y1 - rect.centerY()) / (x1 - rect.centerX());

        // Hash width offset
        float deltaX;
        float deltaY;

        // Direction (1, slope) points right for a positive deltaX. Left-half angles need a
        // negative factor to extend outward. At 0 degrees the slope is huge, so the negative
        // branch pushes straight up. At 180 the positive branch pushes down.
        if ((degree > 180 && degree <= 360) || degree == 0) {
            deltaX = (float) ((hashLength * -.75) / Math.sqrt(Math.pow(slope, 2) + 1));
            deltaY = (float) ((hashLength * -.75 * slope) / Math.sqrt(Math.pow(slope, 2) + 1));
        } else {
            deltaX = (float) ((hashLength * .75) / Math.sqrt(Math.pow(slope, 2) + 1));
            deltaY = (float) ((hashLength * .75 * slope) / Math.sqrt(Math.pow(slope, 2) + 1));
        }

        // Scale the offset by 2.25 for more appropriate size
        deltaX = deltaX * 2.25f;
        deltaY = deltaY * 2.25f;

        canvas.drawLine(rect.centerX(), rect.centerY(), x + deltaX, y + deltaY, pivotPositionPaint);
    }

    private void drawDegreeLines(Canvas canvas, float degree, CircleData circleData) {
        float x1, y1;

        float r = rect.width() / 2;
        float cx = rect.centerX();
        float cy = rect.centerY();

        float x;
        float y;

        // Convert degree to radians with 0 at the top (12 o'clock)
        double radian = degree * (2 * Math.PI) / 360 - Math.PI / 2;

        x = cx + (r * (float) Math.cos(radian));
        y = cy + (r * (float) Math.sin(radian));

        x1 = x;
        y1 = y;

        float slope = (x1 - rect.centerX()) == 0 ? 999999 : (y1 - rect.centerY()) / (x1 - rect.centerX());

        // Hash width offset
        float deltaX;
        float deltaY;

        if ((degree > 180 && degree <= 360) || degree == 0) {
            deltaX = (float) ((hashLength * -.75) / Math.sqrt(Math.pow(slope, 2) + 1));
            deltaY = (float) ((hashLength * -.75 * slope) / Math.sqrt(Math.pow(slope, 2) + 1));
        } else {
            deltaX = (float) ((hashLength * .75) / Math.sqrt(Math.pow(slope, 2) + 1));
            deltaY = (float) ((hashLength * .75 * slope) / Math.sqrt(Math.pow(slope, 2) + 1));
        }

        // Scale the offset by 2.25 for more appropriate size
        deltaX = deltaX * 2.25f;
        deltaY = deltaY * 2.25f;

        canvas.drawLine(rect.centerX(), rect.centerY(), x + deltaX, y + deltaY, serviceStopPaint);

        // The handle sits at r / 1.75 along the arm. With r = 200 its centre is about 114 px from
        // the middle, and the next step gives it a radius of 25.
        float arcX = rect.centerX() + r * (float) Math.cos(radian) / 1.75f;
        float arcY = rect.centerY() + r * (float) Math.sin(radian) / 1.75f;

        if (circleData.equals(serviceStopPositionCircle)) {
            serviceStopPositionCircle = new CircleData(arcX, arcY, r / 8);
            canvas.drawCircle(serviceStopPositionCircle.centerX, serviceStopPositionCircle.centerY, serviceStopPositionCircle.radius, fillCenter);
        }

        Paint degreeTextPaint = new Paint();

        degreeTextPaint.setColor(degreeTextColorId);
        // Treats the radius in pixels as a dp value, so the text grows with the dial.
        degreeTextPaint.setTextSize(DisplayUtils.convertDpToPixel(r / 32));
        degreeTextPaint.setFakeBoldText(true);
        degreeTextPaint.setTextAlign(Paint.Align.CENTER);
        // Math.round returns an int, and the integer division by 10 truncates. So 123.46 becomes
        // 1235 and then 123, and the label shows whole degrees only.
        String degrees = String.format("%.0f", (double) Math.floor(Math.round(10 * degree) / 10));

        Rect degreeTextBounds = new Rect();
        degreeTextPaint.getTextBounds(degrees, 0, degrees.length(), degreeTextBounds);

        canvas.drawText(degrees, arcX, arcY + degreeTextBounds.height() / 2, degreeTextPaint);
    }

    private void setupPaint(Paint paint, int Color, float width) {

        paint.setDither(true);
        // Butt caps end each stroke exactly at its computed endpoints. fillCenter is switched to
        // fill after this call.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeJoin(Paint.Join.BEVEL);
        paint.setAntiAlias(true);
        paint.setColor(Color);
        paint.setStrokeWidth(width);

    }

    private float roundDegree(float degree) {
        // Rounds to 1 / roundingFactor. With a factor of 100, 123.456 becomes 12345.6, rounds to
        // 12346, and returns 123.46.
        degree = (float) Math.round(degree * roundingFactor) / roundingFactor;

        return degree;
    }

    private float degreeConverter(float degree) {
        //0 at the top (12 o'clock)
        degree += 270;
        return degree;
    }
}
