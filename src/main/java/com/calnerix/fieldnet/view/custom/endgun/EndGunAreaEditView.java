/*
 * Custom Android view that draws a degree dial with a set of angular areas and lets the user edit
 * one selected area. Each area is a two-element list of start and end degrees, with both null for
 * an unset area. setup must run before touches or edits, because it supplies the area list, the
 * selected index, the step precision and the presenter. Dragging a handle, the step methods and
 * typed input change the working startDegree/endDegree and report each change to the presenter.
 * Switching areas by tap, next or previous first writes the working pair back into the shared list
 * through updateAreaData. Angles run clockwise from the top of the dial.
 */
package com.calnerix.fieldnet.view.custom.endgun;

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
import com.calnerix.fieldnet.view.endgun.table.EndGunEditPresenter;
import com.allelor.module_commons.utils.DisplayUtils;

import java.math.BigDecimal;
import java.util.List;

public class EndGunAreaEditView extends View {

    // ++++++++++++++++++++++++++++++++++++++++
    //                XML Tunables
    // ++++++++++++++++++++++++++++++++++++++++
    private int hashColorId;
    private int hashLength;
    private int hashWidth;
    private int hashTextColorId;
    private float hashTextSize;
    private boolean showHashText;
    /**
     * Spacing in whole degrees between hash marks; drawHashLines takes each degree modulo this
     * value, so zero would throw an ArithmeticException.
     */
    private int hashInterval;
    private int hashCount;

    private int startArmColorId;
    private int endArmColorId;
    private float armLength;
    private float armWidth;
    private int armCircleColorId;
    private int armTextColorId;
    private boolean showArmCircles;
    private boolean showArmText;

    private int centerCircleColorId;
    private int centerTextColorId;
    private boolean showMainTrackAngle;

    private int mainTrackColorId;
    private int mainTrackWidth;
    private int primaryArmColorId;

    private Paint mainTrackPaint;
    private Paint strokeSecondary;
    private Paint hashPaint;
    private Paint startArmPaint;
    private Paint endArmPaint;
    private Paint fillCenter;
    private Paint positionPaint;
    private Paint primaryArmPaint;

    private int secondaryColorId;

    private Context context;
    /**
     * Inset from the canvas edge to the centre line of the arcs, set in init to 1.25 times the
     * track width so the stroke fits inside the view.
     */
    private float padding;

    /**
     * Drag flags set on ACTION_DOWN when a handle is hit and cleared on ACTION_UP or
     * ACTION_CANCEL; only one is set per gesture because the start handle is tested first.
     */
    private boolean startTouched = false;
    private boolean endTouched = false;
    private RectF rect;
    /**
     * Working copy of the selected area's start in degrees clockwise from the top. Drag and step
     * edits keep it in [0, 360). It reaches endgunAreas only through updateAreaData.
     */
    private float startDegree;
    private float endDegree;
    /**
     * Side of the square content area chosen in onMeasure, excluding view padding.
     */
    private int size;

    private float touchX;
    private float touchY;
    /**
     * Hit areas of the start and end handles, replaced on every draw by drawDegreeLines. Their
     * radius stays zero until the first draw, so no touch can hit them before then.
     */
    private CircleData startCircle = new CircleData(0, 0, 0);
    private CircleData endCircle = new CircleData(0, 0, 0);
    /**
     * The caller's list, stored by reference in setup; updateAreaData writes into its inner lists,
     * so those lists must support set.
     */
    private List<List<Float>> endgunAreas;
    private int selectedIndex;
    private double increment;
    /**
     * Ten to the power of the number of decimal places in increment. It is the rounding unit for
     * roundDegree and the step size for the add and subtract methods, for example 10 for an
     * increment of 0.5.
     */
    private int roundingFactor;
    private EndGunEditPresenter presenter;
    /**
     * Optional degree drawn as a line from the centre; when it is null, onDraw skips that line.
     */
    private Double position;


    public EndGunAreaEditView(Context context) {
        this(context, null);
    }

