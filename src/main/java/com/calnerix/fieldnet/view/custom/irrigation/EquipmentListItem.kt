/*
 * Renders one row of an equipment list: setup chooses a branch from which dashboard the Equipment
 * carries (VRI controller, irrigation, pump or M2 series), shows the matching graphic view, hides
 * the others, and fills four shared sensor slots through the bind helpers. Each slot is a
 * container, value and label triple reused by every branch, so a branch must set the visibility of
 * each slot and graphic it depends on. The subscription check runs after a branch and can hide
 * every slot again. Units come from UomConverterUtil.measurementSysId at bind time, and a click is
 * forwarded to the ClickListener passed to setup.
 */
package com.calnerix.fieldnet.view.custom.irrigation

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.UnitOfMeasure
import com.calnerix.fieldnet.data.model.equipment.DashboardPreview
import com.calnerix.fieldnet.data.model.equipment.Equipment
import com.calnerix.fieldnet.data.model.m2series.M2SeriesDashboard
import com.calnerix.fieldnet.utils.DateFormatUtil
import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.utils.UomPrecisionUtil

import kotlinx.android.synthetic.main.view_equipment_item.view.*

class EquipmentListItem : FrameLayout {
    // Callback supplied by the caller of setup as presenter; it is handed, with the equipment and
    // its list position, to the click handler installed at the end of setup.
    interface ClickListener {
        fun onItemClick(equipment: Equipment, position: Int, name: String)
    }

