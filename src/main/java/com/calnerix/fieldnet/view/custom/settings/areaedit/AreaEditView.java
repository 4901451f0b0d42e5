/*
 * Draws a square dial with a coloured arc between a start and an end angle, tick marks, a position
 * line and two draggable arm handles, and turns drags and step calls into proposed angles. Angles
 * are degrees clockwise from twelve o'clock, and every drawing method maps them to points by
 * subtracting π/2 from the radian angle. Touches and the add/subtract methods never change the
 * angles themselves; they hand candidates to listener.validatePosition, and the angles change only
 * through setPosition or onUserInput, which report onAreaChanged and redraw. setup must run before
 * any touch or step, because those paths call the listener it stores, and a handle can only be
 * grabbed after onDraw has recorded where it is.
 */
package com.calnerix.fieldnet.view.custom.settings.areaedit;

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
import com.calnerix.fieldnet.utils.DecimalFormatUtil;
import com.allelor.module_commons.utils.DisplayUtils;
import java.math.BigDecimal;

/**
 * Style values come from the AreaEditView XML attributes and are turned into Paint objects once,
 * in init.
 */
public class AreaEditView extends View {
	/**
	 * Step size given to setup; it picks the decimal format in roundDegree and, when below 1, sets
	 * roundingFactor.
	 */
	private double increment;
	private Paint strokeSecondary;
	private Paint fillCenter;
	
	//colorIds
	private int secondaryTrackColorId;
	
	private int primaryArmColorId;
	private Paint primaryArmPaint;
	private int centerCircleColorId;
	private int centerTextColorId;
	private Paint mainTrackPaint;
	private int mainTrackColorId;
	private int secondaryColorId;
	private Paint secondaryTrackPaint;
	private int mainTrackWidth;
	private int hashColorId;
	private Paint hashPaint;
	private Paint positionPaint;
	private int hashLength;
	private int hashWidth;
	private int hashTextColorId;
	private float hashTextSize;
	private int hashInterval;
	private int hashCount;
	private int startArmColorId;
	private Paint startArmPaint;
	private int endArmColorId;
	private Paint endArmPaint;
	private float armLength;
	private float armWidth;
	private int armCircleColorId;
	private int armTextColorId;
	/**
	 * When false, the start handle is neither drawn nor hit-tested, so the start angle can still
	 * change through setPosition or onUserInput but not by dragging.
	 */
	private boolean isStartEnabled = true;
	private boolean showHashText;
	private boolean isEndEnabled = true;

	private boolean showArmText;
	private boolean showMainTrackAngle;

	private float startDegree;
	private float endDegree;
	/**
	 * Angle of the line drawn by drawPositionLine; only setup writes it.
	 */
	private float position;
	/**
	 * Bounds of the dial track; onDraw resets it each frame from the canvas size, and touch angles
	 * are measured from its centre.
	 */
	private RectF rect;
	private IAreaEditListener listener;
	private Context context;
	private float touchX;
	private float touchY;
	/**
	 * Set on ACTION_DOWN when a handle is hit and cleared on ACTION_UP or ACTION_CANCEL; start is
	 * tested first, so overlapping handles grab the start arm.
	 */
	private boolean startTouched;
	private boolean endTouched;
	private boolean showArmCircles;
	/**
	 * Hit area of the start handle, replaced on every draw; starting with radius 0 means the
	 * strict comparisons in onTouchEvent reject every touch until the first draw.
	 */
	private CircleData startCircle = new CircleData(0.0f,0.0f,0.0f);
    private CircleData endCircle = new CircleData(0.0f,0.0f,0.0f);
    private int size;
    /**
     * Power of ten matching the decimal places of increment, so 1/roundingFactor is the smallest
     * step.
     */
    private int roundingFactor;

    /**
     * Reads no XML attributes, so the style fields keep their Java defaults of zero and false when
     * init builds the paints, except the two enabled flags, which start true.
     */
    public AreaEditView(Context context) {
        super(context);
        this.context = context;
        init();
    }
   
    public AreaEditView(Context context, @Nullable AttributeSet attrs) {
    	super(context, attrs);
    	this.context = context;
    	
    	// Each attribute falls back to a fixed colour or a dp size converted to pixels when the
    	// layout does not set it.
    	TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AreaEditView);
    	
