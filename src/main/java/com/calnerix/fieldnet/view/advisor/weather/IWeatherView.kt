/*
 * Base-view contract for a screen that takes a Forecast or shows empty.
 */
package com.calnerix.fieldnet.view.advisor.weather

import com.calnerix.fieldnet.data.model.Forecast
import com.calnerix.fieldnet.view.IBaseView

interface IWeatherView : IBaseView {

    fun setDataItems(forecast: Forecast)

    fun showEmptyState()
}
