/*
 * Renders one day's forecast row by filling the inflated layout's icon, date, description, wind,
 * precipitation, evapotranspiration, growing-degree and high/low temperature views from a Weather
 * model. setup first writes every measured value in metric units, then rewrites the same views in
 * imperial units when measurementSysId is 1, so the imperial block must stay after the metric one.
 * Fields that are null-checked here show '---'. Rows alternate background by position, and a tap
 * hands the toggled expansion state and position to the IWeatherList.
 */
package com.calnerix.fieldnet.view.custom.weather

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import butterknife.ButterKnife

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.Weather
import com.calnerix.fieldnet.utils.DateFormatUtil
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.utils.UomPrecisionUtil
import com.calnerix.fieldnet.utils.errors.WeatherUtil
import com.calnerix.fieldnet.view.advisor.weather.IWeatherList

import kotlinx.android.synthetic.main.view_forecast_daily.view.*

class DailyForecastItem : FrameLayout {
    // Used when the item is built in code: with no XML attributes to supply them, it sets
    // full-width, content-height layout params itself before inflating.
    constructor(context: Context) : super(context){
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        init()
    }

    // Used for XML inflation, so it only inflates its children and leaves its layout params to the
    // enclosing layout.
    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        init()
    }

    // View.inflate with this as root attaches view_forecast_daily's children directly to this
    // FrameLayout. The synthetic tv_ and iv_ properties used in setup resolve against those
    // children, so both constructors must run this before setup is called.
    private fun init() {
        ButterKnife.bind(View.inflate(context, R.layout.view_forecast_daily, this), this)
    }

    // May be called again when the view is rebound. Each call overwrites every text, the
    // background and the click listener, so nothing from an earlier Weather remains. position
    // drives striping and is echoed back on click; measurementSysId 1 selects imperial, and any
    // other value keeps metric.
    fun setup(view: IWeatherList, weather: Weather, position: Int, measurementSysId: Int) {
        iv_weather_status.setImageResource(WeatherUtil.getLargeIconForStatus(weather.condition,
            weather.totalSolarRadiation, context))


        // Odd positions get the secondary color so adjacent rows alternate, e.g. 0 plain, 1
        // secondary, 2 plain.
        if (position % 2 != 0) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundColorSecondary))

        }else{
            setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundColor))

        }

        // A null time and a null formatter result both fall back to '---'; otherwise the time,
        // parsed with weatherDateTimeFormat, is shown with the pattern MM/dd.
        tv_time.text = if(weather.time != null)DateFormatUtil.simpleDateTimeFormatter(
            weather.time,
            DateFormatUtil.weatherDateTimeFormat,
            "MM/dd"
        ) ?: "---" else "---"

        tv_weather_status.text = weather.description ?: "---"

        // Degrees are passed as Float to the cardinal lookup; a null field or a null lookup result
        // shows '---'.
        tv_wind_direction_value.text = if(weather.averageWindDirection != null) WeatherUtil.getCardinalDirection(weather.averageWindDirection.toFloat()) ?: "---" else "---"

        // The probability is a fraction, so it is scaled by 100 and shown with no decimals: 0.35
        // becomes '35%'.
        tv_chance_value.text = if(weather.precipitationProbability != null) String.format(
            "%.0f%%",
            (weather.precipitationProbability * 100)
        ) else "---"

        tv_precip_type_value.text = weather.precipitationDescription ?: "---"

        // These are vars holding Celsius so the imperial branch can replace them before the
        // formatting below.
        var maxTemp = weather.maxTemperature

        var minTemp = weather.minTemperature

        // Metric defaults, always written: values stored in meters are shown in millimeters,
        // meters per second as KPH, and growing degree units stay relative Celsius.
        tv_max_crop_et_value.text = WeatherUtil.FormatWeatherText(
            weather.maxCropEt,
            UomConverterUtil.Uoms.Meter,
            UomConverterUtil.Uoms.Millimeter,
            UomPrecisionUtil.UomPrecision.Millimeter,
            "mm",
            "%s %s"
        )

        tv_reference_et_value.text = WeatherUtil.FormatWeatherText(
            weather.referenceEvapotranspiration,
            UomConverterUtil.Uoms.Meter,
            UomConverterUtil.Uoms.Millimeter,
            UomPrecisionUtil.UomPrecision.Millimeter,
            "mm",
            "%s %s"
        )

        tv_gdus_value.text =  WeatherUtil.FormatWeatherText(
            weather.growingDegreeUnits,
            UomConverterUtil.Uoms.RelativeCelsius,
            UomConverterUtil.Uoms.RelativeCelsius,
            UomPrecisionUtil.UomPrecision.RelativeCelsius,
            "C",
            "%s %s"
        )

        tv_wind_speed_value.text = WeatherUtil.FormatWeatherText(
            weather.averageWindSpeed,
            UomConverterUtil.Uoms.MeterPerSecond,
            UomConverterUtil.Uoms.KilometerPerHour,
            UomPrecisionUtil.UomPrecision.KilometerPerHour,
            "KPH",
            "%s %s"
        )

        tv_wind_gusts_value.text = WeatherUtil.FormatWeatherText(
            weather.gustWindSpeed,
            UomConverterUtil.Uoms.MeterPerSecond,
            UomConverterUtil.Uoms.KilometerPerHour,
            UomPrecisionUtil.UomPrecision.KilometerPerHour,
            "KPH",
            "%s %s"
        )

        tv_precipitation_value.text = WeatherUtil.FormatWeatherText(
            weather.precipitation,
            UomConverterUtil.Uoms.Meter,
            UomConverterUtil.Uoms.Millimeter,
            UomPrecisionUtil.UomPrecision.Millimeter,
            "mm",
            "%s %s"
        )


        // Imperial units
        if(measurementSysId == 1){

            // Overwrites each metric text above with inch, relative Fahrenheit and MPH versions of
            // the same source values.
            tv_max_crop_et_value.text = WeatherUtil.FormatWeatherText(
                weather.maxCropEt,
                UomConverterUtil.Uoms.Meter,
                UomConverterUtil.Uoms.Inch,
                UomPrecisionUtil.UomPrecision.Inch,
                "in",
                "%s %s"
            )

            tv_reference_et_value.text = WeatherUtil.FormatWeatherText(
                weather.referenceEvapotranspiration,
                UomConverterUtil.Uoms.Meter,
                UomConverterUtil.Uoms.Inch,
                UomPrecisionUtil.UomPrecision.Inch,
                "in",
                "%s %s"
            )

            tv_gdus_value.text = WeatherUtil.FormatWeatherText(
                weather.growingDegreeUnits,
                UomConverterUtil.Uoms.RelativeCelsius,
                UomConverterUtil.Uoms.RelativeFahrenheit,
                UomPrecisionUtil.UomPrecision.RelativeFahrenheit,
                "F",
                "%s %s"
            )

            tv_wind_speed_value.text = WeatherUtil.FormatWeatherText(
                weather.averageWindSpeed,
                UomConverterUtil.Uoms.MeterPerSecond,
                UomConverterUtil.Uoms.MilePerHour,
                UomPrecisionUtil.UomPrecision.MilePerHour,
                "MPH",
                "%s %s"
            )

            tv_wind_gusts_value.text = WeatherUtil.FormatWeatherText(
                weather.gustWindSpeed,
                UomConverterUtil.Uoms.MeterPerSecond,
                UomConverterUtil.Uoms.MilePerHour,
                UomPrecisionUtil.UomPrecision.MilePerHour,
                "MPH",
                "%s %s"
            )

            tv_precipitation_value.text = WeatherUtil.FormatWeatherText(
                weather.precipitation,
                UomConverterUtil.Uoms.Meter,
                UomConverterUtil.Uoms.Inch,
                UomPrecisionUtil.UomPrecision.Inch,
                "in",
                "%s %s"
            )

            // ?.let keeps a missing temperature null, so it still renders as '---' instead of
            // being converted.
            maxTemp = weather.maxTemperature?.let { UomConverterUtil.Convert(UomConverterUtil.Uoms.Celsius, UomConverterUtil.Uoms.Fahrenheit, it) }

            minTemp = weather.minTemperature?.let { UomConverterUtil.Convert(UomConverterUtil.Uoms.Celsius, UomConverterUtil.Uoms.Fahrenheit, it) }

        }

        // Rounded to whole degrees in either unit, e.g. 21.6 becomes '22°'.
        val minTempText = if(minTemp != null) String.format("%.0f°", minTemp) else "---"

        val maxTempText =if (maxTemp != null) String.format("%.0f°", maxTemp) else "---"

        // The high comes first, e.g. '22° / 9°', or '--- / 9°' when only the high is missing.
        val highLowTemp = String.format(
            "%s / %s",
            maxTempText,
            minTempText
            )

        tv_high_low_temp.text = highLowTemp

        // The lambda reads isExpanded at tap time, not at setup, so each tap requests the opposite
        // of the model's current state.
        setOnClickListener {
            view.onClick(!weather.isExpanded, position)
        }
    }
}