		hashColorId = typedArray.getColor(R.styleable.AreaEditView_hashColor, ContextCompat.getColor(context, android.R.color.white));
		hashLength = typedArray.getDimensionPixelSize(R.styleable.AreaEditView_hashLength, (int) DisplayUtils.convertDpToPixel(8));
		hashWidth = typedArray.getDimensionPixelSize(R.styleable.AreaEditView_hashWidth, (int) DisplayUtils.convertDpToPixel(2));
		hashTextColorId = typedArray.getColor(R.styleable.AreaEditView_hashTextColor, ContextCompat.getColor(context, android.R.color.white));
		hashTextSize = typedArray.getDimension(R.styleable.AreaEditView_hashTextSize, (int) DisplayUtils.convertDpToPixel(12));
		showHashText = typedArray.getBoolean(R.styleable.AreaEditView_showHashText, true);
		hashInterval = typedArray.getInt(R.styleable.AreaEditView_hashInterval, 5);
		hashCount = typedArray.getInt(R.styleable.AreaEditView_hashCount, 360);

		startArmColorId = typedArray.getColor(R.styleable.AreaEditView_startArmColor, ContextCompat.getColor(context, android.R.color.white));
		endArmColorId = typedArray.getColor(R.styleable.AreaEditView_endArmColor, ContextCompat.getColor(context, android.R.color.white));
		armLength = typedArray.getFloat(R.styleable.AreaEditView_armLength, 1.0f);
		armWidth = typedArray.getDimension(R.styleable.AreaEditView_armWidth, (int) DisplayUtils.convertDpToPixel(2));
		armCircleColorId = typedArray.getColor(R.styleable.AreaEditView_armCircleColor, ContextCompat.getColor(context, android.R.color.white));
		armTextColorId = typedArray.getColor(R.styleable.AreaEditView_armTextColor, ContextCompat.getColor(context, R.color.expired_red));
		showArmCircles = typedArray.getBoolean(R.styleable.AreaEditView_showArmCircles, true);
		showArmText = typedArray.getBoolean(R.styleable.AreaEditView_showArmText, true);

		centerCircleColorId = typedArray.getColor(R.styleable.AreaEditView_centerCircleColor, ContextCompat.getColor(context, android.R.color.white));
		centerTextColorId = typedArray.getColor(R.styleable.AreaEditView_centerTextColor, ContextCompat.getColor(context, android.R.color.black));
		showMainTrackAngle = typedArray.getBoolean(R.styleable.AreaEditView_showMainTrackAngle, false);
		mainTrackColorId = typedArray.getColor(R.styleable.AreaEditView_mainTrackColor, ContextCompat.getColor(context, R.color.expired_red));
		mainTrackWidth = typedArray.getDimensionPixelSize(R.styleable.AreaEditView_mainTrackWidth, (int) DisplayUtils.convertDpToPixel(24));
		secondaryColorId = typedArray.getColor(R.styleable.AreaEditView_secondaryTrackColor, ContextCompat.getColor(context, R.color.light_green));
		primaryArmColorId = typedArray.getColor(R.styleable.AreaEditView_primaryArmColor, ContextCompat.getColor(context, R.color.warning_yellow));
		isStartEnabled = typedArray.getBoolean(R.styleable.AreaEditView_isStartEnabled, true);
		isEndEnabled = typedArray.getBoolean(R.styleable.AreaEditView_isEndEnabled, true);
		
