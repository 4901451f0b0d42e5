/*
 * Shows an M2 unit on the map as a single marker at its dashboard coordinates, with no polygon
 * graphic and no camera target. drawCustomMarker picks an icon from the display type and status,
 * adds the marker and keeps it. clearGraphic removes that kept marker through !!, so it has to be
 * called after drawCustomMarker.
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

class M2SeriesHandler(equipment: Equipment, map: GoogleMap, val context: Context) : IEquipmentHandler {

    override val equipment: Equipment = equipment

    private val geoTools = GeoTools(map, context)
    /**
     * Fixed at construction, so later changes to the dashboard coordinates do not move the marker.
     */
    private val center = LatLng(equipment.m2Dashboard.latitude, equipment.m2Dashboard.longitude)


    private var markerOptions : MarkerOptions? = null
    private var mapMarker : Marker? = null

    /**
     * Stored only; nothing here reads it.
     */
    override var selected: Boolean = false

    override fun drawCustomMarker(): Marker {

        val m2 = equipment.m2Dashboard

        val gray = BitmapDescriptorFactory.fromResource(R.drawable.sensor_marker_gray)
        val red = BitmapDescriptorFactory.fromResource(R.drawable.sensor_marker_red)
        val green = BitmapDescriptorFactory.fromResource(R.drawable.sensor_marker_green)
        val pumpGray = BitmapDescriptorFactory.fromResource(R.drawable.pump_marker_gray)
        val pumpRed = BitmapDescriptorFactory.fromResource(R.drawable.pump_marker_red)
        val pumpBlue = BitmapDescriptorFactory.fromResource(R.drawable.pump_marker_blue)

        // For pumps an alert outranks running, so a pump with both flags shows red; comparing with
        // true makes null count as false.
        val icon = if ("pump" == m2.displayIcon){
            when {
                m2.hasLevel1Alert == true -> pumpRed
                m2.isRunning == true -> pumpBlue
                else -> pumpGray
            }
        } else {
            if (m2.hasLevel1Alert == true){
                red
            } else if (m2.rtuStatus == "online" || m2.rtuStatus == "online_error"){
                green
            } else {
                gray
            }

        }

        markerOptions = MarkerOptions().position(center).icon(icon)
        mapMarker = geoTools.map.addMarker(markerOptions)

        // Throws if addMarker gave back no marker.
        return mapMarker!!
    }

    override fun drawGraphic(): Polygon? {
       return null
    }

    override fun clearGraphic() {
        markerOptions = null
        // mapMarker is not reset, so a second call removes the same marker again.
        mapMarker!!.remove()
    }

    override fun focusOnPivot(): CameraUpdate? {

        return null
    }

}
