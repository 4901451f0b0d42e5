/*
 * Renders one compact forecast row whose time and temperature depend on forecastFlag. 'hourly'
 * shows the hour and the average temperature, and 'daily' shows month/day and the maximum
 * temperature. setup also fills the icon, the precipitation chance and the wind speed, writing
 * wind in KPH first and rewriting it in MPH when measurementSysId is 1. Rows alternate background
 * by position, and a tap sends the toggled expansion state and position to the IWeatherList.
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

import kotlinx.android.synthetic.main.view_forecast_item.view.*

class ForecastItem : FrameLayout {
    // Code-built instances set full-width, content-height params themselves, since no XML
    // attributes supply them.
    constructor(context: Context) : super(context){
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                              ViewGroup.LayoutParams.WRAP_CONTENT)

        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        init()
    }

    private fun init() {
        // Attaches view_forecast_item's children to this view; the synthetic properties used in
        // setup depend on this having run.
        ButterKnife.bind(View.inflate(context, R.layout.view_forecast_item, this), this)
    }

    fun setup(view: IWeatherList, weather: Weather, position: Int, forecastFlag: String, measurementSysId: Int) {
        iv_weather_status.setImageResource(WeatherUtil.getIconForStatus(weather.condition,
            weather.totalSolarRadiation, context))


        if (position % 2 != 0) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundColorSecondary))
        }else{
            setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundColor))

        }

        // A fraction scaled to a whole percentage: 0.07 becomes '7%', and null shows '---'.
        tv_chance.text = if(weather.precipitationProbability != null) String.format(
            "%.0f%%",
            (weather.precipitationProbability * 100)
        ) else "---"

        tv_wind_speed.text = WeatherUtil.FormatWeatherText(weather.averageWindSpeed, UomConverterUtil.Uoms.MeterPerSecond, UomConverterUtil.Uoms.KilometerPerHour, UomPrecisionUtil.UomPrecision.KilometerPerHour, "KPH", "%s %s")


        // Only 'hourly' and 'daily' replace this start value; with any other flag the label shows
        // '0°' and tv_time keeps its previous text.
        var temp = 0.0

        // The flag is matched by string equality. Hourly times use the pattern 'h a', and a null
        // time or null formatter result shows '---'.
        if(forecastFlag == "hourly"){
            tv_time.text = if(weather.time != null)DateFormatUtil.simpleDateTimeFormatter(
                weather.time,
                DateFormatUtil.weatherDateTimeFormat,
                "h a"
            ) ?: "---" else "---"

            temp = weather.averageTemperature

            // Imperial units
            if(measurementSysId == 1){
                // Converts from the stored Celsius field, and also swaps the KPH wind text set
                // above for MPH.
                temp =  UomConverterUtil.Convert(UomConverterUtil.Uoms.Celsius, UomConverterUtil.Uoms.Fahrenheit, weather.averageTemperature)

                tv_wind_speed.text = WeatherUtil.FormatWeatherText(weather.averageWindSpeed, UomConverterUtil.Uoms.MeterPerSecond, UomConverterUtil.Uoms.MilePerHour, UomPrecisionUtil.UomPrecision.MilePerHour, "MPH", "%s %s")
            }


        }else if(forecastFlag == "daily"){
            tv_time.text = if(weather.time != null)DateFormatUtil.simpleDateTimeFormatter(
                weather.time,
                DateFormatUtil.weatherDateTimeFormat,
                "MM/dd"
            ) ?: "---" else "---"

            temp = weather.maxTemperature

            // Imperial units
            if(measurementSysId == 1){
                temp =  UomConverterUtil.Convert(UomConverterUtil.Uoms.Celsius, UomConverterUtil.Uoms.Fahrenheit, weather.maxTemperature)

                tv_wind_speed.text = WeatherUtil.FormatWeatherText(weather.averageWindSpeed, UomConverterUtil.Uoms.MeterPerSecond, UomConverterUtil.Uoms.MilePerHour, UomPrecisionUtil.UomPrecision.MilePerHour, "MPH", "%s %s")
            }

        }

        // One format for both units, rounded to whole degrees: 18.4 gives '18°'.
        tv_temperature.text = String.format("%.0f°", temp)


        setOnClickListener {
            // isExpanded is read at tap time, so each tap requests the opposite of the current
            // model state.
            view.onClick(!weather.isExpanded, position)
        }
    }
}
