/*
 * Draws a horizontal soil-water gauge from 0 to 120%, split into red, yellow, green, cyan and blue
 * bands at three threshold fractions and at 100%, with a pointer marking available water. Either
 * setup overload copies the thresholds and the pointer from a Field or FieldPreview, or falls back
 * to 25/50/75% defaults, then invalidates and requests layout. onMeasure sets the height from the
 * expanded flag (64dp or 8dp), and onDraw picks one of two layouts from the same flag. The
 * expanded layout adds tick marks and percentage labels in a 24dp strip below the bands, placed by
 * setTextRect and the two adjust passes. The gauge draws at full opacity only when a stored field
 * or preview has a subscription and at least one threshold; otherwise it is dimmed to 30%.
 */
package com.calnerix.fieldnet.view.custom.field

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.field.Field
import com.calnerix.fieldnet.data.model.field.FieldPreview
import com.allelor.module_commons.utils.DisplayUtils

/**
 * View whose state is set through either setup overload; the constructors resolve colors before
 * calling init because init copies those colors into the paints.
 */
class SoilWaterGaugeView : View {

    // The gauge spans 0..120%; all values are scaled against this.
    private val maxValue = 1.2f
    /**
     * Threshold fractions of 100% (0.25 means 25%); each band runs between two consecutive values,
     * so they are expected in ascending order, and they are divided by maxValue only at draw time.
     */
    private var cropStressValue = 0.25f
    private var safetyValue = 0.5f
    private var refillValue = 0.75f

    /**
     * Unlike the thresholds, stored already divided by maxValue so it multiplies viewWidth
     * directly; setup stores -1 here when there is no available-water reading, which places the
     * pointer one full width left of the view.
     */
    private var pointerValue = 0f

    /**
     * Filled by onMeasure; the drawing code reads these instead of the canvas size, except
     * drawIntervalLine.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Chooses both the measured height and the draw layout; set from the swg_expanded attribute
     * and again by each setup call.
     */
    private var isExpanded = false

    /**
     * Hold resolved color ints from ContextCompat.getColor, not resource ids.
     */
    private var pointerColorId = 0
    private var redColorId = 0
    private var yellowColorId = 0
    private var greenColorId = 0
    private var cyanColorId = 0
    private var blueColorId = 0
    private var dividerColorId = 0

    /**
     * Both sources are kept; a setup call for one type leaves the other in place, and onDraw's
     * checks consult both.
     */
    private var fieldPreview :FieldPreview? = null
    private var field :Field? = null

    /**
     * Rebuilt by drawIntervalText on every expanded draw.
     */
    private lateinit var greenValueString : String
    private lateinit var yellowValueString : String
    private lateinit var redValueString : String
    private lateinit var lightBlueValueString : String


    private lateinit var pointerPaint: Paint
    private lateinit var dividerPaint: Paint

    private lateinit var redPaint: Paint
    private lateinit var yellowPaint: Paint
    private lateinit var greenPaint: Paint
    private lateinit var cyanPaint: Paint
    private lateinit var bluePaint: Paint

    private lateinit var redValueTextPaint: Paint
    private lateinit var yellowValueTextPaint: Paint
    private lateinit var greenValueTextPaint: Paint
    private lateinit var lightBlueValueTextPaint: Paint

    /**
     * Reused for each of the five band rectangles in onDraw.
     */
    private lateinit var rect: RectF

    /**
     * Label bounds, first measured by getTextBounds, then moved into view coordinates by
     * setTextRect and the adjust passes.
     */
    private lateinit var intervalOneTextRect: Rect
    private lateinit var intervalTwoTextRect : Rect
    private lateinit var intervalThreeTextRect : Rect
    private lateinit var intervalFourTextRect : Rect

    /**
     * Reset before each use, so one instance serves every pointer draw.
     */
    private lateinit var valuePath: Path
    private lateinit var dividerPath: Path

