package com.calnerix.fieldnet.view.equipment.settings.irrigated

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.utils.ParcelerBundler
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import icepick.State
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_irrigated_area.*

class IrrigatedAreaActivity : BaseActivity(), IIrrigatedAreaView {

    internal lateinit var start: String
    internal lateinit var end: String
    internal lateinit var length: String
    internal lateinit var latitude: String
    internal lateinit var longitude: String

    @Inject internal lateinit var presenter: IrrigatedAreaPresenter

    // Stays null until getMapAsync delivers the map. Icepick saves and restores it through
    // ParcelerBundler under the key "map".
    @JvmField @State(ParcelerBundler::class) var map: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_irrigated_area)

        // The presenter and area_edit_view get the same start, end and 0.1 step, so both begin
        // from identical values.
        presenter.start(start.toDouble(), end.toDouble(), 0.1)
        area_edit_view.setup(start.toDouble(), end.toDouble(), 0.1, presenter)
        tv_start_degree.setOnClickListener {
            presenter.onStartClick(getString(R.string.start))
        }
        tv_end_degree.setOnClickListener {
            presenter.onEndClick(getString(R.string.end))
        }
        start_plus_container.setOnClickListener { area_edit_view.addToStart() }
        start_minus_container.setOnClickListener { area_edit_view.subtractFromStart() }
        end_plus_container.setOnClickListener { area_edit_view.addToEnd() }
        end_minus_container.setOnClickListener { area_edit_view.subtractFromEnd() }
        setupMap(savedInstanceState)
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

    override fun showSuccess(message: String) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    override fun getModule(): Any = IrrigatedAreaModule(this)

    override fun getPresenter(): IBasePresenter? = presenter

    override fun bindStartEndText(start: String, end: String) {
        tv_start_degree.text = start
        tv_end_degree.text = end
    }

    override fun bindStartEndGraphic(start: String, end: String) {
        // Passes 0.1f, the same step that onCreate gave both components as a double.
        area_edit_view.onUserInput(start, end, 0.1f)
    }

    override fun showInputDialog(
            currentValue: String?,
            placeholder: String,
            title: String,
            inputType: Int,
            inputFunction: (String) -> Unit) {
        // inputFunction receives the typed text only when the input callback fires, and the false
        // argument disallows empty input.
        MaterialDialog.Builder(this)
                .title(title)
                .positiveText(getString(R.string.save))
                .negativeText(getString(R.string.cancel))
                .inputType(inputType)
                .input(placeholder, currentValue, false) { _, input -> inputFunction(input.toString()) }
                .show()
    }

    // Either value may be null. Both are returned as Double extras under "start" and "end" with
    // RESULT_OK, and then the screen closes.
    override fun sendResult(start: Double?, end: Double?) {
        val intent = Intent()
        intent.putExtra("start", start)
        intent.putExtra("end", end)
        this@IrrigatedAreaActivity.setResult(RESULT_OK, intent)
        finish()
    }

    private fun setupMap(savedInstanceState: Bundle?) {
        // A MapView needs its lifecycle calls forwarded; onCreate is called here, onResume, onPause
        // and onDestroy come from the activity.
        map_view.onCreate(savedInstanceState)
        map_view.getMapAsync {
            map = it
            // With all gestures disabled, the camera stays where setupMap puts it.
            map!!.uiSettings.setAllGesturesEnabled(false)
            map!!.mapType = GoogleMap.MAP_TYPE_SATELLITE

            // Square bounds around the center point, scaled by the length
            val southwest = LatLng(latitude.toDouble() - (length.toDouble() * 1.125E-5), longitude.toDouble() - (length.toDouble() * 1.125E-5))
            // Example: latitude 40.0, longitude -96.0 and length 400 give an offset of 400 ×
            // 1.125E-5 = 0.0045. The corners are then (39.9955, -96.0045) and (40.0045, -95.9955).
            val northeast = LatLng(latitude.toDouble() + (length.toDouble() * 1.125E-5), longitude.toDouble() + (length.toDouble() * 1.125E-5))

            val bounds = LatLngBounds(southwest, northeast)
            // The work is posted so that it runs after area_edit_view has been laid out, because
            // its width and height are 0 before layout.
            area_edit_view.post({
                // Takes the smaller side of the edit view, so a 1080×1500 view gives 1080.
                val padding = if (area_edit_view.height > area_edit_view.width) area_edit_view.width else area_edit_view.height
                // The value is passed as both width and height with zero padding, so the bounds
                // fit into a square the size of the edit view's shorter side.
                map!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding, padding, 0))
            })
        }
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.irrigated_area)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar.inflateMenu(R.menu.menu_done)
        // The listener always returns false, so the click is reported as not consumed. Only
        // action_done reaches the presenter.
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_done) {
                presenter.onDoneClick()
            }
            false
        }
    }

}
