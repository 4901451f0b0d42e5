/*
 * Draws a square pivot graphic: an outer ring, an optional wet-trail wedge with its start line, a
 * line at angleAB with an optional direction flag, and a center dot. The two-argument constructor
 * reads the small flag first, then init converts sizes to pixels, derives the bounding padding and
 * builds the paints. setGraphic stores the data, picks colors and redraws, while onMeasure forces
 * a square and onSizeChanged derives the ring and inner rectangles. Graphic angles are degrees
 * measured clockwise from the top, so every drawing step subtracts 90 to match Canvas, whose 0
 * points right.
 */
package com.calnerix.fieldnet.view.custom.irrigation

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.EquipmentColors
import com.calnerix.fieldnet.data.model.vri.VRIGraphic
import com.calnerix.fieldnet.utils.EquipmentUtils
import com.allelor.module_commons.utils.DisplayUtils
import kotlin.math.cos
import kotlin.math.sin

class VRIPivotView : View {

    private var staticColor = 0
    private var equipmentColors: EquipmentColors? = null
    private var paintInnerLine: Paint? = null
    private var paintInnerSection: Paint? = null
    private var paintOuter: Paint? = null
    private var paintDottedLine: Paint? = null
    private var path: Path? = null
    private var boundingPadding = 0f
    private var strokeWidth = 4f
    private var innerStrokeWidth = 2f
    private var rect = RectF()
    private var rectInner: RectF?= null
    /**
     * Read only from XML attributes, and it must be set before init because setupSize checks it.
     */
    private var isSmall = false
    /**
     * When null, neither the angle line nor the direction flag is drawn.
     */
    private var angleAB: Float?= null
    /**
     * Recomputed in onSizeChanged as the width of the band between rect and rectInner (doubled
     * when small); it sets the depth of the direction flag.
     */
    private var innerDistance = 0f
    /**
     * rectInner is inset by 15% of the radius on every side, so the wet-trail wedge reaches 85% of
     * the outer radius.
     */
    private val innerLengthRatio = 0.15f
    private var centerDotRadius = 6f
    private var flagLengthInDegrees = 10f
    private var dottedLines = floatArrayOf(5f, 4f)
    private var graphic: VRIGraphic? = null

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * getAttrs must run before init so that setupSize sees the small flag.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        getAttrs(attrs)
        init()
    }

    private fun init() {
        path = Path()
        setupSize()
        calculateBoundingPadding()
        setupPaints()

        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Until this is called onDraw draws nothing, and setupColors relies on graphic being set here
     * first.
     */
    fun setGraphic(graphic: VRIGraphic) {
        this.graphic = graphic
        angleAB = graphic.angleAB?.toFloat()

        setupColors()

        invalidate()
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Also guarantees that equipmentColors was filled by setupColors before it is dereferenced
        // below.
        val graphicData = graphic?: return

        paintOuter!!.color = equipmentColors!!.colorOuter
        // Starting at 270 (the top) with a 360 sweep draws the full ring.
        canvas.drawArc(rect, 270f, 360f, false, paintOuter!!)

        //Trail wet
        if(graphicData.trailWetEnabled && graphicData.trailWetStart != null && graphicData.trailWetEnd != null) {
            paintInnerSection!!.color = equipmentColors!!.colorTrailWet

            // Handles a trail that crosses 0: start 300, end 30 gives end 390 and a sweep of 90;
            // equal start and end give a full 360 sweep.
            val trailEndAngle = if(graphicData.trailWetEnd!! > graphicData.trailWetStart!!) {
                graphicData.trailWetEnd!!.toFloat()
            } else {
                graphicData.trailWetEnd!!.toFloat() + 360
            }

            val sweep = trailEndAngle - graphicData.trailWetStart!!.toFloat()
            // useCenter true fills a pie wedge from the center instead of a thin arc band.
            canvas.drawArc(rectInner!!, graphicData.trailWetStart!!.toFloat() - 90, sweep,  true, paintInnerSection!!)
        }

        // The start line needs only trailWetStart, so it is drawn even when the end is missing and
        // no wedge was filled.
        if(graphicData.trailWetEnabled && graphicData.trailWetStart != null) {
            val cx = rect.centerX()
            val cy = rect.centerY()
            // Radius to the middle of the outer stroke, so lines end on the ring's center line.
            val radio = rect.width() / 2 - strokeWidth / 2

            // Example: a start of 90 becomes 0 on the canvas, so endx = cx + radio and endy = cy,
            // the right edge.
            val angleFixed = (graphicData.trailWetStart!! - 90).toDouble()
            val endx = cx + radio * cos(Math.toRadians(angleFixed)).toFloat()
            val endy = cy + radio * sin(Math.toRadians(angleFixed)).toFloat()

            paintInnerLine!!.color = equipmentColors!!.irrigationStart
            canvas.drawLine(cx, cy, endx, endy, paintInnerLine!!)
        }

        angleAB?.let {
            val cx = rect.centerX()
            val cy = rect.centerY()
            val radio = rect.width() / 2 - strokeWidth / 2

            val angleFixed = it - 90
            val endx = cx + radio * cos(Math.toRadians(angleFixed.toDouble())).toFloat()
            val endy = cy + radio * sin(Math.toRadians(angleFixed.toDouble())).toFloat()

            paintInnerLine!!.color = staticColor
            canvas.drawLine(cx, cy, endx, endy, paintInnerLine!!)

            if(graphicData.direction != null) {
                // Comparisons ignore case; "stopped" and "running" show no flag, while any other
                // non-null value does.
                if(!"stopped".equals(graphicData.direction, true) && !"running".equals(graphicData.direction, true)) {

                    val endx2: Float
                    val endy2: Float

                    // The flag tip sits flagLengthInDegrees clockwise for forward and
                    // counter-clockwise for every other direction.
                    if("forward".equals(graphicData.direction, true)) { //Right Forward
                        endx2 = cx + radio * cos(Math.toRadians((angleFixed + flagLengthInDegrees).toDouble())).toFloat()
                        endy2 = cy + radio * sin(Math.toRadians((angleFixed + flagLengthInDegrees).toDouble())).toFloat()
                    } else { //Left Backward
                        endx2 = cx + radio * cos(Math.toRadians((angleFixed - flagLengthInDegrees).toDouble())).toFloat()
                        endy2 = cy + radio * sin(Math.toRadians((angleFixed - flagLengthInDegrees).toDouble())).toFloat()
                    }

                    path!!.reset()
                    path!!.moveTo(endx, endy)
                    // (-sin θ, cos θ) is the unit vector from the ring point toward the center, so
                    // this corner lies innerDistance inward along the angle line; at θ = 0 it is
                    // straight below the top point.
                    val bottomSideX = endx - innerDistance * sin(Math.toRadians(it.toDouble())).toFloat()
                    val bottomSideY = endy + innerDistance * cos(Math.toRadians(it.toDouble())).toFloat()

                    path!!.lineTo(bottomSideX, bottomSideY)
                    path!!.lineTo(endx2, endy2)
                    path!!.close()

                    paintInnerSection!!.color = staticColor
                    canvas.drawPath(path!!, paintInnerSection!!)
                }
            }
        }

        // The center dot is drawn last so it covers where the lines meet.
        paintInnerSection!!.color = staticColor
        canvas.drawCircle(rect.centerX(), rect.centerY(), centerDotRadius, paintInnerSection!!)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth
        val height = measuredHeight

        // Already square
        if (width == height) {
            return
        }

        // If one measured side is zero, the other side is used for both.
        var sizeW = if (width != 0) width else height
        sizeW -= paddingLeft + paddingRight
        var sizeH = if (height != 0) height else width
        sizeH -= paddingTop + paddingBottom

        // Set square size to the minimum size
        val finalWidth: Int
        val finalHeight: Int

        // Example: 400x300 with no padding gives 300x300, the smaller side.
        if (sizeW > sizeH) {
            finalWidth = sizeH
            finalHeight = finalWidth
        } else {
            finalWidth = sizeW
            finalHeight = finalWidth
        }

        setMeasuredDimension(paddingLeft + finalWidth + paddingRight,
                paddingTop + finalHeight + paddingBottom)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The inset by half the stroke width keeps the ring stroke, which straddles its path,
        // inside the view.
        rect = RectF((paddingLeft + boundingPadding).toFloat(), (paddingTop + boundingPadding).toFloat(),
                (w - boundingPadding - paddingRight).toFloat(), (h - boundingPadding - paddingBottom).toFloat())
        // Example: a rect 200 wide is inset 15 per side, giving an inner width of 170.
        rectInner = RectF(rect.left + rect.width() / 2 * innerLengthRatio, rect.top + rect.height() / 2 * innerLengthRatio, rect.right - rect.width() / 2 * innerLengthRatio, rect.bottom - rect.height() / 2 * innerLengthRatio)
        // With that example innerDistance is 15, or 30 when small.
        innerDistance = (rect.width() - rectInner!!.width()) / 2 * if (isSmall) 2 else 1
    }

    /**
     * Calculate Bounding Padding
     * Note: This is an extra padding to prevent the ui clipping the graphic bounds
     */
    private fun calculateBoundingPadding() {
        // Half the stroke width, because a stroke extends that far outside its path.
        boundingPadding = strokeWidth / 2
    }

    private fun setupColors() {
        // graphic must be non-null here, which holds because only setGraphic calls this.
        equipmentColors = EquipmentUtils.getPivotGraphicColors(graphic!!.colorStatus, false)
        staticColor = ContextCompat.getColor(context, R.color.graphic_static_color)
    }

    private fun setupPaints() {
        //Setup Paint outer
        paintOuter = Paint()
        paintOuter!!.style = Paint.Style.STROKE
        paintOuter!!.strokeCap = Paint.Cap.BUTT
        paintOuter!!.strokeJoin = Paint.Join.BEVEL
        paintOuter!!.isAntiAlias = true
        paintOuter!!.strokeWidth = strokeWidth

        //Setup Paint Inner Section
        paintInnerSection = Paint()
        paintInnerSection!!.style = Paint.Style.FILL
        paintInnerSection!!.isAntiAlias = true

        //Setup Paint Inner Line
        paintInnerLine = Paint()
        paintInnerLine!!.style = Paint.Style.STROKE
        paintInnerLine!!.strokeCap = Paint.Cap.BUTT
        paintInnerLine!!.strokeJoin = Paint.Join.BEVEL
        paintInnerLine!!.isAntiAlias = true
        paintInnerLine!!.strokeWidth = innerStrokeWidth

        //Setup Paint Dotted Line
        paintDottedLine = Paint()
        paintDottedLine!!.style = Paint.Style.STROKE
        paintDottedLine!!.isAntiAlias = true
        paintDottedLine!!.color = staticColor
        paintDottedLine!!.strokeWidth = innerStrokeWidth
        paintDottedLine!!.pathEffect = DashPathEffect(dottedLines, 0f)
    }

    /**
     * Setup Size
     * Note: Check of Type small and convert sizes from DP to pixels
     */
    private fun setupSize() {
        if (isSmall) {
            strokeWidth = 2f
            innerStrokeWidth = 1f
            centerDotRadius = 3f
            dottedLines = floatArrayOf(3f, 3f)
            flagLengthInDegrees = 15f
            innerDistance *= 2f
        }

        // Conversion runs after the small overrides, so both size sets end up in pixels.
        strokeWidth = DisplayUtils.convertDpToPixel(strokeWidth)
        innerStrokeWidth = DisplayUtils.convertDpToPixel(innerStrokeWidth)
        centerDotRadius = DisplayUtils.convertDpToPixel(centerDotRadius)
        dottedLines[0] = DisplayUtils.convertDpToPixel(dottedLines[0])
        dottedLines[1] = DisplayUtils.convertDpToPixel(dottedLines[1])
    }

    private fun getAttrs(attrs: AttributeSet?) {
        val ta = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.PivotView,
                0, 0)

        // The typed array is recycled in finally even if reading the attribute throws.
        try {
            // First attribute of the PivotView styleable: small variant flag
            isSmall = ta.getBoolean(0, false)
        } finally {
            ta.recycle()
        }
    }
}
