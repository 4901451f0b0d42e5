/*
 * Shows a card of sensor readings for a VRI controller on an irrigation dashboard, with a toggle
 * that expands extra sensors. The constructor inflates the layout into this frame. setup then
 * decides whether the card is visible and fills each value/unit TextView pair from the Dashboard.
 * Pressure, flow, estimated flow and temperature are converted through UomConverterUtil according
 * to the global measurement system, and a missing reading shows "--" for both value and unit. A
 * click listener rotates the toggle arrow and shows or hides the extra-sensor group, using a local
 * flag to ignore clicks while the arrow is still turning.
 */
package com.calnerix.fieldnet.view.custom.dashboard

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter

class VRIAttachedSensorsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), IDashboardView {

    init {
        // When built from code there are no XML attributes, so full-width, wrap-content params are
        // set here; XML inflation supplies its own params instead.
        if (attrs == null) {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }

        inflate(context, R.layout.view_vri_attached_sensors, this)

    }

    override fun setup(dashboard: Dashboard, presenter: IrrigationPresenter) {
        // The card shows only when a VRI controller dashboard exists and the equipment is neither
        // a hose reel nor a CircleScout. Otherwise it is GONE and returns early, which is what
        // lets later lines read vriControllerDashboard directly.
        if (dashboard.vriControllerDashboard != null && !dashboard.isHoseReel() && !dashboard.isCircleScout()) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
            return
        }

        var pressureValue: String
        var pressureUom: String
        // Measurement system 1 is imperial; anything else, including unset, is metric
        if (dashboard.pressure != null) {
            if (UomConverterUtil.measurementSysId == 1) {
                // Pressure arrives in pascals. Imperial rounds to whole psi, while metric keeps
                // two decimals of bar, e.g. 200000 Pa shows "29" psi or "2.00" bar. String.format
                // without a locale uses the device default, so the decimal separator can vary.
                pressureValue = String.format("%.0f", UomConverterUtil.Convert(UomConverterUtil.Uoms.Pascal, UomConverterUtil.Uoms.Psi, dashboard.pressure))
                pressureUom = "psi"
            } else {
                pressureValue = String.format("%.2f", UomConverterUtil.Convert(UomConverterUtil.Uoms.Pascal, UomConverterUtil.Uoms.Bar, dashboard.pressure))
                pressureUom = "bar"
            }
        } else {
            pressureValue = "--"
            pressureUom = "--"
        }

        val hasPressureSwitch = dashboard.capabilities.hasPressureSwitch

        findViewById<TextView>(R.id.tv_pressure_value).text = pressureValue.toString()
        findViewById<TextView>(R.id.tv_pressure_uom).text = pressureUom

        var voltageValue: String
        var voltageUom: String
        if (dashboard.voltage != null) {
            // Voltage is shown without conversion, rounded to whole volts.
            voltageValue = String.format("%.0f", dashboard.voltage)
            voltageUom = "V"
        } else {
            voltageValue ="--"
            voltageUom ="--"
        }
        findViewById<TextView>(R.id.tv_voltage_value).text = voltageValue
        findViewById<TextView>(R.id.tv_voltage_uom).text = voltageUom

        var flowMeterValue: String
        var flowMeterUom: String
        if (dashboard.flow != null) {
            if (UomConverterUtil.measurementSysId == 1) {
                // Meter flow arrives in liters per minute. Metric shows whole liters per second,
                // e.g. 1200 L/min gives "20" L/s, so any flow under 0.5 L/s displays "0".
                flowMeterValue = String.format("%.0f", UomConverterUtil.Convert(UomConverterUtil.Uoms.LiterPerMinute, UomConverterUtil.Uoms.GallonPerMinute, dashboard.flow))
                flowMeterUom = "gpm"
            } else {
                flowMeterValue = String.format("%.0f", UomConverterUtil.Convert(UomConverterUtil.Uoms.LiterPerMinute, UomConverterUtil.Uoms.LiterPerSecond, dashboard.flow))
                flowMeterUom = "L/s"
            }
        } else {
            flowMeterValue ="--"
            flowMeterUom ="--"
        }
        findViewById<TextView>(R.id.tv_flow_meter_value).text = flowMeterValue
        findViewById<TextView>(R.id.tv_flow_meter_uom).text = flowMeterUom

