/*
 * Shows one piece of equipment's crop zones as polygons on a satellite map and as a row list
 * beneath it. `onCreate` sets up the map view hidden and requests the map. `onMapReady` freezes
 * gestures, gives the map to the presenter and starts loading with the `equipmentId` extra. The
 * presenter answers through the `ICropZoneView` callbacks, which draw polygons, build rows,
 * replace one polygon or mark the selected row. `MapView` lifecycle calls are forwarded from the
 * activity's own.
 */
package com.calnerix.fieldnet.view.advisor.zones

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import butterknife.ButterKnife

import com.f2prateek.dart.InjectExtra
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.data.geojson.GeoJsonFeature
import com.calnerix.fieldnet.Henson
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.custom.field.CropZoneListItem
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent
import com.allelor.module_commons.utils.DisplayUtils

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_crop_zone.*

class CropZoneActivity : BaseActivity(), ICropZoneView, OnMapReadyCallback {

    // Index i holds the polygon drawn from the i-th option in `bindZonesToMap`. `updateMapZones`
    // depends on that order.
    private var polygonList = ArrayList<Polygon>()

    // Set from the launching intent before `onCreate` runs. If it is missing, the extra injector
    // throws.
    @InjectExtra("equipmentId")
    internal lateinit var equipmentId: Integer

    @Inject
    internal lateinit var presenter: CropZonePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendPageHit("CropZone")
        setContentView(R.layout.activity_crop_zone)

        // `MapView` needs the saved state before the map is requested, and it needs each lifecycle
        // callback forwarded.
        map_view.onCreate(savedInstanceState)
        map_view.getMapAsync(this)

        // `INVISIBLE`, not `GONE`, keeps the view laid out while hidden. `newLatLngBounds` with
        // padding needs a laid-out map. The view becomes visible in `bindZonesToMap`.
        map_view.visibility = View.INVISIBLE

        ButterKnife.bind(this)
        polygonList = ArrayList()

        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        map_view.onResume()
    }

    override fun onPause() {
        map_view.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        map_view.onDestroy()
        super.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings.setAllGesturesEnabled(false)
        googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
        // The presenter gets the map before `start`, so loading only begins once there is a map to
        // draw on.
        presenter.onMapReady(googleMap)
        presenter.start(equipmentId.toInt())
    }

    override fun getModule(): Any {
        return CropZoneModule(this)
    }

    override fun getPresenter(): IBasePresenter? {
        return presenter
    }

    override fun success(message: String) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    override fun showEmptyState(showEmpty: Boolean) {
        if (showEmpty) {
            tv_empty_state.visibility = View.VISIBLE
        } else {
            tv_empty_state.visibility = View.GONE
        }
    }

    override fun toZoneDetail(cropZone: String, zoneName: String, fieldId: Int) {
        startActivity(Henson.with(this).gotoZoneDetailActivity().cropZone(cropZone).fieldId(fieldId).zoneName(zoneName).build())
    }

    override fun bindZonesToMap(googleMap: GoogleMap, polygons: List<PolygonOptions>, bounds: LatLngBounds?) {
        if (bounds != null) {
            // Fits the camera to all zones with 24dp of padding, converted to pixels. With null
            // bounds the camera is left where it is.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, DisplayUtils.convertDpToPixel(24f).toInt()))
        }

        for (p in polygons) {
            polygonList.add(googleMap.addPolygon(p))
        }

        // Every map tap goes to the presenter with its coordinates; the presenter decides which
        // zone, if any, was hit.
        googleMap.setOnMapClickListener(object: GoogleMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng) {
                presenter.onMapClicked(latLng)
            }
        })

        map_view.visibility = View.VISIBLE
    }

    // Swaps the polygon at `index` for a new one. The index must be in range of `polygonList`, or
    // IndexOutOfBoundsException is thrown.
    override fun updateMapZones(googleMap: GoogleMap, polygonOptions: PolygonOptions, index: Int) {
        polygonList[index].remove()
        polygonList[index] = googleMap.addPolygon(polygonOptions)
    }

    // Adds one row per zone, in order. Every row but the first shows a divider: three zones give
    // rows 0, 1 and 2, with dividers on 1 and 2.
    override fun bindZonesToList(zones: List<GeoJsonFeature>) {
        for (i in 0..(zones.size - 1)) {
            val listItem = CropZoneListItem(this)
            listItem.setup(i, i > 0, presenter)
            crop_zone_list_container.addView(listItem)
        }
    }

    override fun addZoneToList(position: Int, isSelected: Boolean, showDivider: Boolean) {
        val listItem = CropZoneListItem(this)
        listItem.setup(position, showDivider, presenter)
        // The row is always appended after the existing rows, whatever `position` is.
        crop_zone_list_container.addView(listItem)
    }

    // Child i of the container is taken to be row i, so exactly the row at `position` ends up
    // selected.
    override fun onZoneClicked(zoneList: List<GeoJsonFeature>, position: Int) {
        for(i in 0..(zoneList.size - 1)) {
            val listItem: CropZoneListItem = crop_zone_list_container.getChildAt(i) as CropZoneListItem
            listItem.setSelected(i == position)
        }
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.crop_zones)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar.inflateMenu(R.menu.menu_common)
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_profile) {
                startActivity(Intent(this, SettingsActivity::class.java))
            } else if (item.itemId == R.id.action_logout) {
                onLogout(LogoutEvent())
            }

            // Returning false reports the menu click as not consumed.
            false
        }
    }
}
