/*
 * Lists what CropZonePresenter asks of its screen: progress and empty state, putting zone polygons
 * on the map and features in the list, redrawing one polygon by index, selection changes and
 * opening a zone's detail.
 */
package com.calnerix.fieldnet.view.advisor.zones

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.data.geojson.GeoJsonFeature
import com.calnerix.fieldnet.view.IBaseView

interface ICropZoneView: IBaseView {
    fun showEmptyState(showEmpty: Boolean)
    fun bindZonesToList(zones: List<GeoJsonFeature>)
    fun bindZonesToMap(googleMap: GoogleMap, polygons: List<PolygonOptions>, bounds: LatLngBounds?)
    fun success(message: String)
    fun updateMapZones(googleMap: GoogleMap, polygon: PolygonOptions, index: Int)
    /**
     * A position of -1 means no zone is selected.
     */
    fun onZoneClicked(zoneList: List<GeoJsonFeature>, position: Int)
    fun toZoneDetail(cropZone: String, zoneName: String, fieldId: Int)
    fun addZoneToList(position: Int, isSelected: Boolean, showDivider: Boolean)
}