    /**
     * Without an AttributeSet, isExpanded stays false until a setup call.
     */
    constructor(context: Context): super(context){
        pointerColorId = ContextCompat.getColor(context, R.color.backgroundColor)
        redColorId = ContextCompat.getColor(context, R.color.expired_red)
        yellowColorId = ContextCompat.getColor(context, R.color.warning_yellow)
        greenColorId = ContextCompat.getColor(context, R.color.light_green)
        cyanColorId = ContextCompat.getColor(context, R.color.cyan)
        blueColorId = ContextCompat.getColor(context, R.color.blue)

        dividerColorId = ContextCompat.getColor(context, R.color.textColorPrimary)

        init()
    }

    /**
     * Reads swg_expanded after the colors and before init; init does not touch isExpanded.
     */
    constructor(context: Context, attrs: AttributeSet): super(context, attrs){
        pointerColorId = ContextCompat.getColor(context, R.color.backgroundColor)
        redColorId = ContextCompat.getColor(context, R.color.expired_red)
        yellowColorId = ContextCompat.getColor(context, R.color.warning_yellow)
        greenColorId = ContextCompat.getColor(context, R.color.light_green)
        cyanColorId = ContextCompat.getColor(context, R.color.cyan)
        blueColorId = ContextCompat.getColor(context, R.color.blue)

        dividerColorId = ContextCompat.getColor(context, R.color.textColorPrimary)

        getAttrs(attrs)
        init()
    }

    /**
     * Allocates paints, rects and paths once so onDraw creates no objects; the pointer and divider
     * paints replace FILL with FILL_AND_STROKE and a 1dp stroke so their line segments still show.
     */
    private fun init(){
        pointerPaint = Paint()
        dividerPaint = Paint()
        redPaint = Paint()
        yellowPaint = Paint()
        greenPaint = Paint()
        cyanPaint = Paint()
        bluePaint = Paint()
        redValueTextPaint = Paint()
        yellowValueTextPaint = Paint()
        greenValueTextPaint = Paint()
        lightBlueValueTextPaint = Paint()
        rect = RectF()
        intervalOneTextRect = Rect()
        intervalTwoTextRect = Rect()
        intervalThreeTextRect = Rect()
        intervalFourTextRect = Rect()
        valuePath = Path()
        valuePath.fillType = Path.FillType.EVEN_ODD
        dividerPath = Path()
        dividerPath.fillType = Path.FillType.EVEN_ODD

        setupPaint(pointerPaint, pointerColorId)
        pointerPaint.style = Paint.Style.FILL_AND_STROKE
        pointerPaint.strokeWidth = DisplayUtils.convertDpToPixel(1f)

        setupPaint(dividerPaint, dividerColorId)
        dividerPaint.style = Paint.Style.FILL_AND_STROKE
        dividerPaint.strokeWidth = DisplayUtils.convertDpToPixel(1f)

        setupPaint(redPaint,redColorId)
        setupPaint(yellowPaint,yellowColorId)
        setupPaint(greenPaint,greenColorId)
        setupPaint(cyanPaint,cyanColorId)
        setupPaint(bluePaint, blueColorId)

        // All four labels use the divider color; the four text paints differ only by name.
        setupTextPaint(redValueTextPaint, dividerColorId)
        setupTextPaint(yellowValueTextPaint, dividerColorId)
        setupTextPaint(greenValueTextPaint, dividerColorId)
        setupTextPaint(lightBlueValueTextPaint, dividerColorId)
    }

