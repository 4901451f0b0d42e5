/*
 * Renders one row of an hourly forecast list from a Weather record. The constructors inflate the
 * row layout into this frame, and the owner then calls setup for each position. setup fills the
 * icon, hour, description and numeric fields, and alternates the background colour by position. It
 * writes wind and precipitation in metric units first, then overwrites them and converts
 * temperatures to Fahrenheit when measurementSysId is 1. A tap reports the requested expanded
 * state back to the IWeatherList.
 */
package com.calnerix.fieldnet.view.custom.weather

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.ButterKnife

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.Weather
import com.calnerix.fieldnet.utils.DateFormatUtil
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.utils.UomConverterUtil.Uoms
import com.calnerix.fieldnet.utils.UomPrecisionUtil.UomPrecision
import com.calnerix.fieldnet.utils.errors.WeatherUtil
import com.calnerix.fieldnet.view.advisor.weather.IWeatherList

class HourlyForecastItem : FrameLayout {
    /**
     * Only the code-built constructor sets full-width, content-height layout params; the attribute
     * constructor leaves sizing to the XML.
     */
    constructor(context: Context) : super(context) {
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Passing this as the root attaches the inflated children directly under the frame, so the
        // findViewById calls in setup search that hierarchy.
        val inflated = View.inflate(context, R.layout.view_forecast_hourly, this)
        ButterKnife.bind(inflated, this)
    }

    /**
     * Call after construction, once per bind. Views are looked up by id on every call, and
     * position drives both the row colour and the index reported on click.
     */
    fun setup(view: IWeatherList, weather: Weather, position: Int, measurementSysId: Int) {
        val weatherIcon = findViewById<ImageView>(R.id.iv_weather_status)
        weatherIcon.setImageResource(
            WeatherUtil.getIconForStatus(
                weather.condition,
                weather.totalSolarRadiation,
                context
            )
        )

        val temperature = findViewById<TextView>(R.id.tv_temperature)
        temperature.setTextSize(88f)

        // Odd positions get the secondary colour and even ones the default, so position 3 is
        // secondary and 4 is default.
        if (position % 2 != 0) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundColorSecondary))
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundColor))
        }
        val tvTime = findViewById<TextView>(R.id.tv_time)
        // The hour label is formatted only when time is present, using the "h a" pattern. For
        // example, 15:00 shows as "3 PM" in an English locale, and a null time shows "---".
        tvTime.text = weather.time?.let {
            DateFormatUtil.simpleDateTimeFormatter(
                it,
                DateFormatUtil.weatherDateTimeFormat,
                "h a"
            )
        } ?: "---"

        val tvWeatherStatus = findViewById<TextView>(R.id.tv_weather_status)
        tvWeatherStatus.text = weather.description ?: "---"

        val humidityValue = findViewById<TextView>(R.id.tv_humidity_value)
        // Humidity is held as a fraction and shown as a whole percent, so 0.456 becomes 45.6 and
        // formats as "46%". Precipitation chance below follows the same rule.
        humidityValue.text = weather.averageRelativeHumidity?.let { "%.0f%%".format(it * 100) } ?: "---"
        val windDirectionValue = findViewById<TextView>(R.id.tv_wind_direction_value)
        windDirectionValue.text = weather.averageWindDirection?.let { WeatherUtil.getCardinalDirection(it) } ?: "---"
        val chanceValue = findViewById<TextView>(R.id.tv_chance_value)
        chanceValue.text = weather.precipitationProbability?.let { "%.0f%%".format(it * 100) } ?: "---"
        val precipTypeValue = findViewById<TextView>(R.id.tv_precip_type_value)
        precipTypeValue.text = weather.precipitationDescription ?: "---"


        // These are vars so the measurement-system branch can replace the Celsius values before
        // they are formatted at the end.
        var averageTemperature = weather.averageTemperature
        var averageTemperatureFeelsLike = weather.averageTemperatureFeelsLike

        val washDetailsWeatherValue = findViewById<TextView>(R.id.tv_wind_speed_value)
        // Wind arrives in metres per second and is shown in kilometres per hour; this text is the
        // default that the branch below may overwrite.
        washDetailsWeatherValue.text =
            WeatherUtil.FormatWeatherText(
                weather.averageWindSpeed,
                Uoms.MeterPerSecond,
                Uoms.KilometerPerHour,
                UomPrecision.KilometerPerHour,
                "KPH",
                "%s %s"
            )


        val washDetailsWeatherGusts = findViewById<TextView>(R.id.tv_wind_gusts_value)
        washDetailsWeatherGusts.text = WeatherUtil.FormatWeatherText(
            weather.gustWindSpeed,
            Uoms.MeterPerSecond,
            Uoms.KilometerPerHour,
            UomPrecision.KilometerPerHour,
            "KPH",
            "%s %s"
        )


        val washDetailsWeatherPrecip = findViewById<TextView>(R.id.tv_precipitation_value)
        washDetailsWeatherPrecip.text = WeatherUtil.FormatWeatherText(
            weather.precipitation,
            Uoms.Meter,
            Uoms.Millimeter,
            UomPrecision.Millimeter,
            "mm",
            "%s %s"
        )
        // Only id 1 converts: temperatures go to Fahrenheit, and the three metric texts above are
        // replaced by MPH and inch versions. Any other id keeps metric units and Celsius.
        if(measurementSysId==1){
            averageTemperature = weather.averageTemperature?.let { UomConverterUtil.Convert(Uoms.Celsius,Uoms.Fahrenheit,it) }
            averageTemperatureFeelsLike = weather.averageTemperatureFeelsLike?.let { UomConverterUtil.Convert(Uoms.Celsius,Uoms.Fahrenheit,it) }

            findViewById<TextView>(R.id.tv_wind_speed_value).text = WeatherUtil.FormatWeatherText(
                weather.averageWindSpeed,
                Uoms.MeterPerSecond,
                Uoms.MilePerHour,
                UomPrecision.MilePerHour,
                "MPH",
                "%s %s"
            )
            findViewById<TextView>(R.id.tv_wind_gusts_value).text = WeatherUtil.FormatWeatherText(
                weather.gustWindSpeed,
                Uoms.MeterPerSecond,
                Uoms.MilePerHour,
                UomPrecision.MilePerHour,
                "MPH",
                "%s %s"
            )
            findViewById<TextView>(R.id.tv_precipitation_value).text = WeatherUtil.FormatWeatherText(
                weather.precipitation,
                Uoms.Meter,
                Uoms.Inch,
                UomPrecision.Inch,
                "in",
                "%s %s"
            )




        }
        // Unlike the other fields, there is no "---" fallback here, so a null temperature sets
        // null text and the label shows nothing.
        temperature.text = averageTemperature?.let { "%.0f°".format(it) }
        val feelsLikeValue = findViewById<TextView>(R.id.tv_feels_like_value)
        feelsLikeValue.text = averageTemperatureFeelsLike?.let { "%.0f°".format(it) }

        //click to expand hourly details
        setOnClickListener {
            // Sends the opposite of the current flag and does not change isExpanded itself. The
            // row only changes once the listener updates the model and rebinds.
            view.onClick(!weather.isExpanded, position)
        }
    }
}
