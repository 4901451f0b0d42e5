/*
 * Shows a hose reel on the map as a single marker whose icon follows the equipment's status, with
 * no polygon graphic and no camera update. drawCustomMarker must run before clearGraphic, which
 * removes the marker it stored.
 */
package com.calnerix.fieldnet.utils

import android.content.Context
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Equipment

class HosereelHandler(
    override val equipment: Equipment,
    map: GoogleMap,
    val context: Context
) : IEquipmentHandler {
    private val geoTools = GeoTools(map, context)
    /**
     * Read once at construction; the non-null assertions throw if the dashboard, its graphic or
     * either coordinate is missing.
     */
    private val center = LatLng(
        equipment.irrigationDashboard?.graphic?.latitude!!,
        equipment.irrigationDashboard.graphic?.longitude!!
    )
    private var markerOptions: MarkerOptions? = null
    private var mapMarker: Marker? = null

    override var selected = false

    override fun drawGraphic() : Polygon? {
        return null
    }

    override fun drawCustomMarker() : Marker {
        // Status strings other than the four below, including null, keep the default hosereel
        // icon.
        var colorStatus =
            BitmapDescriptorFactory.fromResource(R.drawable.hosereel_marker_icon)
        when(equipment.irrigationDashboard?.graphic?.colorStatus){
            "running" -> {
                 colorStatus =
                    BitmapDescriptorFactory.fromResource(R.drawable.hosereel_marker_green)
            }
            "alert" -> {
                colorStatus =
                    BitmapDescriptorFactory.fromResource(R.drawable.hosereel_marker_red)
            }
            "stopped" -> {
                colorStatus =
                    BitmapDescriptorFactory.fromResource(R.drawable.hosereel_marker_gray)
            }
            "irrigating" -> {
                colorStatus =
                    BitmapDescriptorFactory.fromResource(R.drawable.hosereel_marker_blue)
            }
        }

        // Each call adds a new marker and replaces the stored reference, so clearGraphic removes
        // only the latest one.
        this.markerOptions = MarkerOptions().position(center).icon(colorStatus)
        this.mapMarker = geoTools.map.addMarker(markerOptions)
        return this.mapMarker!!
    }

    override fun focusOnPivot() : CameraUpdate? {
        return null
    }

    override fun clearGraphic() {
        this.markerOptions = null
        // Throws NullPointerException if drawCustomMarker has not run.
        this.mapMarker!!.remove()
    }
}