    /**
     * Requires a subscription and at least one threshold; a missing threshold falls back to the
     * one below it, collapsing its band to zero width. Example: crop stress 0.3, safety null,
     * refill 0.7 gives safety 0.3, so the yellow band is empty.
     */
    fun setup(field : FieldPreview?, isExpanded : Boolean){
        this.fieldPreview = field
        this.isExpanded = isExpanded
        if(fieldPreview != null && fieldPreview!!.hasSubscription
                && (fieldPreview!!.cropStressPercent != null
                        || fieldPreview!!.safetyPercent != null
                        || fieldPreview!!.refillPercent != null)){

            // Example: availableWaterPercent 0.6 becomes 0.5, placing the pointer at half the
            // width, the same spot as a 60% threshold.
            pointerValue = fieldPreview!!.availableWaterPercent?.div(maxValue) ?: -1f
            cropStressValue = fieldPreview!!.cropStressPercent ?: 0f
            safetyValue = fieldPreview!!.safetyPercent ?: cropStressValue
            refillValue = fieldPreview!!.refillPercent ?: safetyValue
        }else{
            // The defaults leave pointerValue unchanged; onDraw then skips the pointer and dims
            // the view.
            cropStressValue = 0.25f
            safetyValue = 0.5f
            refillValue = 0.75f
        }

        // requestLayout is needed as well as invalidate because onMeasure derives the height from
        // isExpanded.
        invalidate()
        requestLayout()
    }

    /**
     * Same rules as the FieldPreview overload, applied to a Field.
     */
    fun setup(field : Field?, isExpanded : Boolean){
        this.field = field
        this.isExpanded = isExpanded
        if(field != null && field!!.hasSubscription
                && (field!!.cropStressPercent != null
                        || field!!.safetyPercent != null
                        || field!!.refillPercent != null)){

            pointerValue = field!!.availableWaterPercent?.div(maxValue) ?: -1f
            cropStressValue = field!!.cropStressPercent ?: 0f
            safetyValue = field!!.safetyPercent ?: cropStressValue
            refillValue = field!!.refillPercent ?: safetyValue
        }else{
            cropStressValue = 0.25f
            safetyValue = 0.5f
            refillValue = 0.75f
        }

        invalidate()
        requestLayout()
    }

    /**
     * Shared base for every paint; colorId takes a resolved color int.
     */
    private fun setupPaint(paint: Paint, colorId: Int){
        paint.isDither = true
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.BUTT
        paint.strokeJoin = Paint.Join.BEVEL
        paint.isAntiAlias = true
        paint.color = colorId
    }

    /**
     * Centered alignment lets drawIntervalText pass each label rect's center x as the draw
     * position.
     */
    private fun setupTextPaint(paint: Paint, colorId: Int){
        setupPaint(paint, colorId)
        paint.textSize = DisplayUtils.convertDpToPixel(12f)
        paint.textAlign = Paint.Align.CENTER
        paint.isFakeBoldText = true
    }

