/*
 * Shows a screen where the user picks a start and end value for a sectional range, using an area
 * editor drawn over a fixed satellite map. The values arrive as intent extras built by
 * newInstance, and the properties below read them lazily. onCreate gives the range to the
 * presenter before it sets up the editor, because the editor takes presenter.position and uses the
 * presenter as its listener. Taps on the labels and on the done item go to the presenter. The
 * presenter answers through the view methods here, which update the labels and the graphic, open
 * input dialogs and return the chosen range as the activity result.
 */
package com.calnerix.fieldnet.view.plan.detail.sectional.range

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.utils.getResultIntent
import com.calnerix.fieldnet.utils.unwrapParcelableExtra
import com.calnerix.fieldnet.utils.ParcelerBundler
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter

import icepick.State

import kotlinx.android.synthetic.main.activity_sectional_edit_range_select.*

import org.parceler.Parcels

import javax.inject.Inject

class SectionalEditRangeSelectActivity : BaseActivity(), ISectionalEditRangeSelectView {

    companion object {
        private const val KEY_START = "KEY_START"
        private const val KEY_END = "KEY_END"
        private const val KEY_DASHBOARD = "KEY_DASHBOARD"

        /**
         * Builds the launch intent. The dashboard is wrapped with Parceler so it can travel as an
         * extra, and the dashboard property reads it back under the same key.
         */
        fun newInstance(context: Context, start: Double, end: Double, dashboard: Dashboard): Intent =
                Intent(context, SectionalEditRangeSelectActivity::class.java).apply {
                    putExtra(KEY_START, start)
                    putExtra(KEY_END, end)
                    putExtra(KEY_DASHBOARD, Parcels.wrap(dashboard))
                }
    }

    /**
     * Icepick keeps this across saved state through ParcelerBundler. It is assigned only when the
     * map becomes ready in setupMap.
     */
    @State(ParcelerBundler::class) @JvmField var map: GoogleMap? = null

    @Inject
    internal lateinit var presenter: SectionalEditRangeSelectPresenter

    /**
     * Read from the launch intent on first access. A missing extra gives 0.0.
     */
    val start by lazy { intent.getDoubleExtra(KEY_START, 0.0) }
    val end by lazy { intent.getDoubleExtra(KEY_END, 0.0) }
    val dashboard by lazy { intent.unwrapParcelableExtra<Dashboard>(KEY_DASHBOARD) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sectional_edit_range_select)

        // The presenter receives the range and dashboard first. The editor is then set up with the
        // same start, end and 0.1 value, with the presenter's position and with the presenter as
        // its listener.
        presenter.start(start, end, 0.1, dashboard)
        area_edit_view.setup(start, end, 0.1, presenter.position, presenter)

        tv_start_degree.setOnClickListener {
            presenter.onStartClick(getString(R.string.start))
        }

        tv_end_degree.setOnClickListener {
            presenter.onEndClick(getString(R.string.end))
        }

        // The plus and minus buttons change the range in the editor directly and do not call the
        // presenter here.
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

    override fun getModule(): Any = SectionalEditRangeSelectModule(this)

    override fun getPresenter(): IBasePresenter? = presenter

    override fun bindStartEndText(start: String, end: String) {
        tv_start_degree.text = start
        tv_end_degree.text = end
    }

    override fun bindStartEndGraphic(start: String, end: String) = area_edit_view.onUserInput(start, end, 0.1F)

    /**
     * Empty input is not allowed, because allowEmptyInput is false. The typed text reaches
     * inputFunction only through the input callback.
     */
    override fun showInputDialog(currentValue: String?, placeholder: String, title: String, inputType: Int, inputFunction: (String) -> Unit) {
        MaterialDialog.Builder(this)
                .title(title)
                .positiveText(getString(R.string.save))
                .negativeText(getString(R.string.cancel))
                .inputType(inputType)
                .input(placeholder, currentValue, false, MaterialDialog.InputCallback { _, charSequence ->
                    inputFunction(charSequence.toString())
                }).show()
    }

    /**
     * Returns the range under the keys start and end with RESULT_OK, then closes the screen.
     */
    override fun sendResult(start: Double?, end: Double?) {
        intent.getResultIntent().apply {
            putExtra("start", start)
            putExtra("end", end)
            setResult(RESULT_OK, this)
        }
        finish()
    }

    override fun setRangePosition(start: Float, end: Float) = area_edit_view.setPosition(start, end)

    private fun setupMap(savedInstanceState: Bundle?) {
        // The MapView lifecycle is forwarded by hand: onCreate gets the saved state, and onResume,
        // onPause and onDestroy come from the activity's callbacks.
        map_view.onCreate(savedInstanceState)
        map_view.getMapAsync { googleMap ->
            map = googleMap

            // Gestures are off so the map stays a fixed backdrop behind the editor.
            googleMap.uiSettings.setAllGesturesEnabled(false)
            googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE

            // Square bounds around the presenter's position, scaled by its length
            val lat = presenter.latitude
            val lng = presenter.longitude
            // The same offset is applied to latitude and longitude, which gives a square in
            // degrees. For example, a length of 100 gives an offset of 0.001125, so the bounds
            // span 0.00225 degrees on each axis around the centre.
            val lngOffset = presenter.length * 1.125e-05

            val bounds = LatLngBounds(
                    LatLng(lat - lngOffset, lng - lngOffset),
                    LatLng(lat + lngOffset, lng + lngOffset))

            // Posted so the editor is laid out before its width and height are read. Before layout
            // they can still be zero.
            area_edit_view.post {
                // The camera area is a square as large as the smaller side of the area editor
                val height = area_edit_view.height
                val width = area_edit_view.width
                // For example, 800 high by 600 wide gives 600, so the bounds fit a 600 by 600 area
                // with no padding.
                val size = if (height > width) width else height

                map!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, size, size, 0))
            }

        }
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.barrier_area)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        toolbar.inflateMenu(R.menu.menu_done)

        // Only the done item is handled, and it passes control to the presenter's onDoneClick.
        toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_done) {
                presenter.onDoneClick()
            }
            false
        }
    }
}
