/*
 * Draws a horizontal lateral graphic made of three parts: an outline band stroked in a status
 * color, a straight center line, and a triangular flag. The flag appears only when the graphic's
 * direction is neither stopped nor running, and it points up for forward and down for any other
 * direction. Sizes are given in dp, halved by the small attribute, and converted to pixels once in
 * init. setGraphic stores the data, picks the colors and clears the cached outline. onSizeChanged
 * builds the drawing rect, and onDraw lazily rebuilds the outline from it and draws nothing until
 * setGraphic has been called.
 */
package com.calnerix.fieldnet.view.custom.irrigation

import android.content.Context
import android.graphics.Canvas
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

class VRILateralView : View {

    constructor(context: Context): super(context) {
        init()
    }

    /**
     * getAttrs has to run before init because setupSize reads isSmall; the one-argument
     * constructor never reads attributes and so always uses the full sizes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        getAttrs(attrs)
        init()
    }

    private var path: Path? = null
    private var graphic: VRIGraphic? = null
    private var rect: RectF? = null
    private var outlineRect: RectF? = null
    private var isSmall: Boolean = false

    // Colors
    private var paintOuter: Paint? = null
    private var paintInnerLine: Paint? = null
    private var paintFlag: Paint? = null
    private var equipmentColors: EquipmentColors? = null
    private var staticColor: Int = 0

    // Sizes
    private var strokeWidth = 8f
    private var innerStrokeWidth = 4f
    private var flagLength = 8f
    /**
     * Set to half the outer stroke width so a stroke centered on the rect's edge stays inside the
     * view.
     */
    private var boundingPadding: Float = 0.toFloat()

    private fun init() {
        path = Path()
        setupSize()
        calculateBoundingPadding()
        setupPaints()
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun setGraphic(graphic: VRIGraphic) {
        this.graphic = graphic
        outlineRect = null
        setupColors()
        invalidate()
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (graphic == null) {
            return
        }

        // The outline is cached and only rebuilt after setGraphic or onSizeChanged has cleared it.
        if (this.outlineRect == null) {
            this.calculateBorders()
        }

        paintOuter!!.color = equipmentColors!!.colorOuter
        canvas.drawRect(outlineRect!!, paintOuter!!)

        if (graphic!!.direction != null) {
            if (!"stopped".equals(graphic!!.direction, ignoreCase = true)
                    && !"running".equals(graphic!!.direction, ignoreCase = true)) {
                val forward = "forward".equals(graphic!!.direction, ignoreCase = true)
                // With flagLength 16px, forward places the apex 32px above the center line and
                // other directions place it 32px below; the base spans centerX±16 on the line.
                val mult = if (forward) -1 else 1
                path!!.reset()
                path!!.moveTo(rect!!.centerX() - flagLength, rect!!.centerY())
                path!!.lineTo(rect!!.centerX(), rect!!.centerY() + flagLength * 2 * mult)
                path!!.lineTo(rect!!.centerX() + flagLength, rect!!.centerY())
                path!!.close()
                paintFlag!!.color = staticColor
                canvas.drawPath(path!!, paintFlag!!)
            }
        }

        path!!.reset()
        // Runs past each end of the rect by innerStrokeWidth so the line reaches into the
        // outline's stroke.
        path!!.moveTo(rect!!.left - innerStrokeWidth, rect!!.centerY())
        path!!.lineTo(rect!!.right + innerStrokeWidth, rect!!.centerY())
        path!!.close()
        paintInnerLine!!.color = staticColor
        canvas.drawPath(path!!, paintInnerLine!!)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The height comes from strokeWidth*6, not h: with a 16px stroke and no padding, the rect
        // spans y 8 to 88 with centerY 48, and x from 8 to w-8.
        rect = RectF(boundingPadding + paddingLeft, boundingPadding + paddingTop, w - boundingPadding - paddingRight, strokeWidth * 6 - boundingPadding - paddingBottom)
        outlineRect = null
    }

    private fun calculateBorders() {
        // The band is 2*innerStrokeWidth tall and centered on rect; with an 8px inner stroke and
        // centerY 48, it spans 40 to 56.
        outlineRect = RectF(
                rect!!.left,
                rect!!.centerY() - innerStrokeWidth,
                rect!!.right,
                rect!!.centerY() + innerStrokeWidth)
    }

    private fun calculateBoundingPadding() {
        boundingPadding = this.strokeWidth / 2
    }

    private fun setupColors() {
        equipmentColors = EquipmentUtils.getPivotGraphicColors(graphic!!.colorStatus, false)
        staticColor = ContextCompat.getColor(context, R.color.graphic_static_color)
    }

    private fun setupPaints() {
        paintOuter = Paint()
        paintOuter!!.style = Paint.Style.STROKE
        paintOuter!!.isAntiAlias = true
        paintOuter!!.strokeWidth = strokeWidth

        paintInnerLine = Paint()
        paintInnerLine!!.style = Paint.Style.STROKE
        paintInnerLine!!.strokeCap = Paint.Cap.BUTT
        paintInnerLine!!.strokeJoin = Paint.Join.BEVEL
        paintInnerLine!!.isAntiAlias = true
        paintInnerLine!!.strokeWidth = innerStrokeWidth

        paintFlag = Paint()
        paintFlag!!.style = Paint.Style.FILL_AND_STROKE
        paintFlag!!.strokeCap = Paint.Cap.BUTT
        paintFlag!!.strokeJoin = Paint.Join.BEVEL
        paintFlag!!.isAntiAlias = true
    }

    private fun setupSize() {
        // Small mode uses 4/2/4 dp instead of 8/4/8 dp before the pixel conversion below.
        if (isSmall) {
            strokeWidth = 4f
            innerStrokeWidth = 2f
            flagLength = 4f
        }

        strokeWidth = DisplayUtils.convertDpToPixel(strokeWidth)
        innerStrokeWidth = DisplayUtils.convertDpToPixel(innerStrokeWidth)
        flagLength = DisplayUtils.convertDpToPixel(flagLength)
    }

    private fun getAttrs(attrs: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.LateralView, 0, 0)
        try {
            // Reads the first LateralView attribute and defaults to full size when it is absent.
            isSmall = array.getBoolean(0, false)
        } finally {
            // Recycling in finally returns the array even if reading the attribute throws.
            array.recycle()
        }
    }

}
