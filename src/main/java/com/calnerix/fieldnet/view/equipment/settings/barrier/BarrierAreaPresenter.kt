/*
 * Edits the soft barrier of a pivot, a start and an end angle in degrees drawn by an AreaEditView.
 * As the dial's listener it accepts every move that keeps the two ends apart and shows the angles;
 * typed angles go to the dial, which reports them back through onAreaChanged. "No barrier" puts
 * both ends on 0, the dial's empty barrier. Done returns the barrier to the settings screen.
 */
package com.calnerix.fieldnet.view.equipment.settings.barrier

import android.text.InputType

import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.view.BasePresenter
import com.calnerix.fieldnet.view.custom.settings.areaedit.IAreaEditListener

import javax.inject.Inject

class BarrierAreaPresenter @Inject constructor(private val view: IBarrierAreaView) : BasePresenter(), IAreaEditListener {

    private var barrierStart = 0.0
    private var barrierEnd = 0.0
    private var increment = 0.1

    fun start(start: Double, end: Double, increment: Double) {
        this.increment = increment
        barrierStart = round(start)
        barrierEnd = round(end)
        bindText()
    }

    fun onStartClick(title: String) {
        showInput(title, barrierStart) { view.bindStartEndGraphic(it, barrierEnd.toString()) }
    }

    fun onEndClick(title: String) {
        showInput(title, barrierEnd) { view.bindStartEndGraphic(barrierStart.toString(), it) }
    }

    fun onNoBarrierClick() {
        view.setBarrierPosition(0f, 0f)
    }

    fun onDoneClick() {
        view.sendResult(barrierStart, barrierEnd)
    }

    override fun onAreaChanged(start: Float?, end: Float?) {
        barrierStart = round(start?.toDouble() ?: 0.0)
        barrierEnd = round(end?.toDouble() ?: 0.0)
        bindText()
    }

    // Two ends on the same angle would leave a barrier without extent.
    override fun validatePosition(start: Float, end: Float) {
        if (start != end) view.setBarrierPosition(start, end)
    }

    private fun showInput(title: String, value: Double, apply: (String) -> Unit) {
        view.showInputDialog(value.toString(), if (increment < 1) "0.0" else "0", title,
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL) { apply(it.trim()) }
    }

    private fun bindText() {
        val format = DecimalFormatUtil.getFormatForIncrement(increment)
        view.bindStartEndText("${format.format(barrierStart)}°", "${format.format(barrierEnd)}°")
    }

    private fun round(value: Double): Double {
        val step = Math.abs(increment).toString()
        return DecimalFormatUtil.roundDoubleValue(value, if (increment < 1) step.length - step.indexOf('.') - 1 else 0)
    }
}
