/*
 * Weather list contract: bind items in a measurement system, handle expand clicks, show empty.
 */
package com.calnerix.fieldnet.view.advisor.weather

import com.calnerix.fieldnet.data.model.Weather

interface IWeatherList {

    fun bindData(weather: List<Weather>, measurementSysId: Int)

    fun onClick(isExpanded: Boolean, position: Int)

    fun showEmptyState()
}
