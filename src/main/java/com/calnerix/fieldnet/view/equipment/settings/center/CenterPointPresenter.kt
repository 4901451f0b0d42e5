/*
 * Picks a pivot's centre point. The map's centre is the point: start takes the saved point, if
 * any, and once the map is loaded the camera snaps to it, or, without a saved point, the screen
 * goes to the device's current location. Every camera move updates the coordinates shown; typed
 * coordinates within range move the camera; Done returns the map's centre.
 */
package com.calnerix.fieldnet.view.equipment.settings.center

import android.text.InputType

import com.google.android.gms.maps.model.LatLng
import com.calnerix.fieldnet.view.BasePresenter

import java.util.Locale

import javax.inject.Inject

class CenterPointPresenter @Inject constructor(private val view: ICenterPointView) : BasePresenter() {

    private var latitude: Double? = null
    private var longitude: Double? = null

    fun start(latitude: Double?, longitude: Double?) {
        // A centre point that was never set comes as null, as -1000 or, from a record without one, as 0, 0.
        if (latitude != null && longitude != null && latitude in -90.0..90.0 && longitude in -180.0..180.0
                && (latitude != 0.0 || longitude != 0.0)) {
            this.latitude = latitude
            this.longitude = longitude
            bindText()
        }
    }

    fun onMapLoaded() {
        val lat = latitude
        val lng = longitude
        if (lat != null && lng != null) view.snapMapToLocation(lat, lng) else view.checkLocationPermission()
    }

    fun onMapMove(target: LatLng) {
        latitude = target.latitude
        longitude = target.longitude
        bindText()
    }

    fun moveToCurrentLocation(latitude: Double, longitude: Double) {
        view.moveMapToLocation(latitude, longitude)
    }

    fun onLatitudeClick(title: String) {
        showInput(title, latitude, 90.0) { moveTo(it, longitude ?: 0.0) }
    }

    fun onLongitudeClick(title: String) {
        showInput(title, longitude, 180.0) { moveTo(latitude ?: 0.0, it) }
    }

    fun onDoneClick(target: LatLng?) {
        view.sendResult(target?.latitude ?: latitude, target?.longitude ?: longitude)
    }

    private fun showInput(title: String, value: Double?, limit: Double, move: (Double) -> Unit) {
        view.showInputDialog(value?.let { format(it) }, "0.000000", title,
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED) { input ->
            input.trim().toDoubleOrNull()?.takeIf { it in -limit..limit }?.let(move)
        }
    }

    private fun moveTo(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude
        bindText()
        view.moveMapToLocation(latitude, longitude)
    }

    private fun bindText() {
        view.bindLocationText(format(latitude ?: 0.0), format(longitude ?: 0.0))
    }

    private fun format(value: Double) = String.format(Locale.US, "%.6f", value)
}