    	typedArray.recycle();
    	init();
    }

    private void init() {
		setLayerType(LAYER_TYPE_SOFTWARE, null);
        mainTrackPaint = new Paint();
        secondaryTrackPaint = new Paint();
		hashPaint = new Paint();
		positionPaint = new Paint();
		startArmPaint = new Paint();
		endArmPaint = new Paint();
		fillCenter = new Paint();
		primaryArmPaint = new Paint();

        // Runs after the attributes are read because each Paint copies the colour and width at
        // this point; later field changes would not reach the paints.
        setupPaint(mainTrackPaint, mainTrackColorId, mainTrackWidth);
        setupPaint(secondaryTrackPaint, secondaryColorId, mainTrackWidth);
		setupPaint(hashPaint, hashColorId, hashWidth);
		setupPaint(positionPaint, startArmColorId, (float) mainTrackWidth/4);
		setupPaint(startArmPaint, startArmColorId, armWidth);
		setupPaint(endArmPaint, endArmColorId, armWidth);
		setupPaint(fillCenter, centerCircleColorId, 1.0f);
		setupPaint(primaryArmPaint, primaryArmColorId, (float) mainTrackWidth/4);
		fillCenter.setStyle(Paint.Style.FILL);

        // Inset between the view edge and the track so the stroke, half of which lies outside
        // rect, fits; with a 24 px track the inset is 30 px, leaving 18 px beyond the stroke.
        touchBuffer = mainTrackWidth * 1.25f;
        rect = new RectF();
    }

    private float touchBuffer;

	/**
	 * Stores the values without redrawing or notifying the listener; they show on the next draw.
	 */
	public final void setup(double start, double end, double increment, float position, IAreaEditListener listener) {
        this.increment = increment;
		this.position = position;
        this.listener = listener;

		// roundingFactor is 10 to the number of decimal places: 0.25 becomes "0.25", 4 - 1 - 1 = 2
		// places, so the factor is 100; any increment of 1 or more gives 1.
		if(increment < 1){
			String slocalizedDouble = new BigDecimal(Double.toString(Math.abs(increment))).stripTrailingZeros().toPlainString();
			this.roundingFactor = (int) Math.pow(10, slocalizedDouble.length() - slocalizedDouble.indexOf(".") - 1);
		}else{
			this.roundingFactor = 1;
		}

		startDegree = (float) start;
		endDegree = (float) end;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Canvas arcs stroke centred on rect, so insetting by touchBuffer keeps the track inside
		// the canvas.
		rect.set(0 + touchBuffer, 0 + touchBuffer,
				canvas.getWidth() - touchBuffer , canvas.getHeight() - touchBuffer);

		// Both angles at 0 means no area, so the whole ring is drawn in the secondary colour.
		if(startDegree == 0 && endDegree == 0) {
			canvas.drawArc(rect, 0.0f, 360.0f, false, secondaryTrackPaint);
		} else {
			// The main arc sweeps clockwise from start to end and the secondary arc covers the
			// rest; for start 300 and end 60 the converted values are 570 and 330, so the main
			// sweep is 330 - (570 - 360) = 120 and the secondary sweep is 570 - 330 = 240,
			// totalling 360.
			canvas.drawArc(rect, degreeConverter(startDegree), degreeConverter(endDegree) -
					(startDegree > endDegree ? degreeConverter(startDegree) - 360f : degreeConverter(startDegree)), false, mainTrackPaint);
			canvas.drawArc(rect, degreeConverter(endDegree), degreeConverter(startDegree) -
					(endDegree > startDegree ? degreeConverter(endDegree) - 360f : degreeConverter(endDegree)), false, secondaryTrackPaint);
		}

		// Drawing order sets layering: ticks, position line and centre dot first, then the end
		// arm, with the start arm and its handle on top.
		drawHashLines(canvas);
		drawPositionLine(canvas, position);
		canvas.drawCircle(rect.centerX(), rect.centerY(), (rect.width() / 48), fillCenter);
		drawDegreeLines(canvas, endDegree, endCircle);
		drawDegreeLines(canvas, startDegree, startCircle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int sw = getMeasuredWidth();
		int sh = getMeasuredHeight();

		// When the parent gives no size in one direction, the other is copied, so the view still
		// comes out square.
		if (sh == 0) {
			sh = sw;
		}

		if (sw == 0) {
			sw = sh;
		}

		int w = sw - getPaddingLeft() - getPaddingRight();
		int h = sh - getPaddingTop() - getPaddingBottom();

        // The smaller content side becomes the square size; a 400 by 300 view without padding
        // measures 300 by 300.
        if (w > h) {
            size = h;
        } else {
            size = w;
        }

		setMeasuredDimension(size + getPaddingLeft() + getPaddingRight(), size
				+ getPaddingTop() + getPaddingBottom());
    }
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// onDraw replaces rect before drawing, so this value lasts only until the first frame.
		rect = new RectF(0 + touchBuffer + getPaddingLeft(), 0 + touchBuffer + getPaddingTop(),
				w - size - touchBuffer - getPaddingRight(), h - size - touchBuffer - getPaddingBottom());

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		switch(event.getActionMasked()){
			case MotionEvent.ACTION_DOWN:
				touchX = event.getX();
				touchY = event.getY();
				// The hit test uses the square around the handle circle, so a touch just outside a
				// corner of the circle still counts.
				if(isStartEnabled && touchX > startCircle.centerX - startCircle.radius && touchX < startCircle.centerX + startCircle.radius
						&& touchY > startCircle.centerY - startCircle.radius && touchY < startCircle.centerY + startCircle.radius){
					startTouched = true;
					invalidate();
					handled = true;
                }else if(isEndEnabled && touchX > endCircle.centerX - endCircle.radius && touchX < endCircle.centerX + endCircle.radius
                        && touchY > endCircle.centerY - endCircle.radius && touchY < endCircle.centerY + endCircle.radius){
                	endTouched = true;
					invalidate();
                    handled = true;
                }
				break;
			case MotionEvent.ACTION_MOVE:
				// Move events are consumed even when no handle is held, since handled is set to
				// true below either way.
				if(startTouched || endTouched) {
					float validStartDegree = startDegree;
					float validEndDegree = endDegree;
					touchX = event.getX();
					touchY = event.getY();

					if (startTouched) {
						// atan2(dx, -dy) gives the clockwise angle from straight up: a touch right
						// of centre gives 90, below gives 180, left gives -90, which the next line
						// wraps to 270.
						validStartDegree = roundDegree((float) Math.toDegrees(Math.atan2((double) touchX - rect.centerX(), -((double)touchY - rect.centerY()))));
						if (validStartDegree < 0) validStartDegree += 360;
					}

					if (endTouched) {
						validEndDegree = roundDegree((float) Math.toDegrees(Math.atan2((double) touchX - rect.centerX(), -((double)touchY - rect.centerY()))));
						if (validEndDegree < 0) validEndDegree += 360;
					}

					// Only candidate values are sent; the arms move once the listener passes
					// accepted angles back through setPosition.
					listener.validatePosition(validStartDegree, validEndDegree);
				}
				handled = true;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				startTouched  = false;
				endTouched  = false;
				touchX = -16;
				touchY = -16;
				invalidate();
				handled = true;
				break;
			default:
				break;
		}
        // The event counts as handled when either the base View or this switch claims it.
        return super.onTouchEvent(event) || handled;
    }

	/**
	 * Steps by 1/roundingFactor and wraps past 360; with a factor of 1, a start of 359 becomes 360
	 * and is wrapped to 0.
	 */
	public void addToStart(){
		Float value = Float.valueOf(startDegree) + (float) 1/this.roundingFactor;

		if(value >= 360){
			value = value - 360;
		}

		listener.validatePosition(value, endDegree);
	}

    public void addToEnd(){
        Float value = Float.valueOf(endDegree) + (float) 1/this.roundingFactor;

        if(value >= 360){
            value = value - 360;
        }

        listener.validatePosition(startDegree, value);
    }

	/**
	 * Wraps below zero; with a factor of 1, a start of 0 becomes -1 and then 359.
	 */
	public void subtractFromStart(){
		Float value = Float.valueOf(startDegree) - (float) 1/this.roundingFactor;

		if(value < 0){
			value = value + 360;
		}

		listener.validatePosition(value, endDegree);
	}

	public void subtractFromEnd(){
		Float value = Float.valueOf(endDegree) - (float) 1/this.roundingFactor;

		if(value < 0){
			value = value + 360;
		}

		listener.validatePosition(startDegree, value);
	}

	/**
	 * Entry point for accepted angles; it stores them unrounded, notifies the listener and
	 * redraws.
	 */
	public void setPosition(Float start, Float end){
		 this.startDegree = start;
		 this.endDegree = end;
		listener.onAreaChanged(startDegree, endDegree);
		invalidate();
	}

	/**
	 * Text that does not parse becomes 0, and a value of 360 or more becomes 360 minus
	 * startDegreeOffset; for "400" with an offset of 0.1 the angle is 359.9 before rounding.
	 */
	public void onUserInput(String start, String end, float startDegreeOffset){
		try{
			this.startDegree = Float.valueOf(start);
			if(this.startDegree >= 360){
				this.startDegree = 360 - startDegreeOffset;
			}
		}catch(NumberFormatException e){
			this.startDegree = 0;
		}

		try{
			this.endDegree = Float.valueOf(end);
			if(this.endDegree >= 360){
				this.endDegree = 360 - startDegreeOffset;
			}
		}catch(NumberFormatException e){
			this.endDegree = 0;
		}

		// Rounding after clamping snaps typed values to the same grid as dragged ones.
		this.startDegree = roundDegree(this.startDegree);
		this.endDegree = roundDegree(this.endDegree);

		listener.onAreaChanged(startDegree, endDegree);
		invalidate();
	}

	/*
	This draws the currently selected angle.
	 */
    private void drawPositionLine (Canvas canvas, float degree) {
		// The rim point is found by turning the degree into radians and subtracting π/2 so that 0
		// degrees lies at the top.
		float radius = rect.width() / 2;
		float centerX = rect.centerX();
		float centerY = rect.centerY();
		double radianAngle = 2 * Math.PI * degree / 360;
		radianAngle -= Math.PI / 2;
		float cX = centerX + (float) Math.cos(radianAngle) * radius;
		float cY = centerY + radius * (float) Math.sin(radianAngle);
		// When the radius is vertical, slope is set to 999999 so the offset below comes out almost
		// purely along y.
		float slope = (cX - rect.centerX()) == 0 ? 999999 : (cY - rect.centerY()) / (cX - rect.centerX());
		float slopeX, slopeY;

		if((degree > 180 && degree <= 360) || degree == 0) {
			float helperY = (float) (-0.75 * hashLength / (Math.sqrt(Math.pow(slope, 2) + 1)));
			slopeX = helperY * 2.25f;
			slopeY = (float) (-0.75 * hashLength * slope / (Math.sqrt(Math.pow(slope, 2) + 1))) * 2.25f;
		} else {
			float helperX = (float) (0.75 * hashLength / (Math.sqrt(Math.pow(slope, 2) + 1)));
			slopeX = helperX * 2.25f;
			slopeY = (float) (0.75 * hashLength * slope / (Math.sqrt(Math.pow(slope, 2) + 1))) * 2.25f;
		}

		canvas.drawLine(rect.centerX(), rect.centerY(), cX + slopeX, cY + slopeY, primaryArmPaint);
	}

	private void drawHashLines (Canvas canvas) {
        // Ticks are placed at whole degrees that are multiples of hashInterval, so an interval of
        // 5 gives 72 ticks; hashCount plays no part here.
        for (int i = 0; i < 360; i++) {
			if (i % hashInterval == 0)  {
				float radius = rect.width() / 2;
				float centerX = rect.centerX();
				float centerY = rect.centerY();
				double radianAngle = 2 * Math.PI * i / 360;
				radianAngle -= Math.PI / 2;
				float cX = centerX + (float) Math.cos(radianAngle) * radius;
				float cY = centerY + radius * (float) Math.sin(radianAngle);
				float slope = (cX - rect.centerX()) == 0 ? 999999 : (cY - rect.centerY()) / (cX - rect.centerX());
				// hashLength / 2 is integer division, so the half-length of a 9 px tick is 4 px;
				// the tick is centred on the rim along the radius.
				float slopeX = (float) ((double) (hashLength / 2) / (Math.sqrt(Math.pow(slope, 2) + 1)));
				float slopeY = (float) ((double) (hashLength / 2 * slope) / (Math.sqrt(Math.pow(slope, 2) + 1)));
				canvas.drawLine(cX - slopeX, cY - slopeY, cX + slopeX, cY + slopeY, hashPaint);

				// Labels appear only at cardinal degrees that are also tick positions; with an
				// interval of 7 only the 0° label is drawn.
				if((i == 0 || i == 90 || i == 180 || i == 270) && showHashText) {
					Paint textPaint = new Paint();
					textPaint.setColor(hashTextColorId);
					textPaint.setTextSize(hashTextSize);
					textPaint.setFakeBoldText(true);
					textPaint.setTextAlign(Paint.Align.CENTER);
					String degrees = String.format("%d°", i);
					Rect textBounds = new Rect();
					textPaint.getTextBounds(degrees, 0, degrees.length(), textBounds);

					if(i == 0) {
						// Each label is pushed inward from its rim point, below the top, left of
						// the right side, above the bottom and right of the left side, so it sits
						// inside the ring.
						canvas.drawText(degrees, cX, cY + mainTrackWidth * 1.5f, textPaint);
					} else if(i == 90) {
						canvas.drawText(degrees, cX - mainTrackWidth * 1.15f, cY + textBounds.height() / 2, textPaint);
					} else if(i == 180) {
						canvas.drawText(degrees, cX, cY - mainTrackWidth * 1.15f, textPaint);
					} else {
						canvas.drawText(degrees, cX + mainTrackWidth * 1.5f, cY + textBounds.height() / 2, textPaint);
					}
				}
			}
        }
    }

	/*
	This will draw the start and end arms, their handle circles and degree labels
	 */
    private void drawDegreeLines (Canvas canvas, float degree, CircleData circle) {
		float radius = rect.width() / 2;
		float centerX = rect.centerX();
		float centerY = rect.centerY();
		double radianAngle = 2 * Math.PI * degree / 360;
		radianAngle -= Math.PI / 2;
		float cX = centerX + (float) Math.cos(radianAngle) * radius;
		float cY = centerY + (float) Math.sin(radianAngle) * radius;
		float slope = (cX - rect.centerX()) == 0 ? 999999 : (cY - rect.centerY()) / (cX - rect.centerX());
		float slopeX, slopeY;

		if((degree > 180 && degree <= 360) || degree == 0) {
			float helperY = (float) (-0.75 * hashLength / (Math.sqrt(Math.pow(slope, 2) + 1)));
			slopeX = helperY * 2.25f;
			slopeY = (float) (-0.75 * hashLength * slope / (Math.sqrt(Math.pow(slope, 2) + 1))) * 2.25f;
		} else {
			float helperX = (float) (0.75 * hashLength / (Math.sqrt(Math.pow(slope, 2) + 1)));
			slopeX = helperX * 2.25f;
			slopeY = (float) (0.75 * hashLength * slope / (Math.sqrt(Math.pow(slope, 2) + 1))) * 2.25f;
		}

		// CircleData does not override equals, so this is an identity test against the current
		// field, which tells the start arm from the end arm.
		Paint paint = circle.equals(startCircle) ? startArmPaint : endArmPaint;
		canvas.drawLine(rect.centerX(), rect.centerY(), cX + slopeX, cY + slopeY, paint);

		// The handle sits at 1/1.75 of the radius, about 57 % of the way out, and its radius is an
		// eighth of the dial radius.
		float circlePointX = centerX + (float) Math.cos(radianAngle) * radius / (float) 1.75;
		float circlePointY = centerY + (float) Math.sin(radianAngle) * radius / (float) 1.75;

		if(circle.equals(startCircle)){
			// Replacing the field on each draw keeps the hit area in onTouchEvent at the arm's
			// current angle.
			startCircle = new CircleData(circlePointX, circlePointY, radius / 8);
			if (isStartEnabled) {
				canvas.drawCircle(startCircle.centerX, startCircle.centerY, startCircle.radius, fillCenter);
			}
		}else if(circle.equals(endCircle)){
			endCircle = new CircleData(circlePointX, circlePointY, radius / 8);
			if (isEndEnabled) {
				canvas.drawCircle(endCircle.centerX, endCircle.centerY, endCircle.radius, fillCenter);
			}
		}

		Paint textPaint = new Paint();
		textPaint.setColor(armTextColorId);
		// Label size scales with the dial radius.
		textPaint.setTextSize(DisplayUtils.convertDpToPixel(radius / 32));
		textPaint.setFakeBoldText(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		// Math.round returns an int and the division by 10 is integer division, so the label shows
		// whole degrees: 45.67 gives 457, then 45, then "45".
		float helperValue = Math.round(degree * 10) / 10;
		String percentage = String.format("%.0f", Math.floor(helperValue));
		Rect textBounds = new Rect();
		textPaint.getTextBounds(percentage, 0, percentage.length(), textBounds);
		canvas.drawText(percentage,
				circlePointX,
				circlePointY + textBounds.height() / 2,
				textPaint);
    }


	/**
	 * Butt caps end each arc exactly at its angle instead of extending it by half the stroke
	 * width.
	 */
	private void setupPaint (Paint strokePaint, int colorId, float strokeWidth) {
		strokePaint.setDither(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeCap(Paint.Cap.BUTT);
		strokePaint.setStrokeJoin(Paint.Join.BEVEL);
		strokePaint.setAntiAlias(true);
		strokePaint.setColor(colorId);
		strokePaint.setStrokeWidth(strokeWidth);
	}

	/**
	 * Formats the degree with the pattern chosen for increment, parses it back, then snaps to
	 * steps of 1/roundingFactor; with a factor of 10, 123.46 becomes 1234.6, rounds to 1235 and
	 * returns 123.5.
	 */
	private float roundDegree(float degree) {
		return (float) Math.round(Float.parseFloat(DecimalFormatUtil.getFormatForIncrement(increment).format(degree)) * this.roundingFactor) / this.roundingFactor;
	}

	/**
	 * Canvas arcs measure from three o'clock, so adding 270 puts 0 degrees at twelve o'clock; 90
	 * becomes 360, which is three o'clock.
	 */
	private float degreeConverter(float degree){
		return degree + 270;
	}

	/**
	 * Centre and radius of a handle as last drawn; it has no equals override, so comparisons are
	 * by identity.
	 */
	private static class CircleData {
		float radius,
				centerX,
				centerY;

		CircleData(float centerX, float centerY, float radius) {
			this.radius = radius;
			this.centerX = centerX;
			this.centerY = centerY;
		}
	}
}
