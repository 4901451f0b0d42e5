/*
 * Edits one VRI polygon: its type (application, avoid or ignore) and its application, given either
 * as a depth with its unit or, when no depth unit comes in, as a percentage of the plan rate (a
 * fraction, 0.5 for 50%). The done action shows only once the type or the value differs from what
 * came in; sendData returns both with their changed flags, and leaving with changes asks first.
 */
package com.calnerix.fieldnet.view.vri.polygon

import com.calnerix.fieldnet.data.model.UnitOfMeasure
import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.view.BasePresenter

import javax.inject.Inject

class VRIPolygonPresenter @Inject constructor(private val view: IVRIPolygonView) : BasePresenter() {

    private var depthUom: UnitOfMeasure? = null
    private var originalType: String? = null
    private var type: String? = null
    private var originalDepth: Double? = null
    private var depth: Double? = null

    private val showPercent get() = depthUom == null

    fun start(applicationDepth: UnitOfMeasure?, applicationPercent: String?, type: String?) {
        depthUom = applicationDepth
        originalType = type
        this.type = type
        originalDepth = if (showPercent) applicationPercent?.toDoubleOrNull() else applicationDepth?.value
        depth = originalDepth
        bind()
    }

    fun polygonTypeChanged(type: String) {
        this.type = type
        bind()
    }

    fun onDepthClick() {
        view.showDepthInputDialog(depth?.let { if (showPercent) it * 100 else it } ?: -1.0)
    }

    fun depthChanged(input: String) {
        val value = input.trim().toDoubleOrNull() ?: return
        depth = if (showPercent) value / 100 else value
        bind()
    }

    fun onBackPressed() {
        view.leaveScreen(typeChanged() || depthChanged())
    }

    fun sendData() {
        view.sendData(typeChanged(), type, depthChanged(), depth)
    }

    private fun typeChanged() = type != originalType

    private fun depthChanged() = depth != originalDepth

    private fun bind() {
        val value = depth
        val depthString = when {
            value == null -> "---"
            showPercent -> "${DecimalFormatUtil.getFormatForPrecision(0).format(value * 100)}%"
            else -> "${DecimalFormatUtil.getFormatForPrecision(depthUom!!.precision).format(value)} ${depthUom!!.uom.orEmpty()}".trim()
        }
        view.bindData(depthString, type.orEmpty(), typeChanged() || depthChanged())
    }
}
