/*
 * Lets the user choose a center point on a satellite map. The presenter is started with
 * coordinates from the launching intent. Taps on the latitude and longitude labels, the
 * current-location button, camera moves and the Done action are all passed to the presenter. The
 * presenter drives the screen back through the ICenterPointView callbacks, which bind text, move
 * the camera and open input dialogs, and it finally calls sendResult to return the chosen point
 * and close the screen. The map reference exists only after getMapAsync delivers it, so camera
 * calls made before then do nothing.
 */
package com.calnerix.fieldnet.view.equipment.settings.center

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.calnerix.fieldnet.FieldNetApplication
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.utils.ParcelerBundler
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import icepick.State
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_center_point.*

class CenterPointActivity : BaseActivity(), ICenterPointView {

    // Request code used for the location permission prompt
    private val LOCATION_PERMISSION = 0

    // Stays null until the getMapAsync callback assigns it, and every use goes through a safe
    // call. The field is saved and restored through Icepick with ParcelerBundler.
    @State(ParcelerBundler::class) @JvmField var map: GoogleMap? = null

    // Read in onCreate right after super.onCreate, so injection must have happened by that point.
    @Inject internal lateinit var presenter: CenterPointPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_center_point)

        // If there are no extras, null reaches the presenter. If extras exist but a key is
        // missing, getDouble yields 0.0 instead.
        val latitude = intent?.extras?.getDouble("latitude")
        val longitude = intent?.extras?.getDouble("longitude")
        // Runs before setupMap, so the presenter is already started when onMapLoaded or onMapMove
        // can fire.
        presenter.start(latitude, longitude)

        setupMap(savedInstanceState)
        setupToolbar()

        container_current_location.setOnClickListener {
            checkLocationPermission()
        }

        tv_latitude.setOnClickListener {
            presenter.onLatitudeClick(getString(R.string.enter_latitude))
        }

        tv_longitude.setOnClickListener {
            presenter.onLongitudeClick(getString(R.string.enter_longitude))
        }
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

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty result array, as from an interrupted request, is ignored. Only the first entry,
        // fine location, decides the outcome, and a denial does nothing.
        if (requestCode == LOCATION_PERMISSION && grantResults.isNotEmpty()) {
            if (grantResults[0] == PERMISSION_GRANTED) {
                moveToCurrentLocation()
            }
        }
    }

    override fun showSuccess(message: String) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    override fun getModule(): Any = CenterPointModule(this)

    override fun getPresenter(): IBasePresenter? = presenter

    override fun bindLocationText(latitude: String, longitude: String) {
        tv_latitude.text = latitude
        tv_longitude.text = longitude
    }

    override fun moveMapToLocation(latitude: Double, longitude: Double) {
        // Animates to zoom 15. snapMapToLocation below moves the camera to the same zoom
        // instantly.
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 15f))
    }

    override fun snapMapToLocation(latitude: Double, longitude: Double) {
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 15f))
    }

    override fun checkLocationPermission() {
        // Only fine location is checked, though coarse is requested along with it. When fine
        // location is already granted, the flow skips the prompt and goes straight to the location
        // lookup.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                LOCATION_PERMISSION)
        } else {
            moveToCurrentLocation()
        }
    }

    // The permission lint is silenced. Along the path from checkLocationPermission, this runs only
    // once fine location is granted.
    @SuppressLint("MissingPermission")
    override fun moveToCurrentLocation() {
        val locationManager = FieldNetApplication.get().getSystemService(Context.LOCATION_SERVICE)
            as LocationManager

        // Uses the last cached GPS fix, or the network fix when GPS has none. No fresh fix is
        // requested, so the result may be old or null.
        val location: Location? = locationManager.getLastKnownLocation(
            LocationManager.GPS_PROVIDER
        ) ?: locationManager.getLastKnownLocation(
            LocationManager.NETWORK_PROVIDER
        )

        // With no cached fix from either provider, the user sees a toast and the presenter is not
        // told.
        if(location == null) {
            Toast.makeText(this, getString(R.string.unable_to_get_location_from_device),
                Toast.LENGTH_LONG)
                .show()
            return
        }

        presenter.moveToCurrentLocation(location.latitude, location.longitude)
    }

    override fun showInputDialog(currentValue: String?, placeholder: String, title: String,
                                 inputType: Int, inputFunction: (String) -> Unit) {
        MaterialDialog.Builder(this)
            .title(title)
            .positiveText(getString(R.string.save))
            .negativeText(getString(R.string.cancel))
            .inputType(inputType)
            .input(placeholder, currentValue, false, object : MaterialDialog.InputCallback {
                override fun onInput(dialog: MaterialDialog, input: CharSequence?) {
                    inputFunction(input.toString())
                }
            })
            .show()
    }

    // Uses the same "latitude" and "longitude" keys that onCreate reads, and closes the screen
    // with RESULT_OK.
    override fun sendResult(latitude: Double?, longitude: Double?) {
        val data = Intent()
        data.putExtra("latitude", latitude)
        data.putExtra("longitude", longitude)
        setResult(RESULT_OK, data)
        finish()
    }

    private fun setupMap(savedInstanceState: Bundle?) {
        // MapView needs lifecycle calls forwarded by hand. It is created from the saved state here;
        // onResume, onPause and onDestroy come from the activity's callbacks.
        map_view.onCreate(savedInstanceState)
        map_view.getMapAsync {
            map = it
            it.mapType = GoogleMap.MAP_TYPE_SATELLITE
            // Every camera movement reports the new center to the presenter while the user pans.
            it.setOnCameraMoveListener {
                presenter.onMapMove(it.cameraPosition.target)
            }
            // Called after map is assigned, so camera moves the presenter requests from here on
            // take effect.
            presenter.onMapLoaded()
        }
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.center_point)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        toolbar.inflateMenu(R.menu.menu_done)
        toolbar.setOnMenuItemClickListener { item ->
            if(item.itemId == R.id.action_done) {
                // Null if the map has not loaded yet, and the presenter then receives null.
                val target = map?.cameraPosition?.target
                presenter.onDoneClick(target)
            }
            // Returning false leaves the click reported as not consumed.
            false
        }
    }

}