    // Programmatic constructor: gives the row full parent width and content height, since no XML
    // attributes supply layout params on this path; the XML constructor leaves that to the
    // inflating parent.
    constructor(context: Context) : super(context) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        init()
    }

    // Inflation constructor: layout params come from the XML, so only the child layout is
    // inflated.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    // Inflates view_equipment_item with this FrameLayout as root, so the synthetic properties such
    // as tv_name and pivot_view resolve to its children; it must run before setup touches any of
    // them.
    private fun init() {
        val view = inflate(context, R.layout.view_equipment_item, this)
        ButterKnife.bind(view, this)
    }

    // Binds one equipment to the row: colors and connection icon first, then the name, then
    // exactly one dashboard branch, then the click handler. Calling it again on the same row is
    // expected to overwrite every view that the earlier branch changed.
    fun setup(presenter: ClickListener, equipment: Equipment, position: Int) {
        setColors(equipment)

        tv_name.text = equipment.name

        // Branch order sets precedence: a VRI controller dashboard wins even when irrigation, pump
        // or M2 dashboards are also present; for example, equipment with both irrigation and pump
        // dashboards is drawn only as irrigation.
        when {
            // With an irrigation dashboard too, the VRI graphic is combined with irrigation sensor
            // readings; without one, only controller fields are shown. Neither VRI path calls
            // checkSubscriptionStatus or touches tv_expired.
            equipment.vriControllerDashboard != null -> {
                if (equipment.irrigationDashboard != null) {
                    setupEquipmentWithVRI(equipment)
                } else {
                    setupStandaloneVRI(equipment)
                }
            }
            equipment.irrigationDashboard != null -> {
                // A pivot-style graphic is routed by deviceType, with any unlisted type drawn as a
                // pivot; if only lateralGraphic is set, the lateral layout is used; if neither is
                // set, no layout branch runs but the subscription check below still does.
                if (equipment.irrigationDashboard.graphic != null) {
                    when (equipment.deviceType) {
                        "HOSEREEL" -> setupHoseReel(equipment)
                        "700SERIES" -> setup700Series(equipment)
                        "500SERIES" -> setup500Series(equipment)
                        else -> setupPivot(equipment)
                    }
                } else if (equipment.irrigationDashboard.lateralGraphic != null) {
                    setupLateral(equipment)
                }
                // Runs after the layout branch so that, for an expired subscription, its hiding of
                // all four sensor slots overrides the visibility the branch just set.
                checkSubscriptionStatus(equipment.irrigationDashboard)
            }
            equipment.pumpDashboard != null -> {
                setupPump(equipment)
                checkSubscriptionStatus(equipment.pumpDashboard)
            }
            equipment.m2Dashboard != null -> {
                setupM2Series(equipment)
                checkSubscriptionStatus(equipment.m2Dashboard)
            }
            else -> hideViews(pivot_view, lateral_view, iv_pump, iv_m2_series, iv_hose_reel)
        }

        // A new listener replaces the previous one on every call, so a recycled row always reports
        // its current equipment and position.
        setOnClickListener(EquipmentListItemSetupClosure(presenter, equipment, position))
    }

    // Shows the pivot graphic with all four sensor slots: pressure, voltage, flow and temperature.
    // The advisor containers are shown here, and setupAdvisorInfo then hides them again when the
    // field has no subscription.
    private fun setup700Series(equipment: Equipment) {
        equipment.irrigationDashboard?.let {
            hideViews(lateral_view, vri_pivot_view, vri_lateral_view, iv_pump, iv_m2_series, iv_hose_reel)
            showViews(pivot_view, tv_status, aw_container, next_irrig_container)
            pivot_view.setGraphic(it.graphic)

            // Status prefers pivotStatus, falls back to status, and uses the localized unknown
            // text only when both are null.
            if (it.pivotStatus == null && it.status == null) {
                tv_status.text = context.getString(R.string.unknown_status)
            } else {
                tv_status.text = it.pivotStatus ?: it.status
            }

            // Each bind call makes its slot visible, even when the reading is null, in which case
            // the value shows the placeholder.
            bindPressureData(group_sensor_one, tv_sensor_one, tv_sensor_one_label, it.pressure,
                    UomConverterUtil.measurementSysId)

            bindVoltageData(group_sensor_two, tv_sensor_two, tv_sensor_two_label, it.voltage)

            bindFlowData(group_sensor_three, tv_sensor_three, tv_sensor_three_label,
                    it.flow, UomConverterUtil.measurementSysId)

            bindTemperatureData(group_sensor_four, tv_sensor_four, tv_sensor_four_label,
                    it.temperature, UomConverterUtil.measurementSysId)

            setupAdvisorInfo(equipment)
        }
    }

    // Like the 700 series but with only pressure and voltage; slots three and four are hidden
    // explicitly because no bind call will touch them.
    private fun setup500Series(equipment: Equipment) {
        equipment.irrigationDashboard?.let {
            hideViews(lateral_view, vri_pivot_view, vri_lateral_view, iv_pump, iv_m2_series,
                    group_sensor_three, group_sensor_four, iv_hose_reel)
            showViews(pivot_view, tv_status)
            pivot_view.setGraphic(it.graphic)

            if (it.pivotStatus == null && it.status == null) {
                tv_status.text = context.getString(R.string.unknown_status)
            } else {
                tv_status.text = it.pivotStatus ?: it.status
            }

            bindPressureData(group_sensor_one, tv_sensor_one, tv_sensor_one_label, it.pressure,
                    UomConverterUtil.measurementSysId)

            bindVoltageData(group_sensor_two, tv_sensor_two, tv_sensor_two_label, it.voltage)

            setupAdvisorInfo(equipment)
        }
    }

    // Hose reel shows a colored icon instead of the pivot graphic and only the pressure slot;
    // advisor views and the other slots are hidden, and setupAdvisorInfo is not called, so they
    // stay hidden.
    private fun setupHoseReel(equipment: Equipment) {
        equipment.irrigationDashboard?.let {
            hideViews(lateral_view, vri_pivot_view, vri_lateral_view, iv_pump, iv_m2_series,
                    group_sensor_two, group_sensor_three, group_sensor_four, pivot_view, aw_container,
                    next_irrig_container, soil_water_gauge_view)
            showViews(iv_hose_reel, tv_status)

            if (it.pivotStatus == null && it.status == null) {
                tv_status.text = context.getString(R.string.unknown_status)
            } else {
                tv_status.text = it.pivotStatus ?: it.status
            }

            // Matching is exact and case-sensitive, unlike the ignoreCase checks in setColors; any
            // other value, such as "Stopped", falls to the generic icon.
            when (it.graphic.colorStatus) {
                "stopped" -> iv_hose_reel.setImageResource(R.drawable.hose_reel_gray)
                "irrigating" -> iv_hose_reel.setImageResource(R.drawable.hose_reel_blue)
                "alert" -> iv_hose_reel.setImageResource(R.drawable.hose_reel_red)
                "running" -> iv_hose_reel.setImageResource(R.drawable.hose_reel_green)
                else -> iv_hose_reel.setImageResource(R.drawable.hose_reel_icon)
            }

            bindPressureData(group_sensor_one, tv_sensor_one, tv_sensor_one_label,
                    it.pressure, UomConverterUtil.measurementSysId)
        }
    }

    // All four slots are hidden first and then only the ones that a bind call fills become visible
    // again, so the set shown depends on deviceType: CIRCLESCOUT shows none, PWATCH shows pressure
    // only, and any other type shows all four.
    private fun setupPivot(equipment: Equipment) {
        equipment.irrigationDashboard?.let {
            hideViews(lateral_view, vri_pivot_view, vri_lateral_view, iv_pump, iv_m2_series,
                    group_sensor_one, group_sensor_two, group_sensor_three, group_sensor_four, iv_hose_reel)
            showViews(pivot_view, tv_status)
            pivot_view.setGraphic(it.graphic)

            if (it.pivotStatus == null && it.status == null) {
                tv_status.text = context.getString(R.string.unknown_status)
            } else {
                tv_status.text = it.pivotStatus ?: it.status
            }

            // Example: deviceType "PWATCH" passes this check and gets pressure but fails the next
            // one, leaving slots two to four hidden.
            if (equipment.deviceType != "CIRCLESCOUT")
                bindPressureData(group_sensor_one, tv_sensor_one, tv_sensor_one_label,
                        it.pressure, UomConverterUtil.measurementSysId)

            if (equipment.deviceType != "PWATCH" && equipment.deviceType != "CIRCLESCOUT") {
                bindVoltageData(group_sensor_two, tv_sensor_two, tv_sensor_two_label, it.voltage)

                bindFlowData(group_sensor_three, tv_sensor_three, tv_sensor_three_label,
                        it.flow, UomConverterUtil.measurementSysId)

                bindTemperatureData(group_sensor_four, tv_sensor_four, tv_sensor_four_label,
                        it.temperature, UomConverterUtil.measurementSysId)
            }
            setupAdvisorInfo(equipment)
        }
    }

    // Same sensors as the 700 series, but drawn on lateral_view from lateralGraphic; all slots are
    // hidden first and re-shown by their bind calls.
    private fun setupLateral(equipment: Equipment) {
        equipment.irrigationDashboard?.let {
            hideViews(pivot_view, vri_pivot_view, vri_lateral_view, iv_pump, iv_m2_series, group_sensor_one,
                    group_sensor_two, group_sensor_three, group_sensor_four, iv_hose_reel)
            showViews(lateral_view, tv_status)

            if (it.pivotStatus == null && it.status == null) {
                tv_status.text = context.getString(R.string.unknown_status)
            } else {
                tv_status.text = it.pivotStatus ?: it.status
            }

            lateral_view.setGraphic(it.lateralGraphic)

            bindPressureData(group_sensor_one, tv_sensor_one, tv_sensor_one_label,
                    it.pressure, UomConverterUtil.measurementSysId)

            bindVoltageData(group_sensor_two, tv_sensor_two, tv_sensor_two_label, it.voltage)

            bindFlowData(group_sensor_three, tv_sensor_three, tv_sensor_three_label,
                    it.flow, UomConverterUtil.measurementSysId)

            bindTemperatureData(group_sensor_four, tv_sensor_four, tv_sensor_four_label,
                    it.temperature, UomConverterUtil.measurementSysId)
            setupAdvisorInfo(equipment)
        }
    }

    // Pump dashboard fills three slots: pressure, flow and frequency, with slot four hidden. The
    // icon is chosen from colorStatus before visibility is set, and status falls back to unknown
    // text only when status is null.
    private fun setupPump(equipment: Equipment) {
        equipment.pumpDashboard?.let {
            setupPumpGraphic(it.colorStatus)
            hideViews(pivot_view, lateral_view, vri_pivot_view, vri_lateral_view, group_sensor_four,
                    iv_m2_series, iv_hose_reel)
            showViews(iv_pump, group_sensor_one, group_sensor_two, group_sensor_three, tv_status)

            tv_status.text = it.status ?: context.getString(R.string.unknown_status)

            bindPressureData(group_sensor_one, tv_sensor_one, tv_sensor_one_label,
                    it.pressure, UomConverterUtil.measurementSysId)

            bindFlowData(group_sensor_two, tv_sensor_two, tv_sensor_two_label,
                    it.flow, UomConverterUtil.measurementSysId)

            bindFrequencyData(group_sensor_three, tv_sensor_three, tv_sensor_three_label, it.frequency)
            setupAdvisorInfo(equipment)
        }
    }

    // M2 dashboards carry several lists of sensors, each tagged with a childPosition from 1 to 4
    // that picks the slot at index childPosition - 1. A position outside that range indexes past
    // the arrays and throws. Lists are applied in a fixed order (relay, pressure, flow, level,
    // temperature, discrete input, rain), so a later list overwrites an earlier one at the same
    // position.
    private fun setupM2Series(equipment: Equipment) {
        equipment.m2Dashboard?.let {
            setupM2SeriesGraphic(it)
            hideViews(pivot_view, lateral_view, vri_pivot_view, vri_lateral_view, group_sensor_four,
                    iv_pump, iv_hose_reel)
            showViews(iv_m2_series, group_sensor_one, group_sensor_two, group_sensor_three,
                    group_sensor_four, tv_status)

            tv_status.text = it.status ?: context.getString(R.string.unknown_status)


            // Sensor slots are addressed by the 1-based childPosition of each sensor
            val groupSensors = arrayOf<View>(group_sensor_one, group_sensor_two, group_sensor_three,
                    group_sensor_four)
            val tvSensors = arrayOf(tv_sensor_one, tv_sensor_two, tv_sensor_three, tv_sensor_four)
            // The placeholder marks a slot as unfilled; hideUnsetSensors later compares against
            // this exact text, so a sensor bound with a null value, which also shows the
            // placeholder, ends up hidden too.
            tvSensors.forEach { tv -> tv.text = "---" }
            val tvSensorsLabels = arrayOf(tv_sensor_one_label, tv_sensor_two_label,
                    tv_sensor_three_label, tv_sensor_four_label)

            // Read once so that every list in this pass converts with the same measurement system.
            val measUomId = UomConverterUtil.measurementSysId

            // Each relay shows On, Off or the placeholder, with the label "Relay n" built from its
            // position.
            it.relay?.let { relays ->
                if (!relays.isNullOrEmpty()) {
                    for (relay in relays) {
                        bindRelayData(groupSensors[relay.childPosition - 1], tvSensors[relay.childPosition - 1],
                                tvSensorsLabels[relay.childPosition - 1], relay.state, relay.childPosition)
                    }
                }
            }

            // The display value comes from CalculatePressureDisplayValue whenever the reading is
            // non-null, in both arms; only the unit and precision differ: measUomId 1 gives "psi"
            // with 0 decimals, any other value gives "bar" with 2.
            it.pressure?.let { sensors ->
                if (!sensors.isNullOrEmpty()) {
                    for (sensor in sensors) {
                        bindSensorData(groupSensors[sensor.childPosition - 1], tvSensors[sensor.childPosition - 1], tvSensorsLabels[sensor.childPosition - 1],
                                if (measUomId != 1) (if (sensor.pressure != null) UomConverterUtil.CalculatePressureDisplayValue(measUomId, sensor.pressure
                                ) else sensor.pressure) else if (sensor.pressure != null) UomConverterUtil.CalculatePressureDisplayValue(measUomId, sensor.pressure) else sensor.pressure,
                                if (measUomId != 1) "bar" else "psi", if (measUomId != 1) 2 else 0, sensor.childPosition)
                    }
                }
            }

            // Flow readings are converted from cubic meters per second to gallons per minute when
            // measUomId is 1, otherwise to liters per second, and are always shown with 0
            // decimals.
            it.flow?.let { sensors ->
                if (!sensors.isNullOrEmpty()) {
                    for (sensor in sensors) {
                        bindSensorData(groupSensors[sensor.childPosition - 1], tvSensors[sensor.childPosition - 1], tvSensorsLabels[sensor.childPosition - 1],
                                if (measUomId != 1) (if (sensor.flow != null) UomConverterUtil.Convert(UomConverterUtil.Uoms.CubicMeterPerSecond, UomConverterUtil.Uoms.LiterPerSecond, sensor.flow)
                                else sensor.flow) else (if (sensor.flow != null) UomConverterUtil.Convert(UomConverterUtil.Uoms.CubicMeterPerSecond, UomConverterUtil.Uoms.GallonPerMinute, sensor.flow) else sensor.flow),
                                if (measUomId != 1) "l/s" else "gpm",
                                0,
                                sensor.childPosition)
                    }
                }
            }

            // Level readings are converted from meters to feet when measUomId is 1 and shown
            // unchanged in meters otherwise, always with 2 decimals; a null reading keeps the unit
            // label but shows the placeholder.
            it.level?.let { sensors ->
                if (!sensors.isNullOrEmpty()) {
                    for (sensor in sensors) {
                        var value: Double? = sensor.level
                        val units: String
                        units = when (measUomId) {
                            1 -> {
                                if (value != null) {
                                    value = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Feet, value)
                                    "ft"
                                } else {
                                    "ft"
                                }
                            }
                            else -> {
                                "m"
                            }
                        }
                        bindSensorData(groupSensors[sensor.childPosition - 1], tvSensors[sensor.childPosition - 1], tvSensorsLabels[sensor.childPosition - 1],
                                value, units, 2, sensor.childPosition)
                    }
                }
            }

            // Temperature readings are converted from Kelvin to Fahrenheit when measUomId is 1,
            // otherwise to Celsius, with 0 decimals.
            it.temperature?.let { sensors ->
                if (!sensors.isNullOrEmpty()) {
                    for (sensor in sensors) {
                        var value: Double? = sensor.temperature
                        val units: String
                        units = when (measUomId) {
                            1 -> {
                                if (value != null) {
                                    value = UomConverterUtil.Convert(UomConverterUtil.Uoms.Kelvin, UomConverterUtil.Uoms.Fahrenheit, value!!)
                                    "\u00B0F"
                                } else {
                                    "\u00B0F"
                                }
                            }
                            else -> {
                                if (value != null) {
                                    value = UomConverterUtil.Convert(UomConverterUtil.Uoms.Kelvin, UomConverterUtil.Uoms.Celsius, value!!)
                                    "\u00B0C"
                                } else {
                                    "\u00B0C"
                                }
                            }
                        }
                        bindSensorData(groupSensors[sensor.childPosition - 1], tvSensors[sensor.childPosition - 1], tvSensorsLabels[sensor.childPosition - 1],
                                value, units, 0, sensor.childPosition)
                    }
                }
            }


            // Every discrete input gets the same localized label, so two inputs in different slots
            // are told apart only by position.
            it.discreteInput?.let { sensors ->
                if (!sensors.isNullOrEmpty()) {
                    for (sensor in sensors) {
                        val label = context.getString(R.string.discrete_input_state)
                        bindDiscreteInputData(groupSensors[sensor.childPosition - 1], tvSensors[sensor.childPosition - 1], tvSensorsLabels[sensor.childPosition - 1],
                        sensor.relayStatus, label)
                    }
                }
            }

            // Rainfall readings are converted from meters to inches when measUomId is 1, otherwise
            // to millimeters, and shown with 2 decimals.
            it.rain?.let { sensors ->
                if (!sensors.isNullOrEmpty()) {
                    for (sensor in sensors) {
                        var value: Double? = sensor.rainfall
                        val units: String
                        units = when (measUomId) {
                            1 -> {
                                if (value != null) {
                                    value = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, value!!)
                                    "in"
                                } else {
                                    "in"
                                }
                            }
                            else -> {
                                if (value != null) {
                                    value = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Millimeter, value!!)
                                    "mm"
                                } else {
                                    "mm"
                                }
                            }
                        }
                        bindSensorData(groupSensors[sensor.childPosition - 1], tvSensors[sensor.childPosition - 1], tvSensorsLabels[sensor.childPosition - 1],
                                value, units, 2, sensor.childPosition)
                    }
                }
            }

            // Runs after every list has been applied, so a slot filled by any list stays visible
            // and only slots still showing the placeholder are removed.
            hideUnsetSensors(groupSensors, tvSensors)
            setupAdvisorInfo(equipment)
        }
    }

    // Hides each slot whose value text still equals the placeholder; the two arrays must be
    // index-aligned and of equal length, since one index drives both.
    private fun hideUnsetSensors(groupSensors : Array<View>, tvSensors: Array<TextView>) {
        for (i in groupSensors.indices) {
            if(tvSensors[i].text == "---") {
                groupSensors[i].visibility = View.GONE
            }
        }
    }

    // The VRI graphic goes to the lateral or pivot VRI view, depending on a case-insensitive match
    // of mode against "Lateral". The four slots take pressure, voltage and flow from the
    // irrigation dashboard and estimated flow from the controller. Status uses pivotStatus only,
    // and advisor info is not set.
    private fun setupEquipmentWithVRI(equipment: Equipment) {
        if ("Lateral".equals(equipment.vriControllerDashboard.mode, true)) {
            vri_pivot_view.visibility = View.GONE
            vri_lateral_view.visibility = View.VISIBLE
            vri_lateral_view.setGraphic(equipment.vriControllerDashboard.graphic)
        } else {
            vri_pivot_view.visibility = View.VISIBLE
            vri_lateral_view.visibility = View.GONE
            vri_pivot_view.setGraphic(equipment.vriControllerDashboard.graphic)
        }
        hideViews(pivot_view, lateral_view, iv_pump, iv_m2_series, iv_hose_reel)
        showViews(group_sensor_one, group_sensor_two, group_sensor_three, group_sensor_four, tv_status)
        tv_status.text = equipment.irrigationDashboard.pivotStatus
                ?: context.getString(R.string.unknown_status)
        bindPressureData(group_sensor_one, tv_sensor_one, tv_sensor_one_label, equipment.irrigationDashboard?.pressure,
                UomConverterUtil.measurementSysId)
        bindVoltageData(group_sensor_two, tv_sensor_two, tv_sensor_two_label, equipment.irrigationDashboard?.voltage)
        bindFlowData(group_sensor_three, tv_sensor_three, tv_sensor_three_label,
                equipment.irrigationDashboard?.flow, UomConverterUtil.measurementSysId)
        bindEstimatedFlowData(group_sensor_four, tv_sensor_four, tv_sensor_four_label,
                equipment.vriControllerDashboard?.estimatedFlow, UomConverterUtil.measurementSysId)
    }

    // Standalone VRI uses controller fields only: state for status, speed in slot one, estimated
    // flow in slot two and system angle in slot three, with slot four hidden. Slots one and three
    // get their text and labels set directly, so their visibility comes only from showViews.
    private fun setupStandaloneVRI(equipment: Equipment) {
        if ("Lateral".equals(equipment.vriControllerDashboard.mode, true)) {
            vri_pivot_view.visibility = View.GONE
            vri_lateral_view.visibility = View.VISIBLE
            vri_lateral_view.setGraphic(equipment.vriControllerDashboard.graphic)
        } else {
            vri_pivot_view.visibility = View.VISIBLE
            vri_lateral_view.visibility = View.GONE
            vri_pivot_view.setGraphic(equipment.vriControllerDashboard.graphic)
        }
        showViews(group_sensor_one, group_sensor_two, group_sensor_three, tv_status)
        hideViews(pivot_view, lateral_view, iv_pump, iv_m2_series, group_sensor_four, iv_hose_reel)
        tv_status.text = equipment.vriControllerDashboard.state
                ?: context.getString(R.string.unknown_status)
        // systemSpeed is treated as a fraction and shown as a whole percent, for example 0.85
        // gives "85%"; a null speed shows the placeholder.
        tv_sensor_one.text = equipment.vriControllerDashboard.systemSpeed?.let {
            String.format("%.0f%%", it * 100) }
                ?: "---"
        tv_sensor_one_label.text = context.getString(R.string.speed)
        bindEstimatedFlowData(group_sensor_two, tv_sensor_two, tv_sensor_two_label,
                equipment.vriControllerDashboard?.estimatedFlow, UomConverterUtil.measurementSysId)
        // In lateral mode the angle slot always shows the placeholder; otherwise the angle is
        // rounded to whole degrees, for example 127.6 gives "128°".
        if ("Lateral".equals(equipment.vriControllerDashboard.mode, true)) {
            tv_sensor_three.text = "---"
        } else {
            tv_sensor_three.text = equipment.vriControllerDashboard.systemAngle?.let {
                String.format("%.0f\u00B0", it) }
                    ?: "---"
        }
        tv_sensor_three_label.text = context.getString(R.string.system_angle)
    }


    // A selected row gets a light green background and white connection icons; an unselected row
    // uses the theme's selectable background and theme-resolved icons. In both cases the icon is
    // chosen from rtuStatus.
    private fun setColors(equipment: Equipment) {

        if (equipment.isSelected) {
            layout_equipment_item.setBackgroundResource(R.color.light_green)
            layout_equipment_item.isSelected = true

            // Comparison ignores case and treats a null rtuStatus as no match, so null falls
            // through to the disconnected icon.
            when {
                "online".equals(equipment.rtuStatus, ignoreCase = true) -> iv_connection_status.setImageResource(R.drawable.ic_wifi_white)
                "online_error".equals(equipment.rtuStatus, ignoreCase = true) -> iv_connection_status.setImageResource(R.drawable.ic_wifi_failedrequest_white)
                "powered_off".equals(equipment.rtuStatus, ignoreCase = true) -> iv_connection_status.setImageResource(R.drawable.ic_wifi_offline_white)
                else -> iv_connection_status.setImageResource(R.drawable.ic_wifi_x_white)
            }
        } else {
            // Theme attributes are resolved through getAttribute with a fresh TypedValue on each
            // call, and only the resolved resourceId is used.
            layout_equipment_item.setBackgroundResource(getAttribute(R.attr.selectableItemBackground, TypedValue()).resourceId)
            layout_equipment_item.isSelected = false

            if (equipment.isOnline) {
                iv_connection_status.setImageResource(getAttribute(R.attr.ic_wifi, TypedValue()).resourceId)
            } else {
                iv_connection_status.setImageResource(getAttribute(R.attr.ic_wifi_x, TypedValue()).resourceId)
            }

            when {
                "online".equals(equipment.rtuStatus, ignoreCase = true) -> iv_connection_status.setImageResource(getAttribute(R.attr.ic_wifi, TypedValue()).resourceId)
                "online_error".equals(equipment.rtuStatus, ignoreCase = true) -> iv_connection_status.setImageResource(getAttribute(R.attr.ic_wifi_failedrequest, TypedValue()).resourceId)
                "powered_off".equals(equipment.rtuStatus, ignoreCase = true) -> iv_connection_status.setImageResource(getAttribute(R.attr.ic_wifi_offline, TypedValue()).resourceId)
                else -> iv_connection_status.setImageResource(getAttribute(R.attr.ic_wifi_x, TypedValue()).resourceId)
            }
        }
    }

    // Sets all four sensor containers to one visibility; the subscription checks use it to remove
    // every slot when a subscription has expired.
    private fun setSensorsVisibility(visibility: Int) {
        group_sensor_one.visibility = visibility
        group_sensor_two.visibility = visibility
        group_sensor_three.visibility = visibility
        group_sensor_four.visibility = visibility
    }

    // Matching ignores case; null or any unmatched value shows the off icon.
    private fun setupPumpGraphic(colorStatus: String?) {
        if ("running".equals(colorStatus, ignoreCase = true)) {
            iv_pump.setImageResource(R.drawable.ic_pump_running)
        } else if ("alert".equals(colorStatus, ignoreCase = true)) {
            iv_pump.setImageResource(R.drawable.ic_pump_alert)
        } else if ("chemigating".equals(colorStatus, ignoreCase = true)) {
            iv_pump.setImageResource(R.drawable.ic_pump_chemigating)
        } else {
            iv_pump.setImageResource(R.drawable.ic_pump_off)
        }
    }

    // A displayIcon of "pump" uses pump icons, with an alert taking priority over running; any
    // other displayIcon uses sensor icons: red on alert, green for "online" or "online_error"
    // (case-sensitive), otherwise gray. The == true checks treat a null flag as false.
    private fun setupM2SeriesGraphic(equipment: M2SeriesDashboard) {
        if ("pump" == equipment.displayIcon) {
            when {
                equipment.hasLevel1Alert == true -> iv_m2_series.setImageResource(R.drawable.ic_pump_alert)
                equipment.isRunning == true -> iv_m2_series.setImageResource(R.drawable.ic_pump_running)
                else -> iv_m2_series.setImageResource(R.drawable.ic_pump_off)
            }
        } else {
            when {
                equipment.hasLevel1Alert == true -> iv_m2_series.setImageResource(R.drawable.sensor_red)
                equipment.rtuStatus == "online" -> iv_m2_series.setImageResource(R.drawable.sensor_green)
                equipment.rtuStatus == "online_error" -> iv_m2_series.setImageResource(R.drawable.sensor_green)
                else -> iv_m2_series.setImageResource(R.drawable.sensor_gray)
            }
        }
    }

    // Treats the dashboard as expired when either pivotStatus or status equals the localized
    // expired text. tv_status becomes INVISIBLE rather than GONE, so it keeps its space while
    // tv_expired shows over it, and all sensor slots are removed.
    private fun checkSubscriptionStatus(equipment: DashboardPreview) {
        if (context.getString(R.string.expired) != equipment.pivotStatus &&
                context.getString(R.string.expired) != equipment.status) {
            tv_status.visibility = View.VISIBLE
            tv_expired.visibility = View.INVISIBLE
        } else {
            tv_status.visibility = View.INVISIBLE
            tv_expired.visibility = View.VISIBLE
            setSensorsVisibility(View.GONE)
        }
    }

    // M2 variant: only status is compared with the localized expired text, with the same
    // visibility outcome as the irrigation and pump check.
    private fun checkSubscriptionStatus(equipment: M2SeriesDashboard) {
        if (context.getString(R.string.expired) == equipment.status) {
            tv_status.visibility = View.INVISIBLE
            tv_expired.visibility = View.VISIBLE
            setSensorsVisibility(View.GONE)
        } else {
            tv_status.visibility = View.VISIBLE
            tv_expired.visibility = View.INVISIBLE
        }
    }

    // Hides the slot when the UnitOfMeasure is null; otherwise shows the value formatted with the
    // object's own precision, or the placeholder, and the object's unit as the label.
    private fun bindData(container: View, valueView: TextView, labelView: TextView,
                         uomObject: UnitOfMeasure?) {
        if (uomObject != null) {
            container.visibility = View.VISIBLE
            valueView.text = uomObject.value?.let {
                DecimalFormatUtil.getFormatForPrecision(uomObject.precision)
                        .format(it)
            } ?: "---"
            labelView.text = uomObject.uom ?: "---"
        } else {
            container.visibility = View.GONE
        }
    }

    // Variant that puts the value and its unit together in the value text, such as "12 psi", and
    // uses the caller's label instead of the unit.
    private fun bindData(container: View, valueView: TextView, labelView: TextView,
                         uomObject: UnitOfMeasure?, label: String) {
        if (uomObject != null) {
            container.visibility = View.VISIBLE
            valueView.text = uomObject.value?.let {
                String.format("%s %s", DecimalFormatUtil.getFormatForPrecision(uomObject.precision)
                            .format(it), uomObject.uom)
            } ?: "---"
            labelView.text = label
        } else {
            container.visibility = View.GONE
        }
    }

    // Unlike bindData, it never hides the slot: a null reading still shows the placeholder with
    // the unit label. Conversion and precision both come from measUomId.
    private fun bindFlowData(container: View, valueView: TextView, labelView: TextView,
                         flowValue: Double?, measUomId: Int) {
        val measUomUnit = UomConverterUtil.FlowDisplayUnit(measUomId)
        if (flowValue != null) {
            val sensorFlow = UomConverterUtil.CalculateFlowDisplayValue(measUomId, flowValue)
            val precision = UomPrecisionUtil.DeterminePrecisionFromFlowUom(measUomId)

            container.visibility = View.VISIBLE
            valueView.text = sensorFlow.let {
                DecimalFormatUtil.getFormatForPrecision(precision).format(it)
            } ?: "---"
            labelView.text = measUomUnit.toString() ?: "---"
        } else {
            container.visibility = View.VISIBLE
            valueView.text = "---"
            labelView.text = measUomUnit
        }
    }

    // Appends the unit to the value text and always labels the slot with the localized
    // calculated-flow string, whether or not a value is present.
    private fun bindEstimatedFlowData(container: View, valueView: TextView, labelView: TextView,
                                      flow: Double?, measUomId: Int) {
        if (flow != null) {
            val sensorFlow = UomConverterUtil.CalculateFlowDisplayValue(measUomId, flow)
            val precision = UomPrecisionUtil.DeterminePrecisionFromFlowUom(measUomId)
            val measUomUnit = UomConverterUtil.FlowDisplayUnit(measUomId)

            container.visibility = View.VISIBLE
            valueView.text = sensorFlow?.let {
                String.format("%s %s", DecimalFormatUtil.getFormatForPrecision(precision).format(it), measUomUnit)
            } ?: "---"
            labelView.text = context.getString(R.string.calc_flow)
        } else {
            container.visibility = View.VISIBLE
            valueView.text = "---"
            labelView.text = context.getString(R.string.calc_flow)
        }
    }

    // Converts for the current measurement system and always shows 0 decimals; a null reading
    // keeps the unit label.
    private fun bindTemperatureData(container: View, valueView: TextView, labelView: TextView,
                                    temperatureValue: Double?, measUomId: Int) {
        val measUomUnit = UomConverterUtil.TemperatureDisplayUnit(measUomId)
        if (temperatureValue != null) {
            val sensorTemperature = UomConverterUtil.CalculateTemperatureDisplayValue(measUomId, temperatureValue)
            val precision = 0

            container.visibility = View.VISIBLE
            valueView.text = sensorTemperature.let {
                DecimalFormatUtil.getFormatForPrecision(precision).format(it)
            } ?: "---"
            labelView.text = measUomUnit.toString() ?: "---"
        } else {
            container.visibility = View.VISIBLE
            valueView.text = "---"
            labelView.text = measUomUnit
        }
    }

    // Converts with CalculatePressureDisplayValue and takes its precision from the pressure unit
    // for measUomId; a null reading shows the placeholder with the unit label.
    private fun bindPressureData(container: View, valueView: TextView, labelView: TextView,
                             pressureValue: Double?, measUomId: Int) {
        val measUomUnit = UomConverterUtil.PressureDisplayUnit(measUomId)
        if (pressureValue != null) {
            val sensorPressure = UomConverterUtil.CalculatePressureDisplayValue(measUomId, pressureValue)
            val precision = UomPrecisionUtil.DeterminePrecisionFromPressureUom(measUomId)

            container.visibility = View.VISIBLE
            valueView.text = sensorPressure.let {
                DecimalFormatUtil.getFormatForPrecision(precision).format(it)
            } ?: "---"
            labelView.text = measUomUnit.toString() ?: "---"
        } else {
            container.visibility = View.VISIBLE
            valueView.text = "---"
            labelView.text = measUomUnit
        }
    }

    // Voltage is shown without conversion, with precision taken from the Volt entry and a fixed
    // "V" label.
    private fun bindVoltageData(container: View, valueView: TextView, labelView: TextView,
                                voltageValue: Double?) {
        if (voltageValue != null) {
            val precision = UomPrecisionUtil.DeterminePrecisionFromUom(UomPrecisionUtil.UomPrecision.Volt)

            container.visibility = View.VISIBLE
            valueView.text = voltageValue.let {
                DecimalFormatUtil.getFormatForPrecision(precision).format(it)
            } ?: "---"
            labelView.text = "V"
        } else {
            container.visibility = View.VISIBLE
            valueView.text = "---"
            labelView.text = "V"
        }
    }

    // Frequency is shown as is, with 0 decimals and a fixed "HZ" label.
    private fun bindFrequencyData(container: View, valueView: TextView, labelView: TextView,
                                  frequencyValue: Double?) {
        if (frequencyValue != null) {
            val precision = 0

            container.visibility = View.VISIBLE
            valueView.text = frequencyValue.let {
                DecimalFormatUtil.getFormatForPrecision(precision).format(it)
            } ?: "---"
            labelView.text = "HZ"
        } else {
            container.visibility = View.VISIBLE
            valueView.text = "---"
            labelView.text = "HZ"
        }
    }

    // Always shows the slot; for example childPos 2 with state false gives label "Relay 2" and
    // value "Off". A null state leaves the placeholder, which hideUnsetSensors then hides.
    private fun bindRelayData(container: View, valueView: TextView, labelView: TextView,
                          state: Boolean?, childPos: Int) {
        labelView.text = String.format("Relay %s", childPos)
        container.visibility = View.VISIBLE
         if (state != null) {
            valueView.text = if (state == true) "On" else "Off"
        }
         else {
            valueView.text = "---"
        }
    }

    // Same pattern as relays, but with localized On and Off strings and a caller-supplied label.
    private fun bindDiscreteInputData(container: View, valueView: TextView, labelView: TextView,
                                      state: Boolean?, dashboardLabel: String) {
        labelView.text = dashboardLabel
        container.visibility = View.VISIBLE
        if (state != null) {
            valueView.text = if (state == true) context.getString(R.string.On) else context.getString(R.string.Off)
        }
        else {
            valueView.text = "---"
        }
    }

    // The caller has already converted the value and chosen its unit label and precision; this
    // only formats the value or writes the placeholder, and it always makes the slot visible.
    private fun bindSensorData(container: View, valueView: TextView, labelView: TextView,
                               sensorState: Double?, label: String, precision: Int, childPos: Int) {
        labelView.text = label
        container.visibility = View.VISIBLE
        if (sensorState != null) {
            valueView.text = String.format("%s", DecimalFormatUtil.getFormatForPrecision(precision).format(sensorState))
        }
        else {
            valueView.text = "---"
        }
    }

    // Advisor data is shown only for a field with a subscription: available water is a fraction
    // shown as a whole percent (0.42 gives "42%"), the next irrigation date goes through
    // DateFormatUtil, and the gauge is set up from the field. Otherwise the advisor views and the
    // hose reel icon are hidden.
    private fun setupAdvisorInfo(equipment: Equipment) {
        if (equipment.field != null && equipment.field.hasSubscription) {
            showViews(aw_container, next_irrig_container, soil_water_gauge_view)

            tv_available_water.text = equipment.field.availableWaterPercent?.let {
                String.format("%.0f%%", it * 100) } ?: "---"
            tv_next_irrig.text = equipment.field.nextIrrigationStart?.let {
                DateFormatUtil.formatNextIrrigationDate(it)
            } ?: "---"
            soil_water_gauge_view.setup(equipment.field, false)
        } else {
            hideViews(aw_container, next_irrig_container, soil_water_gauge_view, iv_hose_reel)
        }
    }

    // VISIBLE for each view passed in; used with hideViews so each branch states its full layout.
    private fun showViews(vararg views: View) {
        for(view in views) {
            view.visibility = View.VISIBLE
        }
    }

    // GONE, rather than INVISIBLE, so hidden views take no space and the row collapses around
    // them.
    private fun hideViews(vararg views: View) {
        for(view in views) {
            view.visibility = View.GONE
        }
    }

    // Resolves a theme attribute into the given TypedValue, following references to the final
    // resource, and returns that same object; the Boolean result of resolveAttribute is not
    // checked.
    private fun getAttribute(resId: Int, typedValue: TypedValue): TypedValue {
        context.theme.resolveAttribute(resId, typedValue, true)
        return typedValue
    }
}
