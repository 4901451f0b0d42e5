/*
 * View of the barrier area screen: it shows the barrier's start and end angles as text and on the
 * dial, moves the dial's arms, asks for typed angles and returns the chosen barrier.
 */
package com.calnerix.fieldnet.view.equipment.settings.barrier

import com.calnerix.fieldnet.view.IBaseView

interface IBarrierAreaView : IBaseView {
    fun bindStartEndText(start: String, end: String)
    fun bindStartEndGraphic(start: String, end: String)
    fun setBarrierPosition(start: Float?, end: Float?)
    fun sendResult(start: Double?, end: Double?)
    fun showInputDialog(
        currentValue: String?,
        placeholder: String,
        title: String,
        inputType: Int,
        inputFunction: (String) -> Unit
    )
}
