/*
 * View of the centre point screen: a satellite map whose centre is the pivot's centre point, two
 * labels with its coordinates, input dialogs for typed coordinates, the device's current location
 * and the result handed back to the settings screen.
 */
package com.calnerix.fieldnet.view.equipment.settings.center

import com.calnerix.fieldnet.view.IBaseView

interface ICenterPointView : IBaseView {
    fun bindLocationText(latitude: String, longitude: String)
    fun checkLocationPermission()
    fun moveMapToLocation(latitude: Double, longitude: Double)
    fun snapMapToLocation(latitude: Double, longitude: Double)
    fun moveToCurrentLocation()
    fun sendResult(latitude: Double?, longitude: Double?)
    fun showInputDialog(
        currentValue: String?,
        placeholder: String,
        title: String,
        inputType: Int,
        inputFunction: (String) -> Unit
    )
}
