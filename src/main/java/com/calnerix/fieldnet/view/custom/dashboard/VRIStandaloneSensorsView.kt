/*
 * Renders a dashboard card with three readings from a VRIDashboard: system speed as a percentage,
 * estimated flow in the current measurement system's units, and connected over total nodes. The
 * layout is inflated once at construction, and setup fills the text views on each call. Any
 * missing value is shown as "--". Editable dashboard data is ignored by this card.
 */
package com.calnerix.fieldnet.view.custom.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.vri.VRIDashboard
import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter

class VRIStandaloneSensorsView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), IVRIDashboardView {

    init {
        if (attrs == null) {
            // Only views built in code, with no XML attributes, get full-width, wrap-content
            // params, because XML inflation supplies its own layout params.
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        FrameLayout.inflate(context, R.layout.view_vri_standalone_sensors, this)
    }

    override fun setup(dashboard: VRIDashboard, presenter: IrrigationPresenter) {

        // Because setup forces the card visible, a caller that wants it hidden must change
        // visibility after calling setup.
        visibility = View.VISIBLE

        // The speed is read as a fraction and scaled by 100 before formatting with zero decimals,
        // so 0.45 shows as "45%"; "%%" is a literal percent sign.
        findViewById<TextView>(R.id.tv_speed_value).text = dashboard.systemSpeed?.let {
            String.format("%s%%", DecimalFormatUtil.getFormatForPrecision(0).format(it.toDouble() * 100))
        } ?: "--"

        // The estimated flow arrives in cubic meters per second and is rounded to a whole number
        // by "%.0f". When it is null, both the value and the unit show "--".
        val (flow, flowUom) = if(dashboard.estimatedFlow != null) {
            // measurement system 1 shows flow in gallons per minute, any other in liters per second
            if (UomConverterUtil.measurementSysId == 1) {
                val flowGpm = UomConverterUtil.Convert(UomConverterUtil.Uoms.CubicMeterPerSecond, UomConverterUtil.Uoms.GallonPerMinute, dashboard.estimatedFlow)
                String.format("%.0f", flowGpm) to "gpm"
            } else {
                val flowLs = UomConverterUtil.Convert(UomConverterUtil.Uoms.CubicMeterPerSecond, UomConverterUtil.Uoms.LiterPerSecond, dashboard.estimatedFlow)
                String.format("%.0f", flowLs) to "L/s"
            }
        } else {
            "--" to "--"
        }

        findViewById<TextView>(R.id.tv_calc_flow_value).text = flow
        findViewById<TextView>(R.id.tv_calc_flow_uom).text = flowUom

        // Both counts are required, so 3 connected of 5 total shows "3/5", while a single null
        // count shows "--".
        findViewById<TextView>(R.id.tv_connected_nodes_value).text = if(dashboard.connectedNodes != null && dashboard.totalNodes != null) {
            String.format("%s/%s", dashboard.connectedNodes, dashboard.totalNodes)
        } else {
            "--"
        }
    }

    override fun setupEditableData(baseDashboard: VRIDashboard, editableDashboard: VRIDashboard) {
    }

}
