/*
 * Draws the zones of a VRI plan, read from a GeoJSON object, as colored polygons on a satellite
 * map with gestures disabled, and reports taps on them to a presenter. setup must run first so
 * that the MapView is created and onMapReady stores the GoogleMap; bindData then reads the plan
 * properties, sorts the layer's features by temp_id, passes them to the presenter and draws them.
 * The lists polygons, polygonsOnMap and features are kept index-aligned, so index i is the same
 * zone in all three. The selection methods recolor one polygon or all of them by removing it from
 * the map and adding it again.
 */
package com.calnerix.fieldnet.view.custom.vri

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.PolyUtil
import com.google.maps.android.data.geojson.GeoJsonFeature
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonPolygon
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.utils.VRIUtil
import com.calnerix.fieldnet.view.vri.edit.VRIPlanEditPresenter
import com.allelor.module_commons.utils.DisplayUtils
import org.json.JSONObject

class VRIPlanMapGraphic @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnMapReadyCallback {

    // Region Local variables
    private lateinit var googleMap: GoogleMap
    private lateinit var geoJsonObject: JSONObject
    private lateinit var geoJsonLayer: GeoJsonLayer
    private lateinit var planType: String

    private var presenter: VRIPlanEditPresenter? = null
    private var selectedIndex: Int = -1
    /**
     * Stays -1.0 unless the plan type is FullVRI or VRIIgnoreFlowRates; it divides depths in
     * setPolygonColor and is passed to every color calculation.
     */
    private var maxDepth = -1.0
    private var usePercent = false
    /**
     * These three lists share indexes, so index i in polygons, polygonsOnMap and features always
     * refers to the same zone.
     */
    private var polygons: ArrayList<PolygonOptions> = ArrayList()
    private var polygonsOnMap: ArrayList<Polygon> = ArrayList()
    private var features: ArrayList<GeoJsonFeature> = ArrayList()

    /**
     * Set once, on the first draw that has any points; later draws reuse it, so the camera keeps
     * the same framing while the plan is edited.
     */
    private var bbox: LatLngBounds? = null
    // End Region

