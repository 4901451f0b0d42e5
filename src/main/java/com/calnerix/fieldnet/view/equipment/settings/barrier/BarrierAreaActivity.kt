/*
 * Lets the user edit the start and end of a barrier area over a map and hands the chosen values
 * back to the screen that opened it. All six inputs arrive as string extras and are parsed here:
 * start and end go to both the presenter and the area edit view, while latitude, longitude and
 * length frame the map. Clicks go to the presenter, except the plus and minus buttons, which
 * change the area edit view directly. The presenter answers through the view methods below, and
 * the flow ends in sendResult, which returns RESULT_OK with "start" and "end" extras and finishes.
 */
package com.calnerix.fieldnet.view.equipment.settings.barrier

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.f2prateek.dart.InjectExtra
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.utils.ParcelerBundler
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter

import icepick.State

import javax.inject.Inject

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.activity_barrier_area.*

class BarrierAreaActivity : BaseActivity(), IBarrierAreaView {

    // onCreate calls this straight away, so it must already be injected by the time onCreate runs.
    @Inject
    internal lateinit var presenter: BarrierAreaPresenter

    // The extras come in as text and are only parsed in onCreate and setupMap, so a value that is
    // not a number throws NumberFormatException there rather than at injection.
    @InjectExtra
    internal lateinit var start: String

    @InjectExtra
    internal lateinit var end: String

    // Used as the radius, in metres, of the box the map camera is fitted to.
    @InjectExtra
    internal lateinit var length: String

    @InjectExtra
    internal lateinit var latitude: String

    @InjectExtra
    internal lateinit var longitude: String

    @InjectExtra
    internal lateinit var position: String

    // Stays null until the getMapAsync callback assigns it. MoveCameraToBoundsRunnable
    // dereferences it with !!, so it must only run after that assignment.
    @State(ParcelerBundler::class)
    @JvmField
    var map: GoogleMap? = null

    override fun getModule(): Any = BarrierAreaModule(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barrier_area)
        // The presenter and the area edit view get the same start, end and 0.1, so both work from
        // the same limits.
        presenter.start(start.toDouble(), end.toDouble(), 0.1)

        // Position is the only extra parsed as a Float, because setup takes it in that form.
        area_edit_view.setup(start.toDouble(), end.toDouble(), 0.1, position.toFloat(), presenter)

        tv_start_degree.setOnClickListener { presenter.onStartClick(getString(R.string.start)) }
        tv_end_degree.setOnClickListener { presenter.onEndClick(getString(R.string.end)) }
        // These four buttons change the view itself and do not go through the presenter here.
        start_plus_container.setOnClickListener { area_edit_view.addToStart() }
        start_minus_container.setOnClickListener { area_edit_view.subtractFromStart() }
        end_plus_container.setOnClickListener { area_edit_view.addToEnd() }
        end_minus_container.setOnClickListener { area_edit_view.subtractFromEnd() }
        container_no_barrier.setOnClickListener { presenter.onNoBarrierClick() }

        // This runs after setContentView so that map_view exists. The saved state is forwarded so
        // the MapView can restore itself.
        setupMap(savedInstanceState)

        setupToolbar()
    }

    private fun setupMap(savedInstanceState: Bundle?) {
        // The MapView must receive onCreate before use. Its onResume, onPause and onDestroy are
        // forwarded from the matching activity callbacks.
        map_view.onCreate(savedInstanceState)
        map_view.getMapAsync { googleMap ->
            map = googleMap
            val center = LatLng(latitude.toDouble(), longitude.toDouble())
            val radius = length.toDouble()
            // The box is built from four points at the given distance north, east, south and west
            // of the centre. For example, length "400" gives a box roughly 800 m across, centred
            // on the point.
            val bounds = LatLngBounds.Builder()
                    .include(SphericalUtil.computeOffset(center, radius, 0.0))
                    .include(SphericalUtil.computeOffset(center, radius, 90.0))
                    .include(SphericalUtil.computeOffset(center, radius, 180.0))
                    .include(SphericalUtil.computeOffset(center, radius, 270.0))
                    .build()
            // The camera can only be fitted once the area view has been measured
            area_edit_view.post(MoveCameraToBoundsRunnable(this, bounds))
        }
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.barrier_area)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.inflateMenu(R.menu.menu_done)
        // This always returns false, so a click is never reported as consumed, even after
        // onDoneClick runs.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_done -> {
                    presenter.onDoneClick()
                }
            }
            false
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

    override fun getPresenter(): IBasePresenter? = presenter

    // Only the labels change here. The graphic is updated separately through bindStartEndGraphic.
    override fun bindStartEndText(start: String, end: String) {
        tv_start_degree.text = start
        tv_end_degree.text = end
    }

    // The same 0.1 step is passed again, as a Float.
    override fun bindStartEndGraphic(start: String, end: String) {
        area_edit_view.onUserInput(start, end, 0.1f)
    }

    // Passing false for the input's empty flag means an empty entry cannot be saved. The entered
    // text is handed to inputFunction as a String.
    override fun showInputDialog(currentValue: String?, placeholder: String, title: String, inputType: Int, inputFunction: (String) -> Unit) {
        MaterialDialog.Builder(this)
                .title(title)
                .positiveText(getString(R.string.save))
                .negativeText(getString(R.string.cancel))
                .inputType(inputType)
                .input(placeholder, currentValue, false) { _, input -> inputFunction(input.toString()) }
                .show()
    }

    override fun showSuccess(message: String) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    // The caller reads the keys "start" and "end". finish() comes after setResult so that the
    // result is delivered with it.
    override fun sendResult(start: Double?, end: Double?) {
        val resultIntent = Intent()
        resultIntent.putExtra("start", start)
        resultIntent.putExtra("end", end)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    // Passes the values straight through to the area edit view. Nulls are forwarded unchanged.
    override fun setBarrierPosition(start: Float?, end: Float?) {
        area_edit_view.setPosition(start, end)
    }
}