        var calcFlowValue: String
        var calcFlowUom: String
        if (dashboard.vriControllerDashboard.estimatedFlow != null) {
            if (UomConverterUtil.measurementSysId == 1) {
                // Estimated flow comes from the VRI controller in cubic meters per second, a
                // different source unit from the meter flow, e.g. 0.02 m³/s gives "20" L/s.
                calcFlowValue = String.format("%.0f", UomConverterUtil.Convert(UomConverterUtil.Uoms.CubicMeterPerSecond, UomConverterUtil.Uoms.GallonPerMinute, dashboard.vriControllerDashboard.estimatedFlow))
                calcFlowUom ="gpm"
            } else {
                calcFlowValue = String.format("%.0f", UomConverterUtil.Convert(UomConverterUtil.Uoms.CubicMeterPerSecond, UomConverterUtil.Uoms.LiterPerSecond, dashboard.vriControllerDashboard.estimatedFlow))
                calcFlowUom = "L/s"
            }
        } else {
            calcFlowValue ="--"
            calcFlowUom ="--"
        }
        findViewById<TextView>(R.id.tv_calc_flow_value).text = calcFlowValue
        findViewById<TextView>(R.id.tv_calc_flow_uom).text = calcFlowUom

        var tempValue: String
        var tempUom: String
        if (dashboard.temperature != null) {
            if (UomConverterUtil.measurementSysId == 1) {
                // Temperature arrives in kelvin, e.g. 293.15 K shows "68" °F or "20.0" °C.
                tempValue = String.format("%.0f", UomConverterUtil.Convert(UomConverterUtil.Uoms.Kelvin, UomConverterUtil.Uoms.Fahrenheit, dashboard.temperature))
                tempUom ="°F"
            } else {
                tempValue = String.format("%.1f", UomConverterUtil.Convert(UomConverterUtil.Uoms.Kelvin, UomConverterUtil.Uoms.Celsius, dashboard.temperature))
                tempUom ="°C"
            }
        } else {
            tempValue ="--"
            tempUom ="--"
        }
        findViewById<TextView>(R.id.tv_temp_value).text = tempValue
        findViewById<TextView>(R.id.tv_temp_uom).text = tempUom

        if (dashboard.vriControllerDashboard.connectedNodes != null && dashboard.vriControllerDashboard.totalNodes != null) {
            // Shown as "connected/total", e.g. "5/8"; if either count is null, only "--" appears.
            findViewById<TextView>(R.id.tv_connected_nodes_value).text = String.format("%s/%s", dashboard.vriControllerDashboard.connectedNodes, dashboard.vriControllerDashboard.totalNodes)
        } else {
            findViewById<TextView>(R.id.tv_connected_nodes_value).text = "--"
        }

        // The listener captures this flag, and each setup call makes a fresh flag and replaces the
        // listener.
        var isAnimating = false
        findViewById<FrameLayout>(R.id.menu_toggle).setOnClickListener {
            if (!isAnimating) {
                // The toggle's selected state drives both the rotation direction and whether the
                // extra group is visible.
                findViewById<FrameLayout>(R.id.menu_toggle).isSelected = !findViewById<FrameLayout>(R.id.menu_toggle).isSelected
                isAnimating = true
                // withEndAction clears the flag once the rotation ends. Clicks before then are
                // dropped, so the arrow angle stays in step with the selected state.
                findViewById<ImageView>(R.id.iv_menu_toggle).animate().withEndAction {
                    isAnimating = false
                }.rotationBy(if (findViewById<FrameLayout>(R.id.menu_toggle).isSelected) 180f else -180f).start()

                // Enabling CHANGING transitions animates the container's resize as the group
                // appears or disappears.
                findViewById<ConstraintLayout>(R.id.vri_attached_sensors_container).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                findViewById<Group>(R.id.group_extra_sensors).visibility = if (findViewById<FrameLayout>(R.id.menu_toggle).isSelected) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Left empty: this card has no editable data.
     */
    override fun setupEditableData(baseDashboard: Dashboard, editableDashboard: Dashboard) {

    }

    @Suppress("unused")
    private fun transition() {
    }
}
