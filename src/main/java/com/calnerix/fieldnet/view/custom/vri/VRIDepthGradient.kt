/*
 * Shows five scale labels, at 0, 25, 50, 75 and 100 percent of a range, beside a gradient. setup
 * picks one of three label sets. It uses fixed percent labels, or depth values scaled from
 * maxDepth with the given precision and unit. When no positive max depth is known, it sets only
 * two wording labels.
 */
package com.calnerix.fieldnet.view.custom.vri

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.utils.DecimalFormatUtil

import kotlin.jvm.JvmOverloads

import kotlinx.android.synthetic.main.view_vri_depth_gradient.view.*

class VRIDepthGradient @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private var showPercent: Boolean = false

    init {
        // Only code-built instances, which have no attributes, get full-width, content-height
        // params.
        if(attrs == null)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.view_vri_depth_gradient, this)
    }

    fun setup(showPercent: Boolean, maxDepth: Double?, precision: Int, uom: String) {
        this.showPercent = showPercent
        if(showPercent) {
            tv_label_zero.text = "0%"
            tv_label_quarter.text = "25%"
            tv_label_half.text = "50%"
            tv_label_three_quarters.text = "75%"
            tv_label_max.text = "100%"
        } else if(maxDepth != null && maxDepth > 0) {
            tv_label_zero.text = String.format("%s %s",
                    DecimalFormatUtil.getFormatForPrecision(precision).format(0.0), uom)
            tv_label_quarter.text = String.format("%s %s",
                    DecimalFormatUtil.getFormatForPrecision(precision).format(maxDepth * 0.25), uom)
            tv_label_half.text = String.format("%s %s",
                    DecimalFormatUtil.getFormatForPrecision(precision).format(maxDepth * 0.5), uom)
            tv_label_three_quarters.text = String.format("%s %s",
                    DecimalFormatUtil.getFormatForPrecision(precision).format(maxDepth * 0.75), uom)
            tv_label_max.text = String.format("%s %s",
                    DecimalFormatUtil.getFormatForPrecision(precision).format(maxDepth), uom)
        } else {
            // A null or non-positive maxDepth leaves the zero, half and max labels with whatever
            // text the layout gives them.
            tv_label_quarter.text = context.getString(R.string.less_water)
            tv_label_three_quarters.text = context.getString(R.string.more_water)
        }
    }
}
