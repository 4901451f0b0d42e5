/*
 * Renders a date header row in the weather forecast list. The constructors inflate the header
 * layout into this frame. setup alternates the background colour by position, writes the day
 * label, then shows or hides that label depending on the forecast type.
 */
package com.calnerix.fieldnet.view.custom.weather

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.ButterKnife

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.Weather
import com.calnerix.fieldnet.utils.DateFormatUtil

class HourlyHeaderItem : FrameLayout {
    constructor(context: Context) : super(context) {
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        val inflated = View.inflate(context, R.layout.view_hourly_header, this)
        ButterKnife.bind(inflated, this)
    }

    fun setup(weather: Weather, forecastType: String, position: Int) {
        if (position % 2 != 0) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundColorSecondary))
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundColor))
        }

        //set date
        val tvDate = findViewById<TextView>(R.id.tv_date)
        // The label is always formatted with "EEE, dd", even when it is about to be hidden, giving
        // text such as "Mon, 05".
        tvDate.text = DateFormatUtil.simpleDateTimeFormatter(
            weather.time,
            DateFormatUtil.weatherDateTimeFormat,
            "EEE, dd"
        )

        //only show date for hourly weather forecast
        if ("daily" == forecastType)  {
            // "daily" makes the label GONE so it takes no space. Any other type sets it VISIBLE
            // again, which resets a header that an earlier setup call had hidden.
            val tvDate = findViewById<TextView>(R.id.tv_date)
            tvDate.visibility = View.GONE
        } else {
            val tvDate = findViewById<TextView>(R.id.tv_date)
            tvDate.visibility = View.VISIBLE
        }
    }
}
