/*
 * Declares the view side of a map-based plan editor. A caller pushes GeoJSON data, polygon
 * features and a depth gradient into the view, sets selection on the map and in the list, shows or
 * hides an apply-changes control, and can open a per-polygon edit screen.
 */
package com.calnerix.fieldnet.view.vri.edit

import com.google.gson.JsonObject
import com.google.maps.android.data.geojson.GeoJsonFeature
import com.calnerix.fieldnet.data.model.UnitOfMeasure
import com.calnerix.fieldnet.view.IBaseView
import org.json.JSONException
import org.json.JSONObject

interface IVRIPlanEditView : IBaseView {

    @Throws(JSONException::class)
    fun bindData(geoJson: JSONObject)
    fun bindPolygonList(polygons: List<GeoJsonFeature>, showPercentages: Boolean)
    fun updateMaxDepth(maxDepth: JsonObject)
    fun bindGradient(drawGradient: Boolean, max: Double?, decimals: Int, depthUom: String)
    /**
     * Selection is set separately on the map and in the list, each by an index.
     */
    fun setMapPolygonSelected(index: Int, isSelected: Boolean)
    fun setListItemSelected(index: Int, isSelected: Boolean)
    fun updatePolygon(index: Int, polygon: GeoJsonFeature)
    fun showApplyChanges()
    fun hideApplyChanges()

    fun showEmptyState()

    fun success(message: String)
    fun toEditPolygonScreen(depthUOM: UnitOfMeasure?, percentage: String?, totalDepth: Double, featureType: String, featureName: String)
}
