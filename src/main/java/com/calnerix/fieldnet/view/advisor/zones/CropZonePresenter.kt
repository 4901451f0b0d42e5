/*
 * Shows the crop zones of one field as polygons on a Google map and as a list, and tracks which
 * zone is selected. start asks FieldService for the zones, and the answer arrives as a sticky
 * GetCropZonesEvent. bindData then turns that answer into three lists that share one index:
 * polygon options, per-polygon bounds and GeoJSON features. Map taps and list taps change each
 * feature's "is_selected" property, recolor its polygon and ask the view to redraw it. onMapReady
 * must set googleMap before the event arrives or a click happens, because both read it.
 */
package com.calnerix.fieldnet.view.advisor.zones

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.PolyUtil
import com.google.maps.android.data.geojson.GeoJsonFeature
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonPolygon
import com.calnerix.fieldnet.FieldNetApplication
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.cropzones.CropZone
import com.calnerix.fieldnet.data.model.event.GetCropZonesEvent
import com.calnerix.fieldnet.data.service.FieldService
import com.calnerix.fieldnet.view.BasePresenter
import com.allelor.module_commons.utils.DisplayUtils
import javax.inject.Inject
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

@Singleton
class CropZonePresenter @Inject constructor(private val view: ICropZoneView, private val service: FieldService): BasePresenter() {

    /**
     * Stays -1 until start runs, and is passed on unchanged to toZoneDetail.
     */
    private var fieldId: Int = -1
    private lateinit var geoJsonObject: JSONObject
    private lateinit var googleMap: GoogleMap
    private var geoJsonLayer: GeoJsonLayer? = null
    /**
     * polygons, polygonBounds and zones run in parallel: entry i in each belongs to the same
     * feature. They are cleared together in onEvent and appended together in bindData.
     */
    private var polygons: ArrayList<PolygonOptions> = arrayListOf()
    private var polygonBounds: ArrayList<LatLngBounds> = arrayListOf()
    private var zones: ArrayList<GeoJsonFeature> = arrayListOf()
    private var cropZone: CropZone? = null
    private lateinit var latLngBounds: LatLngBounds

    fun start(equipmentId: Int) {
        view.showProgress()
        this.fieldId = equipmentId
        service.getCropZones(equipmentId)
    }

    fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
    }

    /**
     * Every polygon whose outer ring contains the tap, with the tap outside all of its holes, is
     * selected and reported. Overlapping zones can therefore each trigger onZoneClicked. Other
     * zones that were selected are switched off and redrawn, and zones that were already off are
     * left alone.
     */
    fun onMapClicked(latLng: LatLng) {
        var selected = false
        polygons.forEachIndexed { position, polygon ->
            val cropId = zones[position].getProperty("crop_type").toString()

            if(PolyUtil.containsLocation(latLng, polygon.points, true) && polygon.holes.none { PolyUtil.containsLocation(latLng, it, true) }) {
                selected = true
                zones[position].setProperty("is_selected", "true")
                setPolygonColor(polygon, cropId, true)
                view.onZoneClicked(zones, position)
                view.updateMapZones(googleMap, polygon, position)
            }
            else {
                // bindData sets "is_selected" on every feature it adds, so the property is present
                // here.
                if (zones[position].getProperty("is_selected")!!.toBoolean()) {
                    zones[position].setProperty("is_selected", "false")
                    setPolygonColor(polygon, cropId, false)
                    view.updateMapZones(googleMap, polygon, position)
                }
            }
        }

        // A tap that hits no zone reports position -1, which the view reads as "nothing selected".
        if(!selected) {
            view.onZoneClicked(zones, -1)
        }
    }

    /**
     * Searches the raw GeoJSON rather than the parsed feature, so the view gets the feature's
     * original JSON text. If several entries share the id, the last one wins.
     */
    fun onZoneDetailClick(zoneName: String, position: Int) {
        val cropZoneId = zones[position].id
        var cropZone: JSONObject? = null

        // get crop zone detail from selected zone
        val featureSize = geoJsonObject.getJSONArray("features").length()
        for(i in 0 until featureSize) {
            val zone = geoJsonObject.getJSONArray("features").getJSONObject(i)

            if(zone.getString("id") == cropZoneId) {
                cropZone = zone
            }
        }

        view.toZoneDetail(cropZone!!.toString(), zoneName, fieldId)
    }

    /**
     * A list tap clears the selection on every zone and redraws each one, then selects only the
     * zone at position. Afterwards exactly one zone is selected, whereas a map tap can select
     * several.
     */
    fun onZoneClick(position: Int) {
        // reset stuff
        zones.forEachIndexed{ index, _ ->
            zones[index].setProperty("is_selected", "false")
            val polygon = polygons[index]
            setPolygonColor(polygon, zones[index].getProperty("crop_type").toString(), false)
            view.updateMapZones(googleMap, polygons[index], index)
        }

        zones[position].setProperty("is_selected", "true")
        val polygon = polygons[position]
        setPolygonColor(polygon, zones[position].getProperty("crop_type").toString(), true)
        view.onZoneClicked(zones, position)
        view.updateMapZones(googleMap, polygons[position], position)
    }

    @Subscribe(sticky = true)
    fun onEvent(event: GetCropZonesEvent) {
        // The sticky copy is removed as soon as it is handled, so a later registration does not
        // bind the same result again.
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()

        // The old lists are cleared only on success; after an error the zones already shown stay
        // as they were.
        if(!isError(event, view, false)) {
            zones.clear()
            polygons.clear()
            polygonBounds.clear()
            geoJsonObject = event.geoJson
            bindData(geoJsonObject)
        }
    }

    /**
     * The GeoJsonLayer is used here to parse the JSON into features, while drawing is left to the
     * view through the PolygonOptions. builderAll gathers the outer-ring points of all zones to
     * give camera bounds for the whole field.
     */
    private fun bindData(jsonObject: JSONObject) {
        val geoJsonLayer = GeoJsonLayer(googleMap, jsonObject)
        var bounds: LatLngBounds
        val builderAll = LatLngBounds.builder()

        geoJsonLayer.features.filter { f -> f.geometry is GeoJsonPolygon }.toMutableList().let {
            // With no polygon features, only the empty state is shown, and latLngBounds is never
            // built, because LatLngBounds.Builder.build throws when it has no points.
            view.showEmptyState(it.isEmpty())
            if(it.isNotEmpty()) {
                for (feature in it) {
                    val builderPolygon = LatLngBounds.builder()
                    val polygonOption = PolygonOptions()
                    // Build options and polygon

                    if (feature.hasGeometry()) {
                        val geometry = feature.geometry as GeoJsonPolygon
                        // Ring 0 is the outer boundary and supplies the points and bounds; every
                        // later ring becomes a hole.
                        geometry.coordinates.forEachIndexed { index, ring ->
                            if (index > 0) polygonOption.addHole(ring) else ring.forEach {
                                builderAll.include(it)
                                builderPolygon.include(it)
                                polygonOption.points.add(it)
                            }
                        }
                    }

                    feature.setProperty("is_selected", "false")
                    setPolygonColor(polygonOption, feature.getProperty("crop_type").toString(), false)
                    bounds = builderPolygon.build()
                    polygonBounds.add(bounds)
                    polygons.add(polygonOption)
                    zones.add(feature)
                }

                this.geoJsonLayer = geoJsonLayer
                latLngBounds = builderAll.build()
                view.bindZonesToMap(googleMap, polygons, latLngBounds)
                view.bindZonesToList(zones)
            }
        }
    }

    /**
     * Changes the options in place, so the same object kept in polygons carries the new colors
     * when the view redraws it. For example, selected "corn" gets fill 0xF000CE76 (alpha 240) and
     * unselected gets 0x8000CE76 (alpha 128). The stroke stays fully opaque, and unknown crop
     * types fall back to light_gray.
     */
    private fun setPolygonColor(polygon: PolygonOptions, cropId: String, selected: Boolean) {
        val alpha = if (selected) 240 else 128
        // 1 dp is converted to pixels so the outline looks the same on any screen density.
        polygon.strokeWidth(DisplayUtils.convertDpToPixel(1f))
        val color = when (cropId) {
            "corn" -> Color.parseColor("#00CE76")
            "soybean" -> Color.parseColor("#00C0E6")

            "oat" -> Color.parseColor("#89bd9e")
            "sweetcorn" -> Color.parseColor("#c56868")
            "winter-wheat" -> Color.parseColor("#c0f1cf")
            "spring-wheat" -> Color.parseColor("#f1c039")
            "sorghum-grain" -> Color.parseColor("#033c92")
            "sorghum-silage" -> Color.parseColor("#3a71c4")
            "alfalfa-established" -> Color.parseColor("#e69500")
            "alfalfa" -> Color.parseColor("#8300e6")
            "dry-edible-bean-bush" -> Color.parseColor("#b7bdf8")
            "dry-edible-bean-vine" -> Color.parseColor("#bea047")
            "sweet-potato" -> Color.parseColor("#db4c40")
            "canola" -> Color.parseColor("#80ada0")
            "peanut" -> Color.parseColor("#51889f")
            "popcorn" -> Color.parseColor("#f1e9c0")
            "corn-silage" -> Color.parseColor("#6d4fec")
            "sugarbeet" -> Color.parseColor("#8a35e6")
            "sugarcane-plant" -> Color.parseColor("#02f4d7")
            "sugarcane-ratoon" -> Color.parseColor("#9a183a")
            "mint" -> Color.parseColor("#8aea92")
            "onion" -> Color.parseColor("#db162f")
            "pasture-forage-established" -> Color.parseColor("#fed766")
            "pasture-forage" -> Color.parseColor("#009fb7")
            "cotton" -> Color.parseColor("#e0f1c0")
            "potato" -> Color.parseColor("#e600d4")
            "carrot" -> Color.parseColor("#5f5566")
            "barley" -> Color.parseColor("#fd461a")
            "unmanaged" -> Color.parseColor("#e0dfdf")
            else -> ContextCompat.getColor(FieldNetApplication.get(),
                R.color.light_gray
            )
        }

        polygon.fillColor(ColorUtils.setAlphaComponent(color, alpha))
        polygon.strokeColor(color)
    }

    override fun retry() {

    }
}