    /**
     * Each band edge sits at value / maxValue * viewWidth, so with a 300px width the 100% edge is
     * at 250px and blue fills 250 to 300.
     */
    override fun onDraw(canvas: Canvas){
        super.onDraw(canvas)
        if(isExpanded){
            // Expanded bands stop 24dp above the bottom to leave the strip for ticks and labels;
            // at 64dp height they are 40dp tall.
            rect.set(0f, 0f, cropStressValue / maxValue * viewWidth, viewHeight - DisplayUtils.convertDpToPixel(24f))
            canvas.drawRect(rect, redPaint)
            rect.set(cropStressValue / maxValue * viewWidth, 0f, safetyValue / maxValue * viewWidth, viewHeight - DisplayUtils.convertDpToPixel(24f))
            canvas.drawRect(rect, yellowPaint)
            rect.set(safetyValue / maxValue * viewWidth, 0f, refillValue / maxValue * viewWidth, viewHeight - DisplayUtils.convertDpToPixel(24f))
            canvas.drawRect(rect, greenPaint)
            rect.set(refillValue / maxValue * viewWidth, 0f, 1 / maxValue * viewWidth, viewHeight - DisplayUtils.convertDpToPixel(24f))
            canvas.drawRect(rect, cyanPaint)
            rect.set(1 / maxValue * viewWidth, 0f, viewWidth.toFloat(), viewHeight - DisplayUtils.convertDpToPixel(24f))
            canvas.drawRect(rect, bluePaint)

            // In the expanded layout the pointer is drawn if either stored source qualifies.
            if((field != null && field!!.hasSubscription
                && (field!!.cropStressPercent != null
                        || field!!.safetyPercent != null
                        || field!!.refillPercent != null))
                || (fieldPreview != null && fieldPreview!!.hasSubscription
                && (fieldPreview!!.cropStressPercent != null
                        || fieldPreview!!.safetyPercent != null
                        || fieldPreview!!.refillPercent != null))) {
                valuePath.reset()
                // Traces a downward triangle with its tip at 24% of the height and half-width 16%
                // of the height, then a line from the tip to the bottom edge; at 64dp these are
                // about 15.4dp and 10.2dp. The fill covers the triangle and the 1dp stroke shows
                // the line.
                valuePath.moveTo(pointerValue * viewWidth, viewHeight * .24f)
                valuePath.lineTo(pointerValue * viewWidth - viewHeight * .16f, 0f)
                valuePath.lineTo(pointerValue * viewWidth + viewHeight * .16f, 0f)
                valuePath.lineTo(pointerValue * viewWidth, viewHeight * .24f)
                valuePath.lineTo(pointerValue * viewWidth, viewHeight.toFloat())
                valuePath.close()
                canvas.drawPath(valuePath, pointerPaint)
            }

            // Ticks at the three thresholds and at 100%, converted to width fractions.
            drawIntervalLine(canvas, dividerPath, cropStressValue / maxValue)
            drawIntervalLine(canvas, dividerPath, safetyValue / maxValue)
            drawIntervalLine(canvas, dividerPath, refillValue / maxValue)
            drawIntervalLine(canvas, dividerPath, 1 / maxValue)

            // Labels show the unscaled threshold values; the 100% mark is passed as 1f.
            drawIntervalText(canvas, cropStressValue, safetyValue, refillValue, 1f)
        }else{
            // Collapsed bands fill the full 8dp height.
            rect.set(0f, 0f, cropStressValue / maxValue * viewWidth, viewHeight.toFloat())
            canvas.drawRect(rect, redPaint)
            rect.set(cropStressValue / maxValue * viewWidth, 0f, safetyValue / maxValue * viewWidth, viewHeight.toFloat())
            canvas.drawRect(rect, yellowPaint)
            rect.set(safetyValue / maxValue * viewWidth, 0f, refillValue / maxValue * viewWidth, viewHeight.toFloat())
            canvas.drawRect(rect, greenPaint)
            rect.set(refillValue / maxValue * viewWidth, 0f, 1 / maxValue * viewWidth, viewHeight.toFloat())
            canvas.drawRect(rect, cyanPaint)
            rect.set(1 / maxValue * viewWidth, 0f, viewWidth.toFloat(), viewHeight.toFloat())
            canvas.drawRect(rect, bluePaint)

            // Checks field first; the fieldPreview branch draws the identical shape.
            if(field != null && field!!.hasSubscription
                    && (field!!.cropStressPercent != null
                            || field!!.safetyPercent != null
                            || field!!.refillPercent != null)) {
                valuePath.reset()
                // Triangle with its apex on the bottom edge and a base along the top whose
                // half-width is the height divided by 1.5, about 5.3dp at 8dp height; the two
                // trailing lineTo calls add zero-length segments.
                valuePath.moveTo(pointerValue * viewWidth, viewHeight.toFloat())
                valuePath.lineTo(pointerValue * viewWidth - viewHeight / 1.5f, 0f)
                valuePath.lineTo(pointerValue * viewWidth + viewHeight / 1.5f, 0f)
                valuePath.lineTo(pointerValue * viewWidth, viewHeight.toFloat())
                valuePath.lineTo(pointerValue * viewWidth, viewHeight.toFloat())
                valuePath.close()
                canvas.drawPath(valuePath, pointerPaint)
            }else if(fieldPreview != null && fieldPreview!!.hasSubscription
                    && (fieldPreview!!.cropStressPercent != null
                            || fieldPreview!!.safetyPercent != null
                            || fieldPreview!!.refillPercent != null)) {
                valuePath.reset()
                valuePath.moveTo(pointerValue * viewWidth, viewHeight.toFloat())
                valuePath.lineTo(pointerValue * viewWidth - viewHeight / 1.5f, 0f)
                valuePath.lineTo(pointerValue * viewWidth + viewHeight / 1.5f, 0f)
                valuePath.lineTo(pointerValue * viewWidth, viewHeight.toFloat())
                valuePath.lineTo(pointerValue * viewWidth, viewHeight.toFloat())
                valuePath.close()
                canvas.drawPath(valuePath, pointerPaint)
            }
        }
        // Sets the view's alpha on every draw: full opacity for a qualifying source, 0.3
        // otherwise, which dims the default 25/50/75 layout.
        if(field != null && field!!.hasSubscription && (field!!.cropStressPercent != null
                        || field!!.safetyPercent != null
                        || field!!.refillPercent != null)){
            alpha = 1f
        }else if(fieldPreview != null && fieldPreview!!.hasSubscription && (fieldPreview!!.cropStressPercent != null
                        || fieldPreview!!.safetyPercent != null
                        || fieldPreview!!.refillPercent != null)){
            alpha = 1f
        } else {
            alpha = .3f
        }
    }

