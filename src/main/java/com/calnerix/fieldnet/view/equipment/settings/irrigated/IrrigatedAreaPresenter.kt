/*
 * Edits the irrigated arc of a pivot, a start and an end angle in degrees drawn by an
 * IrrigatedAreaEditView. The dial reports every drag and +/- step through onAreaChanged, which
 * shows the angles; typed angles go to the dial, which reports them back the same way. Done
 * returns the arc to the settings screen.
 */
package com.calnerix.fieldnet.view.equipment.settings.irrigated

import android.text.InputType

import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.view.BasePresenter

import javax.inject.Inject

class IrrigatedAreaPresenter @Inject constructor(private val view: IIrrigatedAreaView) : BasePresenter() {

    private var areaStart = 0.0
    private var areaEnd = 0.0
    private var increment = 0.1

    fun start(start: Double, end: Double, increment: Double) {
        this.increment = increment
        areaStart = round(start)
        areaEnd = round(end)
        bindText()
    }

    fun onStartClick(title: String) {
        showInput(title, areaStart) { view.bindStartEndGraphic(it, areaEnd.toString()) }
    }

    fun onEndClick(title: String) {
        showInput(title, areaEnd) { view.bindStartEndGraphic(areaStart.toString(), it) }
    }

    fun onAreaChanged(start: Float, end: Float) {
        areaStart = round(start.toDouble())
        areaEnd = round(end.toDouble())
        bindText()
    }

    fun onDoneClick() {
        view.sendResult(areaStart, areaEnd)
    }

    private fun showInput(title: String, value: Double, apply: (String) -> Unit) {
        view.showInputDialog(value.toString(), if (increment < 1) "0.0" else "0", title,
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL) { apply(it.trim()) }
    }

    private fun bindText() {
        val format = DecimalFormatUtil.getFormatForIncrement(increment)
        view.bindStartEndText("${format.format(areaStart)}°", "${format.format(areaEnd)}°")
    }

    private fun round(value: Double): Double {
        val step = Math.abs(increment).toString()
        return DecimalFormatUtil.roundDoubleValue(value, if (increment < 1) step.length - step.indexOf('.') - 1 else 0)
    }
}
