/*
 * Shows a pump as a single map marker instead of shapes. drawCustomMarker picks a colored icon
 * from the pump's status and adds it at the dashboard coordinates, and clearGraphic removes it.
 * drawGraphic and focusOnPivot return null, and selected is a plain flag with no visual effect.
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

class PumpHandler(override val equipment: Equipment, map: GoogleMap, val context: Context) : IEquipmentHandler {
    private val geoTools = GeoTools(map, context)
    /**
     * The coordinates are read once at construction, so the marker stays where the pump was at
     * that time.
     */
    private val center = LatLng(equipment.pumpDashboard.latitude, equipment.pumpDashboard.longitude)
    private var markerOptions: MarkerOptions? = null
    private var marker: Marker? = null



    override var selected: Boolean = false
    override fun drawGraphic(): Polygon? {
        return null
    }

    override fun drawCustomMarker(): Marker {
        //Need to customize the icon
        var icon = BitmapDescriptorFactory.fromResource(R.drawable.pump_marker_gray)

        // The status match ignores case; an unmatched or null status keeps the gray icon.
        if ("running".equals(equipment.pumpDashboard.colorStatus, true)) {
            icon = BitmapDescriptorFactory.fromResource(R.drawable.pump_marker_blue)
        } else if ("stopped".equals(equipment.pumpDashboard.colorStatus, true)) {
            icon = BitmapDescriptorFactory.fromResource(R.drawable.pump_marker_gray)
        } else if ("alert".equals(equipment.pumpDashboard.colorStatus, true)) {
            icon = BitmapDescriptorFactory.fromResource(R.drawable.pump_marker_red)
        } else if ("chemigating".equals(equipment.pumpDashboard.colorStatus, true)) {
            icon = BitmapDescriptorFactory.fromResource(R.drawable.pump_marker_orange)
        }

        markerOptions = MarkerOptions().position(center).icon(icon)
        // Each call adds a new marker and replaces the stored reference, so clearGraphic removes
        // only the latest one.
        marker = geoTools.map.addMarker(markerOptions)
        return marker!!
    }

    override fun clearGraphic() {
        markerOptions = null
        // Throws if drawCustomMarker has not run first.
        marker!!.remove()
    }

    override fun focusOnPivot(): CameraUpdate? {
        return null
    }


}