    /**
     * position is a fraction of the width; the tick runs from 24dp to 16dp above the bottom, 8dp
     * long, between the bands and the labels. It uses canvas.width rather than viewWidth.
     */
    private fun drawIntervalLine(canvas: Canvas, path: Path, position: Float){
        path.reset()
        path.moveTo(canvas.width * position, viewHeight - DisplayUtils.convertDpToPixel(24f))
        path.lineTo(position * canvas.width, viewHeight - DisplayUtils.convertDpToPixel(16f))
        path.close()
        canvas.drawPath(path, dividerPaint)
    }

    /**
     * Measures each label, centers it on its value, separates neighbors with two passes, then
     * draws all four on a baseline at the bottom edge.
     */
    private fun drawIntervalText(canvas: Canvas, redValue: Float, yellowValue: Float, greenValue: Float, lightBlueValue: Float) {
        // "%.0f%%" rounds to a whole percent: 0.25 gives "25%", and 1f gives "100%".
        lightBlueValueString = String.format("%.0f%%", lightBlueValue * 100)
        lightBlueValueTextPaint.getTextBounds(
                lightBlueValueString,
                0,
                lightBlueValueString.length,
                intervalFourTextRect
        )
        greenValueString = String.format("%.0f%%", greenValue * 100)
        greenValueTextPaint.getTextBounds(
                greenValueString,
                0,
                greenValueString.length,
                intervalThreeTextRect
        )
        yellowValueString = String.format("%.0f%%", yellowValue * 100)
        yellowValueTextPaint.getTextBounds(
                yellowValueString,
                0,
                yellowValueString.length,
                intervalTwoTextRect
        )
        redValueString = String.format("%.0f%%", redValue * 100)
        redValueTextPaint.getTextBounds(
                redValueString,
                0,
                redValueString.length,
                intervalOneTextRect
        )

        setTextRect(
                intervalFourTextRect,
                lightBlueValue
        )
        setTextRect(
                intervalThreeTextRect,
                greenValue
        )
        setTextRect(
                intervalTwoTextRect,
                yellowValue
        )
        setTextRect(
                intervalOneTextRect,
                redValue
        )

        // Push labels apart so they neither overlap nor leave the view.
        adjustTextFromRight(intervalFourTextRect, viewWidth)
        // Right-to-left pass: each label must end 4dp left of its right neighbor's left edge; the
        // rightmost was held inside viewWidth just before.
        adjustTextFromRight(intervalThreeTextRect, intervalFourTextRect.left)
        adjustTextFromRight(intervalTwoTextRect, intervalThreeTextRect.left)
        adjustTextFromRight(intervalOneTextRect, intervalTwoTextRect.left)
        // Left-to-right pass runs second, so where both passes move a label its final place comes
        // from this one; each label ends 4dp right of its left neighbor, and the first one ends
        // past 0.
        adjustTextFromLeft(intervalOneTextRect, 0)
        adjustTextFromLeft(intervalTwoTextRect, intervalOneTextRect.right)
        adjustTextFromLeft(intervalThreeTextRect, intervalTwoTextRect.right)
        adjustTextFromLeft(intervalFourTextRect, intervalThreeTextRect.right)

        // Label rects span the full height, so only their center x is used here; the baseline is
        // the bottom edge.
        canvas.drawText(
                redValueString,
                intervalOneTextRect.exactCenterX(),
                viewHeight.toFloat(),
                redValueTextPaint
        )
        canvas.drawText(
                yellowValueString,
                intervalTwoTextRect.exactCenterX(),
                viewHeight.toFloat(),
                yellowValueTextPaint
        )
        canvas.drawText(
                greenValueString,
                intervalThreeTextRect.exactCenterX(),
                viewHeight.toFloat(),
                greenValueTextPaint
        )
        canvas.drawText(
                lightBlueValueString,
                intervalFourTextRect.exactCenterX(),
                viewHeight.toFloat(),
                lightBlueValueTextPaint
        )
    }

