/*
 * Lets the user pick a start and end value for a barrier over a fixed satellite map, then returns
 * the chosen pair to the caller. The caller builds the launching intent with newInstance, and the
 * activity reads those extras lazily. onCreate hands them to the presenter first, then to
 * area_edit_view, and wires the text fields and plus/minus buttons. The presenter calls back
 * through the view methods to update the text, update the graphic, open input dialogs and send the
 * result. The map is framed on the presenter's latitude and longitude.
 */
package com.calnerix.fieldnet.view.barrier.series700.BarrierRangeSelect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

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

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_barrier_range_select.*

import org.parceler.Parcels

class BarrierRangeSelectActivity : BaseActivity(), IBarrierRangeSelectView {

    @Inject
    internal lateinit var presenter: BarrierRangeSelectPresenter

    companion object {

        private const val KEY_START = "KEY_START"

        private const val KEY_END = "KEY_END"

        private const val KEY_DASHBOARD = "KEY_DASHBOARD"

        /**
         * The keys used here must match the ones the lazy properties below read; the dashboard is
         * wrapped with Parcels so unwrapParcelableExtra can restore it.
         */
        fun newInstance(context: Context, start: Double, end: Double, dashboard : Dashboard): Intent {
            val intent = Intent(context, BarrierRangeSelectActivity::class.java)
            intent.putExtra(KEY_START, start)
            intent.putExtra(KEY_END, end)
            intent.putExtra(KEY_DASHBOARD, Parcels.wrap(dashboard))
            return intent
        }
    }

    /**
     * Reads the extra on first access; if the extra is missing, the value is 0.0.
     */
    val start : Double by lazy { intent.getDoubleExtra(KEY_START, 0.0) }

    val end : Double by lazy { intent.getDoubleExtra(KEY_END, 0.0) }

    /**
     * Unwraps the Parceler-wrapped dashboard that newInstance stored under KEY_DASHBOARD.
     */
    val dashboard :  Dashboard by lazy { intent.unwrapParcelableExtra<Dashboard>(KEY_DASHBOARD) }

    /**
     * Icepick saves and restores this field through ParcelerBundler under the key "map".
     */
    @State(ParcelerBundler::class) @JvmField var map : GoogleMap? = null

    override fun getModule(): Any = BarrierRangeSelectModule(this)

    override fun getPresenter(): IBasePresenter? = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barrier_range_select)
        // The presenter is started before area_edit_view.setup, which reads presenter.position;
        // both get the same start, end and 0.1.
        presenter.start(start, end, 0.1, dashboard)
        area_edit_view.setup(start, end, 0.1, presenter.position, presenter)
        tv_start_degree.setOnClickListener { presenter.onStartClick(getString(R.string.start)) }
        tv_end_degree.setOnClickListener { presenter.onEndClick(getString(R.string.end)) }

        // The plus/minus buttons change the range directly on area_edit_view rather than through
        // the presenter.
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

    override fun bindStartEndText(start: String, end: String) {
        tv_start_degree.text = start
        tv_end_degree.text = end
    }

    override fun bindStartEndGraphic(start: String, end: String) {
        area_edit_view.onUserInput(start, end, 0.1f)
    }

    /**
     * The input callback passes the entered text to inputFunction as a String. Passing false for
     * allowEmptyInput keeps Save from accepting an empty field.
     */
    override fun showInputDialog(currentValue: String?, placeholder: String, title: String, inputType: Int, inputFunction: (String) -> Unit) {
        MaterialDialog.Builder(this)
                .title(title)
                .positiveText(getString(R.string.save))
                .negativeText(getString(R.string.cancel))
                .inputType(inputType)
                .input(
                        placeholder,
                        currentValue,
                        false,
                        object : MaterialDialog.InputCallback {
                            override fun onInput(dialog: MaterialDialog, input: CharSequence) {
                                inputFunction.invoke(input.toString())
                            }
                        }
                )
                .show()
    }

    /**
     * Either value may be null and is stored as a nullable Double extra under "start" and "end".
     * The activity finishes right after setting RESULT_OK.
     */
    override fun sendResult(start: Double?, end: Double?) {
        intent.getResultIntent().run {
            putExtra("start", start)
            putExtra("end", end)
            setResult(RESULT_OK, this)
            finish()
        }
    }

    override fun setRangePosition(start: Float, end: Float) {
        area_edit_view.setPosition(start, end)
    }

    private fun setupMap(savedInstanceState: Bundle?) {
        // MapView needs its lifecycle calls forwarded; onCreate happens here at setup, and resume,
        // pause and destroy are forwarded from the activity's callbacks.
        map_view.onCreate(savedInstanceState)
        map_view.getMapAsync { map ->
            this@BarrierRangeSelectActivity.map = map
            // With every gesture turned off, the user cannot pan or zoom, so the camera set below
            // stays fixed.
            map.uiSettings.setAllGesturesEnabled(false)
            map.mapType = GoogleMap.MAP_TYPE_SATELLITE
            // create geo region corners
            val southwest = LatLng(
                    presenter.latitude
                            - presenter.length * 1.125e-05,
                    presenter.longitude
                            - presenter.length * 1.125e-05
            )
            // The same offset, length × 1.125e-05, is added to both latitude and longitude, so the
            // box is centred on the presenter's position. For example, length 100 gives an offset
            // of 0.001125, so latitude 40.0 becomes 40.001125 at this corner.
            val northeast = LatLng(
                    presenter.latitude
                            + presenter.length * 1.125e-05,
                    presenter.longitude
                            + presenter.length * 1.125e-05
            )
            // build geo region
            val region = LatLngBounds(southwest, northeast)
            // fit the region into a square of the view's smaller side
            area_edit_view.post {
                // Posting to area_edit_view defers this until after layout, so the view's width
                // and height are measured. Using the smaller of the two makes the bounds fill a
                // square with zero padding.
                val min = Math.min(area_edit_view.height, area_edit_view.width)
                // map was assigned just above in this same callback, so it is non-null here.
                this@BarrierRangeSelectActivity.map!!.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(region,
                        min,
                        min,
                        0)
                )
            }
        }
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.barrier_area)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        toolbar.inflateMenu(R.menu.menu_done)
        toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                if (item.itemId == R.id.action_done) {
                    presenter.onDoneClick()
                }
                // Returns false for every item, including action_done.
                return false
            }
        })
    }
}
