/*
 * Contract that the field list presenter drives. Through it the presenter sends full or appended
 * equipment lists, suggestion strings, the refresh state and the notification-badge state to the
 * screen, and passes item and weather taps back to it.
 */
package com.calnerix.fieldnet.view.field

import com.calnerix.fieldnet.data.model.equipment.Equipment
import com.calnerix.fieldnet.view.IBaseView

interface IFieldListView : IBaseView {
    fun setDataItems(dataItems: List<Equipment>)
    fun appendDataItems(dataItems: List<Equipment>)
    fun updateSearchSuggestions(items: List<String>)
    fun onViewWeatherClick(equipment: Equipment)
    fun onItemClick(equipment: Equipment, position: Int)
    fun setRefreshing(isRefreshing: Boolean)
    /**
     * The presenter passes true for showAnimation when the update comes from a push and false on
     * resume.
     */
    fun showNotificationBadge(showBadge: Boolean, showAnimation: Boolean)
}
