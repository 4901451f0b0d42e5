/*
 * Draws a half-circle gauge: a track split into low, okay and high colored arcs, with a needle
 * running from a small hub at the bottom center. setup converts the graphic's minimum, maximum,
 * alert levels and reading into angles from 0 to 180 across the half circle. onDraw turns those
 * angles into the arcs and the needle. onMeasure holds the width at a fixed ratio of the height so
 * the half circle fits. setup must run before drawing, because the angles, the padding and the hub
 * radius come from it.
 */
package com.calnerix.fieldnet.view.custom.pump;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.pump.PumpGaugeGraphic;
import com.allelor.module_commons.utils.DisplayUtils;

/**
 * Gauge View
 * A gauge view that renders and displays arc shaped graphic
 */
public class GaugeView extends View {

  private PumpGaugeGraphic graphic;

  private Context context;

  //[configuration data]
  private float padding;
  private float trackWidth;
  private float centerPointRadius;

  private double currentValue;
  private double minimum;
  private double maximum;

  /**
   * Angles are in degrees measured clockwise from the left end of the half circle, so 0 is left,
   * 90 is top and 180 is right.
   */
  private float currentAngle;
  private float lowAngle;
  private float highAngle;

  //[color ids]
  private int lowColorId;
  private int okayColorId;
  private int highColorId;
  private int pointerColorId;
  private int textColorId;

  //[paints]
  private Paint lowPaint;
  private Paint okayPaint;
  private Paint highPaint;
  private Paint pointerPaint;
  private Paint centerPaint;

  //[renders]
  private RectF arcRect;
  private RectF pointerRect;

  public GaugeView(Context context) {
    this(context, null);
  }

  public GaugeView(final Context context, AttributeSet attrs) {
    super(context, attrs);

    this.context = context;

    // Colors are resolved before init() because init() hands them to the paints; these fields hold
    // color values, not resource ids.
    this.lowColorId = ContextCompat.getColor(context, R.color.warning_yellow);
    this.highColorId = ContextCompat.getColor(context, R.color.expired_red);
    this.okayColorId = ContextCompat.getColor(context, R.color.light_green);
    this.pointerColorId = ContextCompat.getColor(context, R.color.textColorPrimary);
    this.textColorId = ContextCompat.getColor(context, R.color.textColorPrimary);

    init();
  }

  public final void setup(final PumpGaugeGraphic graphic) {
    this.graphic = graphic;

    // maximum, minimum and reading must be non-null objects, though their values may be null and
    // then count as 0; the alert objects themselves may be null.
    maximum = graphic.maximum.value == null ? 0.0 : graphic.maximum.value;
    minimum = graphic.minimum.value == null ? 0.0 : graphic.minimum.value;
    currentValue = graphic.reading.value == null ? 0.0 : graphic.reading.value;

    final double range = maximum - minimum;
    if(graphic.lowAlert == null || graphic.lowAlert.value == null || range <= 0.0) {
      lowAngle = 0;
    } else {
      // With minimum 0 and maximum 100, a low alert of 20 gives (20 - 0) / 100 * 180 = 36 degrees,
      // and a high alert of 80 gives 144 below.
      lowAngle = (float) ((graphic.lowAlert.value - minimum) / range) * 180;
    }
    if(lowAngle < 0) lowAngle = 0;

    if(graphic.highAlert == null || graphic.highAlert.value == null || range <= 0.0) {
      highAngle = 180;
    } else {
      highAngle = (float) ((graphic.highAlert.value - minimum) / range) * 180;
    }

    if(highAngle > 180) highAngle = 180;

    // On the same 0 to 100 scale a reading of 50 gives 90, the top. Readings outside the range are
    // pinned to the nearest end, and an empty or inverted range puts the needle at 0.
    currentAngle = (float) (range > 0.0 ? (currentValue - minimum) / range : 0.0) * 180;
    if(currentAngle < 0) {
      currentAngle = 0;
    } else if(currentAngle > 180) {
      currentAngle = 180;
    }

    // These are set here rather than in init(), so both stay 0 until setup runs.
    padding = DisplayUtils.convertDpToPixel(16);
    centerPointRadius = DisplayUtils.convertDpToPixel(4);
  }