    /**
     * Reads every tunable from the IrrigatorAreaEditView styleable and falls back to the defaults
     * given here, with dimension defaults converted from dp to pixels.
     */
    public EndGunAreaEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;


        // Now get the XML tunable members
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IrrigatorAreaEditView);

        hashColorId = typedArray.getColor(R.styleable.IrrigatorAreaEditView_endgun_hash_color,
                ContextCompat.getColor(context, android.R.color.white));
        hashLength = typedArray.getDimensionPixelSize(R.styleable.IrrigatorAreaEditView_endgun_hash_length,
                (int) DisplayUtils.convertDpToPixel(8));
        hashWidth = typedArray.getDimensionPixelSize(R.styleable.IrrigatorAreaEditView_endgun_hash_width,
                (int) DisplayUtils.convertDpToPixel(2));
        hashTextColorId = typedArray.getColor(R.styleable.IrrigatorAreaEditView_endgun_hash_text_color,
                ContextCompat.getColor(context, android.R.color.white));
        hashTextSize = typedArray.getDimension(R.styleable.IrrigatorAreaEditView_endgun_hash_text_size,
                (int) DisplayUtils.convertDpToPixel(12));
        showHashText = typedArray.getBoolean(R.styleable.IrrigatorAreaEditView_endgun_show_hash_text,
                true);
        hashInterval = typedArray.getInt(R.styleable.IrrigatorAreaEditView_endgun_hash_interval,
                5);
        hashCount = typedArray.getInt(R.styleable.IrrigatorAreaEditView_endgun_hash_count,
                360);
        startArmColorId = typedArray.getColor(R.styleable.IrrigatorAreaEditView_endgun_start_arm_color,
                ContextCompat.getColor(context, android.R.color.white));
        endArmColorId = typedArray.getColor(R.styleable.IrrigatorAreaEditView_endgun_end_arm_color,
                ContextCompat.getColor(context, android.R.color.white));
        armLength = typedArray.getFloat(R.styleable.IrrigatorAreaEditView_endgun_arm_length,
                1);
        armWidth = typedArray.getDimension(R.styleable.IrrigatorAreaEditView_endgun_arm_width,
                (int) DisplayUtils.convertDpToPixel(2));
        armCircleColorId = typedArray.getColor(R.styleable.IrrigatorAreaEditView_endgun_arm_circle_color,
                ContextCompat.getColor(context, android.R.color.white));
        armTextColorId = typedArray.getColor(R.styleable.IrrigatorAreaEditView_endgun_arm_text_color,
                ContextCompat.getColor(context, R.color.light_green));
        showArmCircles = typedArray.getBoolean(R.styleable.IrrigatorAreaEditView_endgun_show_arm_circles,
                true);
        showArmText = typedArray.getBoolean(R.styleable.IrrigatorAreaEditView_endgun_show_arm_text,
                true);
        centerCircleColorId = typedArray.getColor(R.styleable.IrrigatorAreaEditView_endgun_center_circle_color,
                ContextCompat.getColor(context, android.R.color.white));
        centerTextColorId = typedArray.getColor(R.styleable.IrrigatorAreaEditView_endgun_center_text_color,
                ContextCompat.getColor(context, android.R.color.black));
        showMainTrackAngle = typedArray.getBoolean(R.styleable.IrrigatorAreaEditView_endgun_show_existing_track_angle,
                false);
        mainTrackColorId = typedArray.getColor(R.styleable.IrrigatorAreaEditView_endgun_main_track_color,
                ContextCompat.getColor(context, R.color.light_green));
        mainTrackWidth = typedArray.getDimensionPixelSize(R.styleable.IrrigatorAreaEditView_endgun_main_track_width,
                (int) DisplayUtils.convertDpToPixel(24));
        primaryArmColorId = typedArray.getColor(R.styleable.IrrigatorAreaEditView_endgun_primary_arm_color,
                ContextCompat.getColor(context,R.color.warning_yellow));

        // Must come after the last read from typedArray, since a recycled TypedArray can no longer
        // be read.
        typedArray.recycle();

        // Construct and init the paint objects
        init();
    }

    private void init() {

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        secondaryColorId = ContextCompat.getColor(context, R.color.endgun_area_gray);
        mainTrackPaint = new Paint();
        strokeSecondary = new Paint();

        hashPaint = new Paint();
        positionPaint = new Paint();
        startArmPaint = new Paint();
        endArmPaint = new Paint();
        fillCenter = new Paint();
        primaryArmPaint = new Paint();

        setupPaint(mainTrackPaint, mainTrackColorId, mainTrackWidth);
        setupPaint(strokeSecondary, secondaryColorId, mainTrackWidth);
        setupPaint(hashPaint, hashColorId, hashWidth);
        setupPaint(positionPaint, startArmColorId, mainTrackWidth / 4);
        setupPaint(startArmPaint, startArmColorId, armWidth);
        setupPaint(endArmPaint, endArmColorId, armWidth);
        setupPaint(fillCenter, centerCircleColorId, 1);
        // Paint for the position line, at a quarter of the main track width.
        setupPaint(primaryArmPaint, primaryArmColorId, mainTrackWidth / 4f);
        fillCenter.setStyle(Paint.Style.FILL);

        // Example: a 24 px track gives a 30 px inset, and half the stroke (12 px) extends outward
        // from the arc, leaving 18 px to the edge.
        padding = (float) mainTrackWidth * 1.25f;
        rect = new RectF();
    }


    /**
     * Precondition: areas is non-empty and startingAreaIndex is a valid index into it, because the
     * selected area is read immediately.
     */
    public final void setup(List<List<Float>> areas, int startingAreaIndex, double increment, Double position, EndGunEditPresenter presenter) {
        this.endgunAreas = areas;
        this.selectedIndex = startingAreaIndex;
        this.increment = increment;
        this.presenter = presenter;
        this.position = position;
        // Counts decimal places: 0.25 gives "0.25", so 4 - 1 - 1 = 2 places and a factor of 100.
        // Going through BigDecimal and toPlainString turns an exponent form such as 1.0E-4 into
        // 0.0001. Increments of 1 or more give 1, which means whole degrees.
        if (increment < 1.0) {
            String a = new BigDecimal(Double.toString(Math.abs(increment))).stripTrailingZeros().toPlainString();
            int round = a.length() - a.indexOf(".") - 1;
            this.roundingFactor = (int)Math.pow(10, round);
        } else {
            this.roundingFactor = 1;
        }
        // A null start or end of an unset area is loaded as 0.
        this.startDegree = areas.get(selectedIndex).get(0) == null ? 0 : areas.get(selectedIndex).get(0);
        this.endDegree = areas.get(selectedIndex).get(1) == null ? 0 : areas.get(selectedIndex).get(1);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // rect is recomputed from the canvas size on every draw, so all arcs, hash marks, arms and
        // later touch angles use this rectangle.
        rect.set(0 + padding, 0 + padding, canvas.getWidth() - padding, canvas.getHeight() - padding);

        // Draws every set area except the selected one in the gray secondary paint. The selected
        // area is drawn next in the track colour.
        if (endgunAreas != null) {
            for (int i = 0; i < endgunAreas.size(); i++) {
                if (endgunAreas.get(i).get(0) != null) {
                    float start = endgunAreas.get(i).get(0);
                    float end = endgunAreas.get(i).get(1);
                    if (i != selectedIndex) {
                        // Canvas arcs start at 3 o'clock, so degreeConverter shifts the start. The
                        // sweep handles areas that wrap past 0: start 350 and end 20 give 20 -
                        // (350 - 360) = 30 degrees.
                        canvas.drawArc(rect, degreeConverter(start), start > end ? end - (start - 360) : end - start, false, strokeSecondary);
                    }
                }
            }
        }

        //Draw main track
        canvas.drawArc(rect, degreeConverter(startDegree), degreeConverter(endDegree) - (startDegree > endDegree ? degreeConverter(startDegree) - 360 : degreeConverter(startDegree)), false, mainTrackPaint);

        //Hash lines and text
        drawHashLines(canvas);

        // The position line is drawn after the hash marks and before the centre dot and the arms,
        // so those lie on top of it.
        if (position != null) {
            drawPositionLine(canvas, position.floatValue());
        }
        //Center of track
        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 48, fillCenter);

        //Draw endgun arms
        drawDegreeLines(canvas, endDegree, endCircle);

        // The start arm is drawn after the end arm, so its handle lies on top where the two
        // overlap, matching the touch test that checks the start handle first.
        drawDegreeLines(canvas, startDegree, startCircle);

    }


    /**
     * Forces a square: the smaller of the content width and height becomes size, and a zero
     * dimension takes the other's value. Example: 600 by 400 with no padding is measured as 400 by
     * 400.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = getMeasuredWidth();
        int parentHeight = getMeasuredHeight();
        if (parentHeight == 0) {
            parentHeight = parentWidth;
        }
        if (parentWidth == 0) {
            parentWidth = parentHeight;
        }
        int height = parentHeight - getPaddingTop() - getPaddingBottom();
        int width = parentWidth - getPaddingLeft() - getPaddingRight();

        if (width > height) {
            size = height;
        } else {
            size = width;
        }

        setMeasuredDimension(size + getPaddingLeft() + getPaddingRight(), size + getPaddingTop() + getPaddingBottom());
    }

    /**
     * Builds rect from the new size. onDraw replaces it from the canvas before anything is drawn.
     */
    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        rect = new RectF(
                padding + getPaddingLeft(),
                padding + getPaddingTop(),
                newWidth - size - padding - getPaddingRight(),
                newHeight - size - padding - getPaddingBottom());
    }

    /**
     * Requires setup to have run, because a tap outside both handles walks endgunAreas and may
     * call the presenter.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean handled = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                // The hit test uses the square around each handle circle rather than the circle
                // itself.
                if (touchX > startCircle.centerX - startCircle.radius && touchX < startCircle.centerX + startCircle.radius &&
                        touchY > startCircle.centerY - startCircle.radius && touchY < startCircle.centerY + startCircle.radius) {
                    startTouched = true;
                    this.invalidate();
                    handled = true;
                } else if (touchX > endCircle.centerX - endCircle.radius && touchX < endCircle.centerX + endCircle.radius &&
                        touchY > endCircle.centerY - endCircle.radius && touchY < endCircle.centerY + endCircle.radius) {
                    endTouched = true;
                    this.invalidate();
                    handled = true;
                } else {
                    // Angle of the touch, clockwise from the top of the circle
                    float angle = (float) Math.toDegrees(Math.atan2((double) touchX - rect.centerX(), -((double) touchY - rect.centerY())));
                    if (angle < 0) {
                        angle = angle + 360;
                    }

                    int index = 0;
                    // Selects the first other, set area whose open interval contains the touch
                    // angle. alphaCheck covers normal areas and betaCheck covers areas that wrap
                    // past 0. sourceCheck keeps the current selection when the touch is also
                    // inside it, so a tap where areas overlap does not switch.
                    for (List<Float> area : endgunAreas) {
                        if (index != selectedIndex && area.get(0) != null) {
                            float start = area.get(0);
                            float end = area.get(1);
                            boolean alphaCheck = start < end && angle > start && angle < end;
                            boolean betaCheck = start > end && ((angle > start && angle < 360) || (angle >= 0 && angle < end));
                            boolean sourceCheck = false;
                            if ((startDegree > endDegree && ((angle > startDegree && angle <= 360) || (angle >= 0 && angle < endDegree)))
                                    || (startDegree < endDegree && angle > startDegree && angle < endDegree)) {
                                sourceCheck = true;
                            }
                            if ((alphaCheck || betaCheck) && !sourceCheck) {
                                // The working pair is written back before selectedIndex changes;
                                // otherwise edits to the old area would be lost.
                                updateAreaData();
                                selectedIndex = index;
                                startDegree = endgunAreas.get(selectedIndex).get(0);
                                endDegree = endgunAreas.get(selectedIndex).get(1);

                                // Passes false when the selection changes, while the edit paths
                                // pass true.
                                presenter.onAreaChanged(selectedIndex, startDegree, endDegree, false);
                                this.invalidate();
                                handled = true;
                                break;
                            }
                        }
                        index++;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (startTouched || endTouched) {
                    touchX = event.getX();
                    touchY = event.getY();
                    if (startTouched) {
                        // Same clockwise-from-top angle as above, rounded before wrapping. Example
                        // with factor 10: -12.26 gives round(-122.6) = -123, so -12.3, which wraps
                        // to 347.7.
                        startDegree = (float) Math.toDegrees(Math.atan2((double) touchX - rect.centerX(), -((double) touchY - rect.centerY())));
                        startDegree = roundDegree(startDegree);
                        if (startDegree < 0) {
                            startDegree += 360;
                        }
                    }
                    if (endTouched) {
                        endDegree = (float) Math.toDegrees(Math.atan2((double) touchX - rect.centerX(), -((double) touchY - rect.centerY())));
                        endDegree = roundDegree(endDegree);
                        if (endDegree < 0) {
                            endDegree += 360;
                        }
                    }
                    presenter.onAreaChanged(selectedIndex, startDegree, endDegree, true);
                }
                // Redraws on every move, even when no handle is being dragged.
                this.invalidate();
                handled = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                startTouched = false;
                endTouched = false;
                touchX = -16;
                touchY = -16;
                this.invalidate();
                handled = true;
                break;

            default:
                handled = false;
                break;
        }

        // If ACTION_DOWN misses both handles and every area, and the base View does not consume it
        // either, the rest of the gesture is not delivered to this view.
        return super.onTouchEvent(event) || handled;

    }

    /**
     * Steps by 1/roundingFactor and wraps at 360, for example 359.5 + 0.5 with factor 10 becomes
     * 0. Unlike dragging, the result is not passed through roundDegree.
     */
    public void addToStart() {
        startDegree = startDegree + (1f / roundingFactor);
        if (startDegree >= 360) {
            startDegree -= 360;
        }
        presenter.onAreaChanged(selectedIndex, startDegree, endDegree, true);
        this.invalidate();
    }

    public void addToEnd() {
        endDegree = endDegree + (1f / roundingFactor);
        if (endDegree >= 360) {
            endDegree -= 360;
        }
        presenter.onAreaChanged(selectedIndex, startDegree, endDegree, true);
        this.invalidate();
    }

    /**
     * Wraps below 0: 0 - 0.5 with factor 10 becomes 359.5.
     */
    public void subtractFromStart() {
        startDegree = startDegree - (1f / roundingFactor);
        if (startDegree < 0) {
            startDegree += 360;
        }
        presenter.onAreaChanged(selectedIndex, startDegree, endDegree, true);
        this.invalidate();
    }

    public void subtractFromEnd() {
        endDegree = endDegree - (1f / roundingFactor);
        if (endDegree < 0) {
            endDegree += 360;
        }
        presenter.onAreaChanged(selectedIndex, startDegree, endDegree, true);
        this.invalidate();
    }

    /**
     * Text that does not parse becomes 0. A value of 360 or more becomes 360 - increment, for
     * example 400 with an increment of 0.5 becomes 359.5. Both values are then rounded to the
     * rounding unit.
     */
    public void onUserInput(String start, String end, float increment) {
        try {
            startDegree = Float.valueOf(start);
            if (startDegree >= 360) {
                startDegree = 360 - increment;
            }
        } catch (NumberFormatException e) {
            startDegree = 0;
        }
        try {
            endDegree = Float.valueOf(end);
            if (endDegree >= 360) {
                endDegree = 360 - increment;
            }
        } catch (NumberFormatException e) {
            endDegree = 0;
        }
        startDegree = roundDegree(startDegree);
        endDegree = roundDegree(endDegree);
        presenter.onAreaChanged(selectedIndex, startDegree, endDegree, true);
        this.invalidate();
    }

    /**
     * Saves the working pair, then moves forward and wraps from the last index back to 0.
     */
    public void toNextArea() {
        updateAreaData();
        if (selectedIndex+1 == endgunAreas.size()) {
            selectedIndex = 0;
        } else {
            selectedIndex++;
        }

        // An area with either value set is loaded directly, so both values are expected to be
        // present then. A fully unset area loads as 0 and 0, and the presenter receives nulls.
        if (endgunAreas.get(selectedIndex).get(0) != null || endgunAreas.get(selectedIndex).get(1) != null) {
            startDegree = endgunAreas.get(selectedIndex).get(0);
            endDegree = endgunAreas.get(selectedIndex).get(1);
            presenter.onAreaChanged(selectedIndex, startDegree, endDegree, false);
        } else {
            startDegree = 0;
            endDegree = 0;
            presenter.onAreaChanged(selectedIndex, null, null, false);
        }
        this.invalidate();

    }

    /**
     * Mirror of toNextArea, wrapping from index 0 to the last area.
     */
    public void toPreviousArea() {
        updateAreaData();
        if (selectedIndex-1 == -1) {
            selectedIndex = endgunAreas.size()-1;
        } else {
            selectedIndex = selectedIndex-1;
        }

        if (endgunAreas.get(selectedIndex).get(0) != null || endgunAreas.get(selectedIndex).get(1) != null) {
            startDegree = endgunAreas.get(selectedIndex).get(0);
            endDegree = endgunAreas.get(selectedIndex).get(1);
            presenter.onAreaChanged(selectedIndex, startDegree, endDegree, false);
        } else {
            startDegree = 0;
            endDegree = 0;
            presenter.onAreaChanged(selectedIndex, null, null, false);
        }

        this.invalidate();
    }

    /**
     * Writes the working pair into the shared list without changing the selection; callers read
     * the result through getEndgunAreas.
     */
    public void saveChanges() {
        updateAreaData();
        this.invalidate();
    }

    /**
     * Returns the same list instance passed to setup, including the in-place edits.
     */
    public List<List<Float>> getEndgunAreas() {
        return endgunAreas;
    }


    // ===============================================================================
    //  The following methods are for private/internal use only and are not intended for
    //  the programmer that is "using" the class.
    // ===============================================================================

    // Configures the paint as an anti-aliased stroke with the given color and width.
    private void setupPaint(Paint paint, int color, float width) {
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeJoin(Paint.Join.BEVEL);
        paint.setAntiAlias(true);

        paint.setColor(color);
        paint.setStrokeWidth(width);
    }

    /**
     * Places a tick at each multiple of hashInterval. The -PI/2 shift puts 0 at the top and, with
     * y growing downward, makes angles run clockwise. Each tick is drawn along the tangent of the
     * circle (perpendicular to the radius), with half-length hashLength / 2 split into x and y by
     * 1/sqrt(m*m + 1) and m/sqrt(m*m + 1).
     */
    private void drawHashLines(Canvas canvas) {


        for (int i = 0; i < 360; i++) {
            if (i % hashInterval == 0) {
                float radius = rect.width() / 2;
                float x = rect.centerX() + radius * (float) Math.cos(2 * Math.PI * i / 360 - Math.PI / 2);
                float y = rect.centerY() + radius * (float) Math.sin(2 * Math.PI * i / 360 - Math.PI / 2);
                // Example at 90 degrees: the point is straight right of centre, so the slope is 0,
                // size becomes hashLength / 2 and size2 becomes 0, giving a vertical tick. At the
                // top and bottom, x equals the centre, and the slope is set very large so the tick
                // is close to horizontal.
                float slope = (x - rect.centerX()) == 0 ? 999999f : (y - rect.centerY()) / (x - rect.centerX());
                float size = (float) (((double) (hashLength / 2)) / Math.sqrt(Math.pow(slope, 2) + 1));
                float size2 = (float) (((double) ((hashLength / 2) * slope)) / Math.sqrt(Math.pow(slope, 2) + 1));
                canvas.drawLine(x - size, y - size2, x + size, y + size2, hashPaint);

                // Labels only the four cardinal marks, offset inward from the rim by multiples of
                // the track width. At 90 and 270, half the text height is added because drawText
                // places the baseline at y.
                if ((i == 0 || i == 90 || i == 180 || i == 270) && showHashText) {
                    Paint paint = new Paint();
                    paint.setColor(hashTextColorId);
                    paint.setTextSize(hashTextSize);
                    paint.setFakeBoldText(true);
                    paint.setTextAlign(Paint.Align.CENTER);
                    String text = String.format("%d°", i);
                    Rect bounds = new Rect();
                    paint.getTextBounds(text, 0, text.length(), bounds);
                    if (i == 0) {
                        canvas.drawText(text, x, y + (mainTrackWidth * 1.5f), paint);
                    }
                    else if (i == 90) {
                        canvas.drawText(text, x - (mainTrackWidth * 1.15f), y + (bounds.height() / 2), paint);
                    }
                    else if (i == 180) {
                        canvas.drawText(text, x, y - (mainTrackWidth * 1.15f), paint);
                    }
                    else {
                        canvas.drawText(text, x + (mainTrackWidth * 1.5f), y + (bounds.height() / 2), paint);
                    }
                }
            }
        }
    }

    /**
     * Draws a line from the centre to a point 0.75 * 2.25 = 1.6875 hash lengths beyond the rim,
     * along the radius at the given degree.
     */
    private void drawPositionLine(Canvas canvas, float degree) {
        float radius = rect.width() / 2;
        float x = rect.centerX() + radius * (float) Math.cos(2 * Math.PI * degree / 360 - Math.PI / 2);
        float y = rect.centerY() + radius * (float) Math.sin(2 * Math.PI * degree / 360 - Math.PI / 2);
        float slope = (x - rect.centerX()) == 0 ? 999999f : (y - rect.centerY()) / (x - rect.centerX());

        float size = 0; float size2 = 0;

        // On the left half the radius has negative dx, so the sign is flipped to push the end
        // point outward. Example at 270: the slope is 0 and size is -1.6875 * hashLength, moving
        // the end further left. At 0, x equals the centre, so the large slope with the negative
        // factor moves it upward.
        if ((degree > 180 && degree <= 360) || degree == 0) {
            size = (float) (((double) (hashLength * -0.75)) / Math.sqrt(Math.pow(slope, 2) + 1));
            size = (size * 2.25f);
            size2 = (float) (((double) (hashLength * -0.75 * slope))/ Math.sqrt(Math.pow(slope, 2) + 1));
            size2 = (size2 * 2.25f);
        } else {
            size = (float) (((double) (hashLength * 0.75)) / Math.sqrt(Math.pow(slope, 2) + 1));
            size = (size * 2.25f);
            size2 = (float) (((double) (hashLength * 0.75 * slope))/ Math.sqrt(Math.pow(slope, 2) + 1));
            size2 = (size2 * 2.25f);
        }

        canvas.drawLine(rect.centerX(), rect.centerY(), x + size, y + size2, primaryArmPaint);

    }

    /**
     * Draws an arm the same way as drawPositionLine. It then places the handle at radius / 1.75
     * from the centre with radius / 8 as its size and labels the handle with the degree.
     */
    private void drawDegreeLines(Canvas canvas, float degree, CircleData circleData) {
        float radius = rect.width() / 2;
        float x = rect.centerX() + radius * (float) Math.cos(2 * Math.PI * degree / 360 - Math.PI / 2);
        float y = rect.centerY() + radius * (float) Math.sin(2 * Math.PI * degree / 360 - Math.PI / 2);
        float slope = (x - rect.centerX()) == 0 ? 999999f : (y - rect.centerY()) / (x - rect.centerX());

        float size = 0; float size2 = 0;

        if ((degree > 180 && degree <= 360) || degree == 0) {
            size = (float) (((double) (hashLength * -0.75)) / Math.sqrt(Math.pow(slope, 2) + 1));
            size = (size * 2.25f);
            size2 = (float) (((double) (hashLength * -0.75 * slope))/ Math.sqrt(Math.pow(slope, 2) + 1));
            size2 = (size2 * 2.25f);
        } else {
            size = (float) (((double) (hashLength * 0.75)) / Math.sqrt(Math.pow(slope, 2) + 1));
            size = (size * 2.25f);
            size2 = (float) (((double) (hashLength * 0.75 * slope))/ Math.sqrt(Math.pow(slope, 2) + 1));
            size2 = (size2 * 2.25f);
        }



        // CircleData does not override equals, so this compares identity. The caller must pass the
        // current startCircle or endCircle field object, as onDraw does.
        canvas.drawLine(rect.centerX(), rect.centerY(), x + size, y + size2, circleData.equals(startCircle) ? startArmPaint : endArmPaint);
        float circleX= rect.centerX() + (float) radius * (float) Math.cos(2 * Math.PI * degree / 360 - Math.PI / 2) / 1.75f;
        float circleY = rect.centerY() + (float) radius * (float) Math.sin(2 * Math.PI * degree / 360 - Math.PI / 2) / 1.75f;
        // The handle field is replaced with the new position on each draw, and onTouchEvent
        // hit-tests against that latest handle.
        if (circleData.equals(startCircle)) {
            startCircle = new CircleData(circleX, circleY, radius / 8);
            canvas.drawCircle(startCircle.centerX, startCircle.centerY, startCircle.radius, fillCenter);
        } else if (circleData.equals(endCircle)){
            endCircle = new CircleData(circleX, circleY, radius / 8);
            canvas.drawCircle(endCircle.centerX, endCircle.centerY, endCircle.radius, fillCenter);
        }
        Paint paint = new Paint();
        paint.setColor(armTextColorId);
        paint.setTextSize(DisplayUtils.convertDpToPixel(radius / 32));
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // Math.round returns an int and the division by 10 is integer division, so the label is a
        // whole number. Example: 123.46 gives round(1234.6) = 1235, then 123, shown as "123".
        float value = Math.round(degree * 10) / 10;
        String text = String.format("%.0f", Math.floor(value));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        canvas.drawText(text, circleX, circleY + (bounds.height() / 2), paint);

    }

    /**
     * Rounds to the nearest 1/roundingFactor. Example with factor 100: 12.347 gives round(1234.7)
     * = 1235, which is 12.35.
     */
    private float roundDegree(float degree) {
        return ((float)Math.round(degree * roundingFactor)) / roundingFactor;
    }

    /**
     * Skips the write when the area is unset and the working pair is still 0 and 0, so paging past
     * an empty area leaves it null instead of creating a 0 to 0 area.
     */
    private void updateAreaData() {
        if (!(endgunAreas.get(selectedIndex).get(0) == null && endgunAreas.get(selectedIndex).get(1) == null && startDegree == 0 && endDegree == 0)) {
            endgunAreas.get(selectedIndex).set(0, startDegree);
            endgunAreas.get(selectedIndex).set(1, endDegree);
        }
    }

    /**
     * Canvas arc angles start at 3 o'clock and run clockwise, so adding 270 moves 0 to 12 o'clock.
     * For example, 90 becomes 360, which is 3 o'clock.
     */
    private float degreeConverter(float degree) {
        return  degree + 270;
    }

    /**
     * Plain holder for a handle's centre and radius, compared by identity in drawDegreeLines.
     */
    private static class CircleData {
        CircleData(float startX, float startY, float radius) {
            this.radius = radius;
            this.centerX = startX;
            this.centerY = startY;
        }
        float radius, centerX, centerY;
    }

}
