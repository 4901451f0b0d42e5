/*
 * Builds the irrigator dashboard panel that shows sensor readings as columns, each with a title, a
 * value and a unit. setup() hides the panel for VRI controller and circle-scout dashboards.
 * Otherwise it formats each reading for the current measurement system, or uses "--" when the
 * reading is missing. It then picks the sensors that the dashboard's capabilities and series allow
 * and appends them in order to three parallel lists. Those lists are spread over up to three rows
 * of four columns, built by the create*View helpers, and a toggle appears only when a second row
 * exists.
 */
package com.calnerix.fieldnet.view.custom.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.utils.DashboardUtil
import com.calnerix.fieldnet.utils.DateFormatUtil
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter
import com.allelor.module_commons.utils.DisplayUtils
import java.util.concurrent.atomic.AtomicReference

/**
 * Dashboard panel, driven by IDashboardView, that lays out sensor readings in up to three rows; it
 * holds no state between setup calls apart from its child views.
 */
class IrrigatorSensorsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr), IDashboardView {

    /**
     * A view created in code has no attrs, so it gets full-width, wrap-height params here; a view
     * inflated from XML keeps the params from its layout attributes.
     */
    init {
        if (attrs == null) {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }

        // Inflates the row containers and the menu toggle that setup() later fills and wires up.
        FrameLayout.inflate(context, R.layout.view_irrigator_sensors, this)
        findViewById<FrameLayout>(R.id.menu_toggle).isSelected = false
    }