    // Region Initialization Methods
    init {
        // Without XML attributes (the view is built in code), give it full width and wrap-content
        // height.
        if (attrs == null) {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            )
        }
        inflate(context, R.layout.view_vri_plan_map_graphic, this)
    }

    /**
     * The saved state goes to MapView.onCreate before getMapAsync, which later calls onMapReady.
     */
    internal fun setup(bundle: Bundle?) {
        findViewById<MapView>(R.id.map_view).onCreate(bundle)
        findViewById<MapView>(R.id.map_view).getMapAsync(this)
    }
    // End Region

    // Region Public Methods
    internal fun bindData(geoJsonObject: JSONObject, presenter: VRIPlanEditPresenter) {
        // The plan can arrive before getMapAsync has handed over the map: bind once it has.
        if (!::googleMap.isInitialized) return findViewById<MapView>(R.id.map_view).getMapAsync { bindData(geoJsonObject, presenter) }
        this.presenter = presenter
        this.geoJsonObject = geoJsonObject
        planType = geoJsonObject.getJSONObject("properties")
            .getString("plan_type")

        // For example, "FullVRI" gives false and reads max_depth, while any other type colors by
        // application_percent.
        usePercent = planType != "FullVRI" && planType != "VRIIgnoreFlowRates"

        if (!usePercent) {
            maxDepth = geoJsonObject.getJSONObject("properties").getJSONObject("max_depth").getDouble(
                "value"
            )
        }

        // Load GeoJSON to GeoJsonLayer
        geoJsonLayer = GeoJsonLayer(googleMap, geoJsonObject)
        features.clear()
        // Sorting by temp_id fixes the index of each zone; temp_id is also used as each polygon's
        // resting zIndex.
        features.addAll(geoJsonLayer.features.sortedBy { it.getProperty("temp_id").toInt() })
        presenter.passFeatureList(features)

        drawGeoJsonData(features)

        googleMap.setOnMapClickListener { lng ->
            // Among the polygons containing the tap, prefer the currently selected (topmost) one
            var selectedIndex = -1
            for (i in polygons.indices) {
                val polygon = polygons[i]
                if (PolyUtil.containsLocation(lng, polygon.points, true)) {
                    // setPolygonSelected gives the selected polygon zIndex size + 1 (4 when there
                    // are 3 zones), so a containing polygon with that zIndex wins at once;
                    // otherwise the last containing index wins, and -1 means no zone was hit.
                    if (polygonsOnMap[i].zIndex == (polygonsOnMap.size + 1).toFloat()) {
                        selectedIndex = i
                        break
                    }
                    selectedIndex = i
                }
            }
            presenter.setMapPolygonSelection(selectedIndex)
        }
    }

    /**
     * Only the stored feature changes; the map shows it after the next setPolygonSelected or
     * deselectAll rebuilds that polygon.
     */
    internal fun updatePolygon(index: Int, feature: GeoJsonFeature) {
        features[index] = feature
    }

    /**
     * Takes effect on colors only when polygons are next recolored.
     */
    internal fun updateMaxDepth(depth: Double) {
        maxDepth = depth
    }

    internal fun setPolygonSelected(index: Int, isSelected: Boolean) {
        // Guards against calls before any polygons are drawn; index must lie within the lists.
        if (polygons.size > 0) {
            val polygon = polygons[index]
            val geoJsonFeature = features[index]

            setPolygonColor(polygon, geoJsonFeature, isSelected)

            // An already added Polygon does not follow later changes to its PolygonOptions, so it
            // is replaced with a new one built from the recolored options.
            polygonsOnMap[index].remove()
            polygonsOnMap[index] = googleMap.addPolygon(polygons[index])

            if (isSelected) {
                polygonsOnMap[index].zIndex = (polygonsOnMap.size + 1).toFloat()
            } else {
                polygonsOnMap[index].zIndex = features[index].getProperty("temp_id").toFloat()
            }

        }
    }

    internal fun deselectAll() {
        if (polygons.size > 0 && features.size > 0) {
            for (index in polygons.indices) {
                val polygon = polygons[index]
                val geoJsonFeature = features[index]

                setPolygonColor(polygon, geoJsonFeature, false)

                polygonsOnMap[index].remove()
                polygonsOnMap[index] = googleMap.addPolygon(polygons[index])
                polygonsOnMap[index].zIndex = features[index].getProperty("temp_id").toFloat()

            }
        }
    }
    // End Region

    // Region onMapReady Method
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.uiSettings.setAllGesturesEnabled(false)
        googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
        findViewById<MapView>(R.id.map_view).onResume()
    }
    // End Region

    // Region Private Methods
    private fun drawGeoJsonData(features: List<GeoJsonFeature>) {
        // Clearing both lists and the map keeps their indexes aligned for the rebuild below.
        polygons.clear()
        polygonsOnMap.clear()
        googleMap.clear()

        val bounds = LatLngBounds.builder()
        var hasPoints = false
        // Iterate over GeoJSON Features
        if (features.isNotEmpty()) {
            features.forEach { geoJsonFeature ->
                // Polygon option
                val polygon = PolygonOptions()

                if (geoJsonFeature.hasGeometry()) {
                    // Only the outer boundary is drawn; any inner rings of the polygon are not
                    // added.
                    val geoJsonPolygon = geoJsonFeature.geometry as GeoJsonPolygon
                    geoJsonPolygon.outerBoundaryCoordinates.forEach { lng ->
                        if (bbox == null) {
                            bounds.include(lng)
                            hasPoints = true
                        }
                        polygon.points.add(lng)
                    }
                }

                setPolygonColor(polygon, geoJsonFeature, false)

                polygons.add(polygon)

                polygonsOnMap.add(googleMap.addPolygon(polygon))

                // For distinct features this finds the polygon that was just added.
                val poly = polygonsOnMap[features.indexOf(geoJsonFeature)]
                poly.zIndex = geoJsonFeature.getProperty("temp_id").toFloat()
            }
        }

        if (bbox == null && hasPoints) {
            bbox = bounds.build()
        }
        // No bounds means no points at all, so the camera is left where it is.
        if (bbox == null) return

        // Fits all zones on screen with 24 dp of padding around them.
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                bbox, DisplayUtils.convertDpToPixel( 24f).toInt()
            )
        )
    }

    // Set Polygon Color method
    private fun setPolygonColor(
        polygon: PolygonOptions, geoJsonFeature: GeoJsonFeature, isSelected: Boolean
    ) {
        // Alpha
        val alpha = if (isSelected) {
            // Out of 255: a selected zone's fill is close to opaque, while others are about half
            // transparent.
            240
        } else {
            128
        }

        // Flow
        val flow = if (usePercent) {
            val percent = geoJsonFeature.getProperty("application_percent").toDouble()
            percent
        } else {
            var depth = 0.0
            // application_depth holds a JSON object; a null value gives depth 0, and otherwise the
            // value is scaled by maxDepth, so 0.5 with a max depth of 2.0 gives 0.25.
            val depthObj = JSONObject(geoJsonFeature.getProperty("application_depth").toString())
            if (!depthObj.isNull("value")) {
                depth = depthObj.getDouble("value") / maxDepth
            }
            depth
        }

        // Set color
        polygon.fillColor(
            ColorUtils.setAlphaComponent(
                VRIUtil.calculateColor(
                    geoJsonFeature.getProperty("type"), flow, maxDepth
                ), alpha
            )
        )

        // The outline uses the color from calculateColor without the alpha change applied to the
        // fill.
        polygon.strokeWidth(DisplayUtils.convertDpToPixel(1f))
        polygon.strokeColor(
            VRIUtil.calculateColor(
                geoJsonFeature.getProperty("type"), flow, maxDepth
            )
        )
    }
    // End Region
}