    /**
     * Keeps the measured width of rect, centers it on the value's x position and stretches it to
     * the full view height. Example: width 300, value 0.6 and a 20px-wide text give left 140 and
     * right 160.
     */
    fun setTextRect(rect: Rect, flagValue: Float){
        rect.set((flagValue / maxValue * viewWidth - rect.width() / 2f).toInt(),
                0,
                (flagValue / maxValue * viewWidth + rect.width() / 2f).toInt(),
                viewHeight
        )
    }

    /**
     * When the rect crosses rightBound it moves left by the overlap plus 4dp, so its right edge
     * ends 4dp inside the bound and its width is kept. Example: right 110, bound 100, with 4dp as
     * 8px, gives a shift of 18 and a right edge of 92.
     */
    fun adjustTextFromRight( rect: Rect, rightBound: Int){
        if(rect.right > rightBound){
            rect.set( rect.left - (rect.right - rightBound + DisplayUtils.convertDpToPixel(4f).toInt()),
                    rect.top,
                    rect.right - (rect.right - rightBound + DisplayUtils.convertDpToPixel(4f).toInt()),
                    rect.bottom)
        }
    }

    /**
     * Mirror of adjustTextFromRight: when left is below leftBound the rect moves right so its left
     * edge lands 4dp past the bound; otherwise nothing changes. Example: left -5, bound 0, with
     * 4dp as 8px, shifts it by 13 to left 8.
     */
    fun adjustTextFromLeft( rect: Rect, leftBound: Int){
        if(rect.left < leftBound){
            rect.set( rect.left + (-rect.left + leftBound + DisplayUtils.convertDpToPixel(4f).toInt()),
                    rect.top,
                    rect.right + (-rect.left + leftBound + DisplayUtils.convertDpToPixel(4f).toInt()),
                    rect.bottom)
        }
    }

    /**
     * Width comes from the parent's measure spec; the height spec is ignored and replaced by 64dp
     * when expanded or 8dp when collapsed, which the draw layouts rely on.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight

        viewHeight = when(isExpanded){
            true -> DisplayUtils.convertDpToPixel(64f).toInt()
            false -> DisplayUtils.convertDpToPixel(8f).toInt()
        }

        setMeasuredDimension(viewWidth, viewHeight)
    }

    /**
     * Reads only swg_expanded, defaulting to false; recycle sits in finally so the TypedArray is
     * returned even if reading throws.
     */
    private fun getAttrs(attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SoilWaterGaugeView,
                0,
                0
        )
        try {
            isExpanded = typedArray.getBoolean(
                    R.styleable.SoilWaterGaugeView_swg_expanded,
                    false
            )
        } finally {
            typedArray.recycle()
        }
    }
}