    /**
     * Rebuilds the panel from scratch, so it can be called again with a newer dashboard without
     * leaving old columns behind.
     */
    override fun setup(dashboard: Dashboard,
                       presenter: IrrigationPresenter) {

        // Check if it's circle scout or not - for controller don't show this data
        if (dashboard.vriControllerDashboard != null || dashboard.isCircleScout()) {
            // VRI controller dashboards and circle scouts show none of this data, so the whole
            // panel collapses and nothing below runs.
            visibility = GONE
            return
        }

        // Restores visibility in case an earlier call hid the panel for a controller or
        // circle-scout dashboard.
        visibility = VISIBLE
        // These three lists stay parallel: every block below adds exactly one entry to each, so
        // index i in all three describes the same column.
        val sensorTitles = ArrayList<String>()
        val sensorValues = ArrayList<String>()
        val sensorUnits = ArrayList<String>()

        // Clearing every container first keeps repeated setup calls from stacking duplicate
        // columns.
        findViewById<LinearLayout>(R.id.container_row_one_titles).removeAllViews()
        findViewById<LinearLayout>(R.id.container_row_one_values).removeAllViews()
        findViewById<LinearLayout>(R.id.container_row_one_units).removeAllViews()

        findViewById<LinearLayout>(R.id.container_row_two_titles).removeAllViews()
        findViewById<LinearLayout>(R.id.container_row_two_values).removeAllViews()
        findViewById<LinearLayout>(R.id.container_row_two_units).removeAllViews()

        findViewById<LinearLayout>(R.id.container_row_three_titles).removeAllViews()
        findViewById<LinearLayout>(R.id.container_row_three_values).removeAllViews()
        findViewById<LinearLayout>(R.id.container_row_three_units).removeAllViews()

        // The extra rows start hidden and are shown again only by the layout loop when more than
        // four or eight entries exist.
        findViewById<LinearLayout>(R.id.first_extra_sensors_row).visibility = View.GONE
        findViewById<LinearLayout>(R.id.second_extra_sensors_row).visibility = View.GONE

        // "--" is the shown value and unit whenever the reading is null.
        var baseTopRowSensorValue = "--"
        var baseTopRowSensorUnit = "--"

        if (dashboard.pressure != null) {
            // When measurementSysId is 1, pressure is shown in psi with no decimals; otherwise it
            // is shown in bar with two decimals, converted from the pascal source value.
            if (UomConverterUtil.measurementSysId == 1) {
                baseTopRowSensorValue = String.format("%.0f", UomConverterUtil.Convert(UomConverterUtil.Uoms.Pascal,
                        UomConverterUtil.Uoms.Psi,
                        dashboard.pressure!!))
                baseTopRowSensorUnit = "psi"
            } else {
                baseTopRowSensorValue = String.format("%.2f", UomConverterUtil.Convert(UomConverterUtil.Uoms.Pascal,
                        UomConverterUtil.Uoms.Bar,
                        dashboard.pressure!!))
                baseTopRowSensorUnit = "bar"
            }
        }

        // A pressure switch reports on/off rather than a level, so its yes/no text from
        // pressurized replaces any numeric pressure and the unit becomes "--".
        if (dashboard.capabilities.hasPressureSwitch) {
            baseTopRowSensorValue = DashboardUtil.getYesOrNo(context, dashboard.pressurized)
            baseTopRowSensorUnit = "--"
        }

        var baseTopRowSensorValue2 = "--"
        var baseTopRowSensorUnit2 = "--"

        if (dashboard.auxPressure != null) {
            if (UomConverterUtil.measurementSysId == 1) {
                baseTopRowSensorValue2 = String.format("%.0f", UomConverterUtil.Convert(UomConverterUtil.Uoms.Pascal,
                        UomConverterUtil.Uoms.Psi,
                        dashboard.auxPressure!!))
                baseTopRowSensorUnit2 = "psi"
            } else {
                baseTopRowSensorValue2 = String.format("%.2f", UomConverterUtil.Convert(UomConverterUtil.Uoms.Pascal,
                        UomConverterUtil.Uoms.Bar,
                        dashboard.auxPressure!!))
                baseTopRowSensorUnit2 = "bar"
            }
        }

        var baseTopRowSensorValue3 = "--"
        var baseTopRowSensorUnit3 = "--"

        if (dashboard.voltage != null) {
            baseTopRowSensorValue3 = String.format("%.0f", dashboard.voltage)
            baseTopRowSensorUnit3 = "V"
        }

        var baseTopRowSensorValue4 = "--"
        var baseTopRowSensorUnit4 = "--"

        // CalculateFlowDisplayValue does the unit conversion for the given system; both branches
        // round to whole numbers and differ only in the unit label.
        dashboard.flow?.also { flow ->
            val msId: Int = UomConverterUtil.measurementSysId
            UomConverterUtil.CalculateFlowDisplayValue(msId, flow).also { calculatedValue ->
                when (msId) {
                    1 -> {
                        baseTopRowSensorValue4 = String.format("%.0f", calculatedValue)
                        baseTopRowSensorUnit4 = "gpm"
                    }
                    else -> {
                        baseTopRowSensorValue4 = String.format("%.0f", calculatedValue)
                        baseTopRowSensorUnit4 = "L/s"
                    }
                }
            }
        }

        var baseTopRowSensorValue5 = "--"
        var baseTopRowSensorUnit5 = "--"

        // Temperature arrives in kelvin; the Celsius branch keeps one decimal, while the
        // Fahrenheit branch rounds to a whole degree.
        if (dashboard.temperature != null) {
            if (UomConverterUtil.measurementSysId == 1) {
                baseTopRowSensorValue5 = String.format("%.0f", UomConverterUtil.Convert(UomConverterUtil.Uoms.Kelvin,
                        UomConverterUtil.Uoms.Fahrenheit,
                        dashboard.temperature!!))
                baseTopRowSensorUnit5 = "°F"
            } else {
                baseTopRowSensorValue5 = String.format("%.1f", UomConverterUtil.Convert(UomConverterUtil.Uoms.Kelvin,
                        UomConverterUtil.Uoms.Celsius,
                        dashboard.temperature!!))
                baseTopRowSensorUnit5 = "°C"
            }
        }

        var baseTopRowSensorValue6 = "--"
        var baseTopRowSensorUnit6 = "--"

        // Rainfall arrives in meters and is shown as inches with two decimals or as whole
        // millimeters.
        if (dashboard.rainfall != null) {
            if (UomConverterUtil.measurementSysId == 1) {
                baseTopRowSensorValue6 = String.format("%.2f", UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter,
                        UomConverterUtil.Uoms.Inch,
                        dashboard.rainfall!!))
                baseTopRowSensorUnit6 = "in"
            } else {
                baseTopRowSensorValue6 = String.format("%.0f", UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter,
                        UomConverterUtil.Uoms.Millimeter,
                        dashboard.rainfall!!))
                baseTopRowSensorUnit6 = "mm"
            }
        }

        var baseTopRowSensorValue7 = "--"
        var baseTopRowSensorUnit7 = "--"

        // Wind speed is stored in km/h, so the non-1 branch shows it unconverted as kph and only
        // the other branch converts it to mph.
        if (dashboard.windSpeed != null) {
            if (UomConverterUtil.measurementSysId == 1) {
                baseTopRowSensorValue7 = String.format("%.0f", UomConverterUtil.Convert(UomConverterUtil.Uoms.KilometerPerHour,
                        UomConverterUtil.Uoms.MilePerHour,
                        dashboard.windSpeed!!))
                baseTopRowSensorUnit7 = "mph"
            } else {
                baseTopRowSensorValue7 = String.format("%.0f", dashboard.windSpeed)
                baseTopRowSensorUnit7 = "kph"
            }
        }

        if (dashboard.capabilities.hasPressureSwitch) {
            baseTopRowSensorValue = DashboardUtil.getYesOrNo(context, dashboard.pressurized)
            baseTopRowSensorUnit = "--"
        }

        if (dashboard.capabilities.hasPressureSwitch) {
            baseTopRowSensorValue = DashboardUtil.getYesOrNo(context, dashboard.pressurized)
            baseTopRowSensorUnit = "--"
        }

        // The order of these blocks sets the column order on screen. Each block adds a sensor when
        // its capability flag is set or when the series always has that sensor. Hose reels skip
        // every sensor except pressure.
        if (dashboard.capabilities.pressure || dashboard.isSeries500700() || dashboard.isHoseReel()) {
            sensorTitles.add(context.getString(R.string.pressure))
            sensorValues.add(baseTopRowSensorValue)
            sensorUnits.add(baseTopRowSensorUnit)
        }

        if (!dashboard.isHoseReel() && (dashboard.capabilities.voltage || dashboard.isSeries500700())) {
            sensorTitles.add(context.getString(R.string.voltage))
            sensorValues.add(baseTopRowSensorValue3)
            sensorUnits.add(baseTopRowSensorUnit3)
        }

        // Series 500 units never show flow, rainfall or wind speed, even when the capability flag
        // is set.
        if (!dashboard.isSeries500() && !dashboard.isHoseReel() && (dashboard.capabilities.flow || dashboard.isSeries700())) {
            sensorTitles.add(context.getString(R.string.flow))
            sensorValues.add(baseTopRowSensorValue4)
            sensorUnits.add(baseTopRowSensorUnit4)
        }

        // Surge is a plain boolean, shown as OK or Fault with an empty unit.
        if (dashboard.isSeries500700()) {
            sensorTitles.add(context.getString(R.string.surge))
            sensorValues.add(if (dashboard.surge) {
                context.getString(R.string.ok)
            } else {
                context.getString(R.string.fault)
            })
            sensorUnits.add("")
        }

        if (!dashboard.isHoseReel() && (dashboard.capabilities.airTemperature || dashboard.isSeries700())) {
            sensorTitles.add(context.getString(R.string.temp))
            sensorValues.add(baseTopRowSensorValue5)
            sensorUnits.add(baseTopRowSensorUnit5)
        }

        if (!dashboard.isHoseReel() && (dashboard.capabilities.auxPressure || dashboard.isSeries700())) {
            sensorTitles.add(context.getString(R.string.aux_pressure))
            sensorValues.add(baseTopRowSensorValue2)
            sensorUnits.add(baseTopRowSensorUnit2)
        }

        if (!dashboard.isSeries500() && !dashboard.isHoseReel() && (dashboard.capabilities.rainfall || dashboard.isSeries700())) {
            sensorTitles.add(context.getString(R.string.rainfall))
            sensorValues.add(baseTopRowSensorValue6)
            sensorUnits.add(baseTopRowSensorUnit6)
        }

        if (!dashboard.isSeries500() && !dashboard.isHoseReel() && (dashboard.capabilities.windSpeed || dashboard.isSeries700())) {
            sensorTitles.add(context.getString(R.string.wind_speed))
            sensorValues.add(baseTopRowSensorValue7)
            sensorUnits.add(baseTopRowSensorUnit7)
        }

        // The battery column breaks the usual layout: the title carries the state text, the unit
        // slot carries the "as of" time, and the value is the marker "BATTERY_SLUG", which the
        // layout loop replaces with an icon.
        if (dashboard.capabilities.battery) {
            sensorTitles.add(getBatteryStatus(dashboard.battery.state))
            sensorValues.add("BATTERY_SLUG")
            sensorUnits.add(getBatteryTimestamp(dashboard.battery.updated))
        }

        if (dashboard.isSeries700()) {
            // accInput is a nullable Boolean, so null gets its own "--" case and is not treated as
            // Off.
            val accInputDisplay = when (dashboard.accInput) {
                true -> context.getString(R.string.On)
                false -> context.getString(R.string.Off)
                null -> "--"
            }
            sensorTitles.add(context.getString(R.string.acc_input))
            sensorValues.add(accInputDisplay)
            sensorUnits.add("")
        }

        // Target pressures are listed only when set above zero. The value is in pascals and is
        // either kept as Pa or multiplied by a fixed factor into psi. For example, 200000 Pa ×
        // 0.000145038 = 29.0076, which is shown as "29 psi".
        dashboard.targetCenterPressure?.let { targetCenterPressure ->
            if (targetCenterPressure > 0) {
                sensorTitles.add(context.getString(R.string.target_center_pressure))
                val value: Double
                val unit: String
                if (UomConverterUtil.measurementSysId == 1) {
                    value = targetCenterPressure * 0.000145038
                    unit = "psi"
                } else {
                    value = targetCenterPressure
                    unit = "Pa"
                }
                sensorValues.add(String.format("%.0f", value))
                sensorUnits.add(unit)
            }
        }

        dashboard.targetEndPressure?.let { targetEndPressure ->
            if (targetEndPressure > 0) {
                sensorTitles.add(context.getString(R.string.target_end_pressure))
                val value: Double
                val unit: String
                if (UomConverterUtil.measurementSysId == 1) {
                    value = targetEndPressure * 0.000145038
                    unit = "psi"
                } else {
                    value = targetEndPressure
                    unit = "Pa"
                }
                sensorValues.add(String.format("%.0f", value))
                sensorUnits.add(unit)
            }
        }

        // Entries are placed by index: 0–3 go to row one, 4–7 to row two and 8 onward to row
        // three. So 10 entries give rows of 4, 4 and 2, and row three has no upper limit.
        for (i in 0 until sensorTitles.size) {
            if (i < 4) { // 1st row
                findViewById<LinearLayout>(R.id.container_row_one_titles).addView(createTitleTextView(sensorTitles[i]))

                // The battery marker string is matched here, and the battery icon replaces the
                // text value.
                if (sensorValues[i] == "BATTERY_SLUG") {
                    findViewById<LinearLayout>(R.id.container_row_one_values).addView(createBatteryImageView(dashboard.battery.state, dashboard.battery.charging))
                } else {
                    findViewById<LinearLayout>(R.id.container_row_one_values).addView(createValueTextView(sensorValues[i]))
                }

                findViewById<LinearLayout>(R.id.container_row_one_units).addView(createUnitTextView(sensorUnits[i]))
            } else if (i < 8) { //2nd row
                // Showing the row on each pass is harmless; it only matters that it happens once a
                // fifth entry exists.
                findViewById<LinearLayout>(R.id.first_extra_sensors_row).visibility = View.VISIBLE

                findViewById<LinearLayout>(R.id.container_row_two_titles).addView(createTitleTextView(sensorTitles[i]))

                if (sensorValues[i] == "BATTERY_SLUG") {
                    findViewById<LinearLayout>(R.id.container_row_two_values).addView(createBatteryImageView(dashboard.battery.state, dashboard.battery.charging))
                } else {
                    findViewById<LinearLayout>(R.id.container_row_two_values).addView(createValueTextView(sensorValues[i]))
                }

                findViewById<LinearLayout>(R.id.container_row_two_units).addView(createUnitTextView(sensorUnits[i]))
            } else { //3rd row
                findViewById<LinearLayout>(R.id.second_extra_sensors_row).visibility = View.VISIBLE

                findViewById<LinearLayout>(R.id.container_row_three_titles).addView(createTitleTextView(sensorTitles[i]))

                if (sensorValues[i] == "BATTERY_SLUG") {
                    findViewById<LinearLayout>(R.id.container_row_three_values).addView(createBatteryImageView(dashboard.battery.state, dashboard.battery.charging))
                } else {
                    findViewById<LinearLayout>(R.id.container_row_three_values).addView(createValueTextView(sensorValues[i]))
                }

                findViewById<LinearLayout>(R.id.container_row_three_units).addView(createUnitTextView(sensorUnits[i]))
            }
        }

        // The toggle appears only when entries spill past the first row, since there is nothing to
        // expand otherwise.
        findViewById<FrameLayout>(R.id.menu_toggle).visibility = if (sensorTitles.size > 4) View.VISIBLE else View.GONE
        // The expansion flag starts at false on every setup call and is shared only with the click
        // handler created below.
        val isExpanded = AtomicReference<Boolean?>(false)
        findViewById<FrameLayout>(R.id.menu_toggle).setOnClickListener(IrrigatorSensorsViewSetupClosure(this, isExpanded))
    }

    /**
     * This panel is read-only, so edits to the dashboard never change it.
     */
    override fun setupEditableData(baseDashboard: Dashboard, editableDashboard: Dashboard) {
        // No - editable data
    }

    /**
     * A zero width with weight 1 makes all columns in a row share its width equally. The same 8dp
     * side margins are used in all four builders so titles, values and units line up.
     */
    private fun createTitleTextView(value: String): TextView {
        val textView = TextView(context)

        val layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
        layoutParams.setMargins(DisplayUtils.convertDpToPixel(8f).toInt(), 0, DisplayUtils.convertDpToPixel(8f).toInt(), 0)
        layoutParams.gravity = Gravity.CENTER

        textView.layoutParams = layoutParams
        textView.gravity = Gravity.CENTER
        textView.setTextAppearance(context, R.style.AppTheme_Widget_Text_Gray_Caption)
        textView.text = value

        return textView
    }

    /**
     * Values are limited to one line with uniform auto-size, so a long value shrinks to fit its
     * equal-width column instead of wrapping and breaking the row alignment.
     */
    private fun createValueTextView(value: String): TextView {
        val textView = TextView(context)

        val layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
        layoutParams.setMargins(DisplayUtils.convertDpToPixel(8f).toInt(), 0, DisplayUtils.convertDpToPixel(8f).toInt(), 0)
        layoutParams.gravity = Gravity.CENTER

        textView.layoutParams = layoutParams
        textView.gravity = Gravity.CENTER
        textView.setTextAppearance(context, R.style.AppTheme_Widget_Text_Headline_Light)
        textView.maxLines = 1
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)

        textView.text = value

        return textView
    }

    /**
     * Units are forced to all caps, so labels such as "psi" or the battery time show in upper
     * case.
     */
    private fun createUnitTextView(value: String): TextView {
        val textView = TextView(context)

        val layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
        layoutParams.setMargins(DisplayUtils.convertDpToPixel(8f).toInt(), 0, DisplayUtils.convertDpToPixel(8f).toInt(), 0)
        layoutParams.gravity = Gravity.CENTER

        textView.layoutParams = layoutParams
        textView.gravity = Gravity.CENTER
        textView.setTextAppearance(context, R.style.AppTheme_Widget_Text_Gray_Caption)
        textView.isAllCaps = true
        textView.text = value

        return textView
    }

    /**
     * Uses the same weighted width as the text columns but a fixed 22dp height. The FrameLayout
     * stacks the charging overlay on top of the level icon, so both fill the same area.
     */
    private fun createBatteryImageView(state: String?, isCharging: Boolean): FrameLayout {
        val imageView = ImageView(context)
        val frameLayout = FrameLayout(context)

        val layoutParams = LinearLayout.LayoutParams(0, DisplayUtils.convertDpToPixel(22f).toInt(), 1f)
        layoutParams.setMargins(DisplayUtils.convertDpToPixel(8f).toInt(), 0, DisplayUtils.convertDpToPixel(8f).toInt(), 0)
        layoutParams.gravity = Gravity.CENTER

        frameLayout.layoutParams = layoutParams

        imageView.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

        // Any state other than the four known strings, including null, falls back to the unknown
        // icon.
        when (state) {
            "full" -> imageView.setImageResource(R.drawable.ic_battery_full)
            "good" -> imageView.setImageResource(R.drawable.ic_battery_good)
            "low" -> imageView.setImageResource(R.drawable.ic_battery_low)
            "offline" -> imageView.setImageResource(R.drawable.ic_battery_offline)
            else -> imageView.setImageResource(R.drawable.ic_battery_unknown)
        }

        frameLayout.addView(imageView)

        // The overlay is added after the level icon, so it draws on top of it.
        if (isCharging) {
            val chargingIndicator = ImageView(context)
            chargingIndicator.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            chargingIndicator.setImageResource(R.drawable.ic_battery_charge_indicator)

            frameLayout.addView(chargingIndicator)
        }

        return frameLayout
    }

    // Battery Methods

    private fun getBatteryStatus(batteryState: String?): String {
        // Maps the same four states as the icon builder to localized text, with "--" for null or
        // unrecognized states.
        return when (batteryState) {
            "full" -> context.getString(R.string.full)
            "good" -> context.getString(R.string.good)
            "low" -> context.getString(R.string.low)
            "offline" -> context.getString(R.string.offline)
            else -> "--"
        }
    }

    /**
     * Prefixes the "as of" text to the update time, reformatted from the ISO-style pattern with
     * microseconds and offset to a short hour-and-date form. When the timestamp is null, the
     * result is the prefix followed by "--".
     */
    private fun getBatteryTimestamp(lastUpdatedTimestamp: String?): String {
        return "${context.getString(R.string.as_of)} ${lastUpdatedTimestamp?.let {
            DateFormatUtil.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", "H:mm a, MMM d", it)
        } ?: "--"}"
    }
}
