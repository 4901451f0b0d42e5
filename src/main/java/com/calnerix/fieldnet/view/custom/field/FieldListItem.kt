/*
 * Fills one row of the field list from an Equipment and its field. The row shows the field's
 * current weather, today's temperature range, the precipitation chance, the last 24 hours of rain,
 * today's maximum crop ET, available water, the next irrigation start and amount, and a soil water
 * gauge. Temperature and depth readings are converted through UomConverterUtil using its current
 * measurementSysId, and each depth is formatted with the precision for that system. Any missing
 * value shows "---". Without a subscription the readings are hidden and an expired notice is
 * shown; click listeners are attached in every case.
 */
package com.calnerix.fieldnet.view.custom.field

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import butterknife.ButterKnife

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Equipment
import com.calnerix.fieldnet.utils.DateFormatUtil
import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.utils.UomPrecisionUtil
import com.calnerix.fieldnet.utils.errors.WeatherUtil
import com.calnerix.fieldnet.view.field.FieldListPresenter

class FieldListItem : FrameLayout {

    constructor(context: Context) : super(context) {
        // The code-built row gets full width and wrap-content height; the XML constructor leaves
        // layout params to the inflater.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        val view = View.inflate(context, R.layout.view_field_list_item, this)
        ButterKnife.bind(view, this)
    }

    /**
     * When equipment.field is null, only the name and the click listeners are written. The
     * weather, reading and visibility views keep whatever an earlier setup call left in them.
     */
    fun setup(equipment: Equipment, presenter: FieldListPresenter, position: Int) {
        (findViewById<View>(R.id.tv_field_name) as TextView).text = if (equipment.name != null) equipment.name else "---"
        if (equipment.field != null) {
            // Null was checked just above; the !! is there because field is read through a
            // property, not a smart-cast local.
            val field = equipment.field
            val weatherDescription = if (field!!.currentWeatherDescription != null) field.currentWeatherDescription else "---"
            val temperatureRange: String
            // The range appears only when both temperatures are present. Display values of 30.4
            // and 18.6 become ", 30° / 19°", which is then appended to the weather description,
            // e.g. "Clear, 30° / 19°".
            if (field.todayHighTemperature != null && field.todayLowTemperature != null) {
                val highTemperature = UomConverterUtil.CalculateTemperatureDisplayValue(UomConverterUtil.measurementSysId, field.todayHighTemperature!!.toDouble())
                val lowTemperature = UomConverterUtil.CalculateTemperatureDisplayValue(UomConverterUtil.measurementSysId, field.todayLowTemperature!!.toDouble())
                temperatureRange = String.format(", %.0f° / %.0f°", highTemperature, lowTemperature)
            } else {
                temperatureRange = ""
            }
            // The probability is a fraction, so 0.35 becomes "35% " followed by the localized
            // chance string.
            val precipitationProbability = "" + if (field.todayPrecipitationProbability != null) {
                String.format("%.0f%% %s", field.todayPrecipitationProbability!! * 100, context.getString(R.string.chance))
            } else {
                "---"
            }
            val dailyRain = field.last24HoursPrecipitation
            // This is the first of three identical depth blocks (rain, max crop ET, next
            // irrigation amount). Each converts the raw value to the display unit, formats it with
            // the unit system's precision, and appends the unit name. It falls back to "---" when
            // the raw value is null or when the conversion returns null.
            val dailyRainText = if (dailyRain != null) {
                val dailyRainDisplayValue = UomConverterUtil.CalculateDepthDisplayValue(UomConverterUtil.measurementSysId, dailyRain.toDouble())
                val dailyRainPrecision = UomPrecisionUtil.DeterminePrecisionFromDepthUom(UomConverterUtil.measurementSysId)
                val dailyRainUnit = UomConverterUtil.DepthDisplayUnit(UomConverterUtil.measurementSysId)
                if (dailyRainDisplayValue != null) {
                    String.format("%s %s",
                            DecimalFormatUtil.getFormatForPrecision(dailyRainPrecision).format(dailyRainDisplayValue.toDouble()),
                            dailyRainUnit)
                } else {
                    "---"
                }
            } else {
                "---"
            }
            val maxCropEt = field.todayMaxCropEt
            // Same depth conversion and fallback as the daily rain block above.
            val maxCropEtText = if (maxCropEt != null) {
                val maxCropEtDisplayValue = UomConverterUtil.CalculateDepthDisplayValue(UomConverterUtil.measurementSysId, maxCropEt.toDouble())
                val maxCropEtPrecision = UomPrecisionUtil.DeterminePrecisionFromDepthUom(UomConverterUtil.measurementSysId)
                val maxCropEtUnit = UomConverterUtil.DepthDisplayUnit(UomConverterUtil.measurementSysId)
                if (maxCropEtDisplayValue != null) {
                    String.format("%s %s",
                            DecimalFormatUtil.getFormatForPrecision(maxCropEtPrecision).format(maxCropEtDisplayValue.toDouble()),
                            maxCropEtUnit)
                } else {
                    "---"
                }
            } else {
                "---"
            }
            val nextIrrigationAmount = field.nextIrrigationAmount
            // Same depth conversion and fallback as the daily rain block above.
            val nextIrrigationAmountText = if (nextIrrigationAmount != null) {
                val nextIrrigationAmountDisplayValue = UomConverterUtil.CalculateDepthDisplayValue(UomConverterUtil.measurementSysId, nextIrrigationAmount.toDouble())
                val nextIrrigationAmountPrecision = UomPrecisionUtil.DeterminePrecisionFromDepthUom(UomConverterUtil.measurementSysId)
                val nextIrrigationAmountUnit = UomConverterUtil.DepthDisplayUnit(UomConverterUtil.measurementSysId)
                if (nextIrrigationAmountDisplayValue != null) {
                    String.format("%s %s",
                            DecimalFormatUtil.getFormatForPrecision(nextIrrigationAmountPrecision).format(nextIrrigationAmountDisplayValue.toDouble()),
                            nextIrrigationAmountUnit)
                } else {
                    "---"
                }
            } else {
                "---"
            }
            (findViewById<View>(R.id.iv_weather_status) as ImageView).setImageResource(
                    WeatherUtil.getIconForStatus(field.currentWeatherCondition,
                            field.currentHourAverageSolarRadiation?.toDouble(), context))
            (findViewById<View>(R.id.tv_weather_info) as TextView).text = String.format("%s%s", weatherDescription, temperatureRange)
            (findViewById<View>(R.id.tv_chance) as TextView).text = precipitationProbability
            (findViewById<View>(R.id.tv_rainfall) as TextView).text = dailyRainText
            (findViewById<View>(R.id.tv_max_et) as TextView).text = maxCropEtText
            (findViewById<View>(R.id.tv_available_water) as TextView).text = if (field.availableWaterPercent != null)
                // The stored value is a fraction: 0.62 displays as "62%".
                String.format("%.0f%%", field.availableWaterPercent!! * 100)
            else
                "---"
            (findViewById<View>(R.id.tv_start_irrigating) as TextView).text = if (field.nextIrrigationStart != null)
                // A non-null start date can still yield null from the formatter, and that case
                // also shows "---".
                DateFormatUtil.formatSimpleMonthDayYear(field.nextIrrigationStart) ?: "---"
            else
                "---"
            (findViewById<View>(R.id.tv_next_amount) as TextView).text = nextIrrigationAmountText

            (findViewById<View>(R.id.soil_water_gauge_view) as SoilWaterGaugeView).setup(field, false)

            // Both branches set the info views and the expired label, so a row that is rebound
            // switches cleanly between the subscribed and expired layouts.
            if (!field.hasSubscription) {
                setInfoVisibility(View.GONE)
                findViewById<View>(R.id.tv_expired).visibility = View.VISIBLE
            } else {
                setInfoVisibility(View.VISIBLE)
                findViewById<View>(R.id.tv_expired).visibility = View.GONE
            }
        }

        // Tapping the whole row reports the equipment with its list position; the weather button
        // reports only the equipment.
        setOnClickListener { presenter.onItemClick(equipment, position) }
        (findViewById<View>(R.id.btn_view_weather) as Button)
                .setOnClickListener { presenter.onViewWeatherClick(equipment) }
    }

