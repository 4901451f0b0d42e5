/*
 * Contract for a current-weather view: bind a Field, or show the empty state.
 */
package com.calnerix.fieldnet.view.advisor.weather

import com.calnerix.fieldnet.data.model.field.Field

interface ICurrentWeather {

    fun bindData(weather: Field)

    fun showEmptyState()
}
