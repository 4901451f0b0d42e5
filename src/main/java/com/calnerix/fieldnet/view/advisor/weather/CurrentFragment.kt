/*
 * Shows one field's current weather. The fragment inflates a layout, and a caller uses
 * ICurrentWeather to switch it between a filled weather panel (bindData) and an empty-state
 * message (showEmptyState). bindData reads each nullable value off the Field, turns it into
 * display text, and shows "---" where a value is null. Units come from the shared
 * UomConverterUtil.measurementSysId: 1 selects Fahrenheit, mph and inches, and any other value
 * selects Celsius, kph and millimeters. Each formatting call reads that setting again, and both
 * methods use requireView, so they can only run while the fragment's view exists.
 */
package com.calnerix.fieldnet.view.advisor.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.field.Field
import com.calnerix.fieldnet.utils.DateFormatUtil
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.utils.errors.WeatherUtil

class CurrentFragment : Fragment(), ICurrentWeather {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_current, container, false)
    }

    /**
     * Each call looks every view up again and overwrites all fields, so repeated calls refresh the
     * panel and leave no stale values.
     */
    override fun bindData(weather: Field) {

        // These two visibility changes are the exact inverse of showEmptyState, so exactly one of
        // the message and the panel is visible after either call.
        requireView().findViewById<TextView>(R.id.tv_empty_state).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.current_weather_container).visibility = View.VISIBLE

        val mWeatherIcon = requireView().findViewById<ImageView>(R.id.iv_weather_status)
        val mWeatherStatusDescription = requireView().findViewById<TextView>(R.id.tv_weather_status)
        val mHighLowTemp = requireView().findViewById<TextView>(R.id.tv_temp_high_low)
        val mCurrentTemp = requireView().findViewById<TextView>(R.id.tv_temperature)
        val mPrecipProbability = requireView().findViewById<TextView>(R.id.tv_chance_value)
        val mWindSpeed = requireView().findViewById<TextView>(R.id.tv_wind_value)
        val mRelativeHumidity = requireView().findViewById<TextView>(R.id.tv_humidity_value)
        val mDatetime = requireView().findViewById<TextView>(R.id.tv_date_time)
        val mFeelsLikeTemperature = requireView().findViewById<TextView>(R.id.tv_feels_like_value)
        val m6HrPrecipitation = requireView().findViewById<TextView>(R.id.tv_6hr_precipitation_value)
        val m24HrPrecipitation = requireView().findViewById<TextView>(R.id.tv_24hr_precipitation_value)
        val mWindGusts = requireView().findViewById<TextView>(R.id.tv_wind_gusts_value)
        val mWindDirection = requireView().findViewById<TextView>(R.id.tv_wind_direction_value)

        // The icon depends on both the condition and the solar radiation, and the context is
        // passed through for the resource lookup.
        mWeatherIcon.setImageResource(
            WeatherUtil.getIconForStatus(weather.currentWeatherCondition, weather.currentHourAverageSolarRadiation, context)
        )

        // Each side falls back on its own, so a missing high with a low that formats as 12° shows
        // "--- / 12°".
        mHighLowTemp.text = String.format("%s / %s",
            weather.todayHighTemperature?.let { formatTemperatureValueUom(it) } ?: "---",
            weather.todayLowTemperature?.let { formatTemperatureValueUom(it) } ?: "---"
        )

        mWeatherStatusDescription.text = weather.currentWeatherDescription ?: "---"

        mCurrentTemp.text = weather.currentTemperature?.let { formatTemperatureValueUom(it) } ?: "---"

        // The probability is treated as a fraction: 0.35 becomes 35.0 and prints as "35%", with
        // "%%" producing the literal percent sign.
        mPrecipProbability.text = weather.todayPrecipitationProbability?.let { String.format("%.0f%%", it * 100.0f) } ?: "---"

        mWindSpeed.text = weather.currentWindSpeed?.let { formatWindSpeedValueUom(it) } ?: "---"

        // Humidity is also scaled from a fraction, so 0.62 shows as "62%".
        mRelativeHumidity.text = weather.currentRelativeHumidity?.let { String.format("%.0f%%", it * 100 ) } ?: "---"

        // The observation time is parsed with the first pattern and reformatted to hour, minute,
        // AM/PM, weekday, month and day.
        mDatetime.text = weather.currentWeatherObserved?.let {
            DateFormatUtil.simpleDateTimeFormatter(it, "yyyy-MM-dd'T'HH:mm:ss", "h:mm a E, MMM dd") } ?: "---"

        mFeelsLikeTemperature.text = weather.currentTemperatureFeelsLike?.let { formatTemperatureValueUom(it) } ?: "---"

        //Last 6 hours precipitation depth
        m6HrPrecipitation.text = weather.last6HoursPrecipitation?.let { formatDepthValueUom(it) } ?: "---"

        //Last 24 hours precipitation depth
        m24HrPrecipitation.text = weather.last24HoursPrecipitation?.let { formatDepthValueUom(it) } ?: "---"

        //Current wind gust speed
        mWindGusts.text = weather.currentWindGustSpeed?.let { formatWindSpeedValueUom(it) } ?: "---"

        //Current wind direction
        mWindDirection.text = weather.currentWindDirection?.let { WeatherUtil.getCardinalDirection(it.toFloat()) } ?: "---"
    }

    /**
     * Only the visibility of the two views changes here, and the bound text stays in place for the
     * next bindData.
     */
    override fun showEmptyState() {
        requireView().findViewById<TextView>(R.id.tv_empty_state).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.current_weather_container).visibility = View.GONE
    }

    /**
     * the temperature value is expected to always be Kelvin
     * if measurementSysId is 1, uom Fahrenheit else Celsius
     */
    private fun formatTemperatureValueUom(temperature: Double): String {
        // The unit setting is read on every call, so a change to measurementSysId shows up on the
        // next bind without recreating the fragment.
        val value = when (UomConverterUtil.measurementSysId) {
            1 -> UomConverterUtil.Convert(
                UomConverterUtil.Uoms.Kelvin,
                UomConverterUtil.Uoms.Fahrenheit,
                temperature
            )
            else -> UomConverterUtil.Convert(
                UomConverterUtil.Uoms.Kelvin,
                UomConverterUtil.Uoms.Celsius,
                temperature
            )
        }

        // "%.0f" rounds to whole degrees, so a converted 20.6 prints as "21°".
        return String.format("%.0f°", value)
    }

    /**
     * the wind speed value is expected to always be kph
     * if measurementSysId is 1, uom mph else kph
     */
    private fun formatWindSpeedValueUom(windSpeed: Double): String {
        // Only the imperial branch converts, while the other branch prints the kph input
        // unchanged, for example 14.4 as "14 kph".
        return when (UomConverterUtil.measurementSysId) {
            1 ->
                UomConverterUtil.Convert(
                    UomConverterUtil.Uoms.KilometerPerHour,
                    UomConverterUtil.Uoms.MilePerHour,
                    windSpeed).let { String.format("%.0f mph", it) }

            else ->
                String.format("%.0f kph", windSpeed )
        }
    }

    /**
     * the depth/length value is expected to always be meters
     * if measurementSysId is 1, uom inches else millimeters
     */
    private fun formatDepthValueUom(depth: Double): String {
        // Inches keep two decimals because small rain depths would otherwise round to zero.
        return when (UomConverterUtil.measurementSysId) {
            1 ->
                UomConverterUtil.Convert(
                    UomConverterUtil.Uoms.Meter,
                    UomConverterUtil.Uoms.Inch,
                    depth).let { String.format("%.2f in", it) }

            else -> {
                val mms = UomConverterUtil.Convert(
                    UomConverterUtil.Uoms.Meter,
                    UomConverterUtil.Uoms.Millimeter,
                    depth
                )
                // Millimeters are rounded to whole numbers, so 2.4 mm shows as "2 mm".
                String.format("%.0f mm", mms)
            }
        }
    }
}