    /**
     * Hides or shows every reading, its label, the weather icon and the gauge together. tv_chance
     * has no label view of its own here, and tv_expired is toggled separately by the caller to the
     * opposite state.
     */
    private fun setInfoVisibility(visibility: Int) {
        (findViewById<View>(R.id.iv_weather_status) as ImageView).visibility = visibility
        (findViewById<View>(R.id.tv_weather_info) as TextView).visibility = visibility
        (findViewById<View>(R.id.tv_chance) as TextView).visibility = visibility
        (findViewById<View>(R.id.tv_rainfall) as TextView).visibility = visibility
        (findViewById<View>(R.id.tv_rainfall_label) as TextView).visibility = visibility
        (findViewById<View>(R.id.tv_max_et) as TextView).visibility = visibility
        (findViewById<View>(R.id.tv_max_et_label) as TextView).visibility = visibility
        (findViewById<View>(R.id.tv_available_water) as TextView).visibility = visibility
        (findViewById<View>(R.id.tv_available_water_label) as TextView).visibility = visibility
        (findViewById<View>(R.id.tv_start_irrigating) as TextView).visibility = visibility
        (findViewById<View>(R.id.tv_start_irrigating_label) as TextView).visibility = visibility
        (findViewById<View>(R.id.tv_next_amount) as TextView).visibility = visibility
        (findViewById<View>(R.id.tv_next_amount_label) as TextView).visibility = visibility
        (findViewById<View>(R.id.soil_water_gauge_view) as SoilWaterGaugeView).visibility = visibility
    }
}