  private void init() {
    lowPaint = new Paint();
    okayPaint = new Paint();
    highPaint = new Paint();
    centerPaint = new Paint();
    pointerPaint = new Paint();

    trackWidth = DisplayUtils.convertDpToPixel(16);

    setupPaint(lowPaint, lowColorId, trackWidth);
    setupPaint(okayPaint, okayColorId, trackWidth);
    setupPaint(highPaint, highColorId, trackWidth);
    setupPaint(centerPaint, pointerColorId, DisplayUtils.convertDpToPixel(1));
    setupPaint(pointerPaint, pointerColorId, DisplayUtils.convertDpToPixel(2));
    // Set after setupPaint, which forces STROKE, so the hub is filled rather than outlined.
    centerPaint.setStyle(Paint.Style.FILL);

    arcRect = new RectF();
    pointerRect = new RectF();
  }

  private void setupPaint(final Paint p, final int color, final float strokeWidth) {
    p.setDither(true);
    p.setStyle(Paint.Style.STROKE);
    p.setStrokeCap(Paint.Cap.BUTT);
    p.setStrokeJoin(Paint.Join.BEVEL);
    p.setAntiAlias(true);
    p.setColor(color);
    p.setStrokeWidth(strokeWidth);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    //bounding box for the arcs
    arcRect.set(padding, padding-centerPointRadius,
            canvas.getWidth()-padding,
            canvas.getHeight()*2-padding-centerPointRadius);

    //bounding box for the pointer
    pointerRect.set(0, 0, canvas.getWidth(),canvas.getHeight()*2);

    //low range
    if(lowAngle > 0 && lowAngle < 180) {
      // Canvas arc angles start at the right side and grow clockwise, so a start of 180 begins at
      // the left end and sweeps over the top; the low arc covers the first lowAngle degrees, such
      // as 36.
      canvas.drawArc(arcRect, 180, lowAngle,
              false,
              lowPaint);
    }

    //okay range
    float drawAngle = highAngle - lowAngle > 0 ? highAngle - lowAngle : 180;
    // The okay arc spans from the low angle to the high angle: 36 to 144 is a sweep of 108
    // starting at 216. When the high angle is not above the low angle, the sweep falls back to a
    // full 180.
    canvas.drawArc(arcRect, 180 + lowAngle, drawAngle, false, okayPaint);

    //high range
    if(highAngle > 0 && highAngle < 180) {
      // The high arc fills the rest up to the right end, such as 36 degrees starting at 324; it is
      // skipped when the high angle sits at 0 or 180.
      canvas.drawArc(arcRect, 180 + highAngle, 180 - highAngle,
              false,
              highPaint);
    }

    // The arc box is twice the view height, with its top and bottom raised by the hub radius. Its
    // center, and so this hub, sits at the middle of the bottom edge less the hub radius, and only
    // the upper half of the oval shows.
    canvas.drawCircle(pointerRect.centerX(), pointerRect.centerY()-(centerPointRadius), centerPointRadius, centerPaint);

    // Drawn last so the needle lies on top of the arcs and the hub.
    drawCurrentPosition(canvas);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    int desiredWidth = getMeasuredWidth();
    int desiredHeight = getMeasuredHeight();

    //width = height * 1.875
    int newWidth = (int)((double)desiredHeight * 1.875);

    // A measured height of 160 px gives a width of 300 px; the width the parent offered is
    // discarded.
    setMeasuredDimension(newWidth, desiredHeight);
  }

  /**
   * Draw current position
   */
  private void drawCurrentPosition(final Canvas canvas) {
    // The needle is half the view's width long, so at 0 and 180 degrees its tip reaches the left
    // and right edges.
    final float radius = pointerRect.width()/2;

    // Subtracting 180 maps the gauge angle onto the upper half of the circle in screen
    // coordinates, where y grows downward. For example, 90 becomes -90, giving cos 0 and sin -1,
    // so the needle points straight up.
    final float endX = pointerRect.centerX() + radius*(float)Math.cos(Math.toRadians(currentAngle-180));
    final float endY = (pointerRect.centerY()-centerPointRadius) + radius*(float)Math.sin(Math.toRadians(currentAngle-180));

    canvas.drawLine(pointerRect.centerX(), pointerRect.centerY()-centerPointRadius, endX, endY, pointerPaint);
  }
}
