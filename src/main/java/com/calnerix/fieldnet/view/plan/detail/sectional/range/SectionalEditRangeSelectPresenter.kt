/*
 * Edits one range of the circle, a start and an end angle in degrees, drawn by an AreaEditView over
 * a map of the machine. start takes the range, the step of the +/- buttons and the machine's
 * dashboard, which gives the current position drawn on the dial and the map centre and size. As
 * the listener of the AreaEditView it accepts every move that keeps the two ends apart and shows
 * the angles; typed angles go to the dial, which reports them back through onAreaChanged. Done
 * returns the range. BarrierRangeSelectPresenter is the same presenter for the 700-series
 * barrier range screen.
 */
package com.calnerix.fieldnet.view.plan.detail.sectional.range

import android.text.InputType

import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.view.BasePresenter
import com.calnerix.fieldnet.view.custom.settings.areaedit.IAreaEditListener

import javax.inject.Inject

open class SectionalEditRangeSelectPresenter @Inject constructor(private val view: ISectionalEditRangeSelectView) : BasePresenter(), IAreaEditListener {

    /** Current position of the machine in degrees. */
    var position = 0f
    var latitude = 0.0
    var longitude = 0.0
    /** Length of the machine, which sizes the map around its centre. */
    var length = 0.0

    private var rangeStart = 0.0
    private var rangeEnd = 0.0
    private var increment = 0.1

    fun start(start: Double, end: Double, increment: Double, dashboard: Dashboard) {
        this.increment = increment
        rangeStart = round(start)
        rangeEnd = round(end)
        position = dashboard.position?.toFloat() ?: 0f
        latitude = dashboard.latitude ?: 0.0
        longitude = dashboard.longitude ?: 0.0
        length = dashboard.mapSystemLength ?: 0.0
        bindText()
    }

    fun onStartClick(title: String) {
        showInput(title, rangeStart) { view.bindStartEndGraphic(it, rangeEnd.toString()) }
    }

    fun onEndClick(title: String) {
        showInput(title, rangeEnd) { view.bindStartEndGraphic(rangeStart.toString(), it) }
    }

    fun onDoneClick() {
        view.sendResult(rangeStart, rangeEnd)
    }

    override fun onAreaChanged(start: Float?, end: Float?) {
        rangeStart = round(start?.toDouble() ?: 0.0)
        rangeEnd = round(end?.toDouble() ?: 0.0)
        bindText()
    }

    // Two ends on the same angle would leave a range without extent.
    override fun validatePosition(start: Float, end: Float) {
        if (start != end) view.setRangePosition(start, end)
    }

    private fun showInput(title: String, value: Double, apply: (String) -> Unit) {
        view.showInputDialog(value.toString(), if (increment < 1) "0.0" else "0", title,
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL) { apply(it.trim()) }
    }

    private fun bindText() {
        val format = DecimalFormatUtil.getFormatForIncrement(increment)
        view.bindStartEndText("${format.format(rangeStart)}°", "${format.format(rangeEnd)}°")
    }

    private fun round(value: Double): Double {
        val step = Math.abs(increment).toString()
        return DecimalFormatUtil.roundDoubleValue(value, if (increment < 1) step.length - step.indexOf('.') - 1 else 0)
    }
}
