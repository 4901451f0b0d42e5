/*
 * Contract for the range-selection screen: it shows the bounds as graphic and text labels, places
 * the range, returns the chosen bounds, and prompts for typed input.
 */
package com.calnerix.fieldnet.view.plan.detail.sectional.range

import com.calnerix.fieldnet.view.IBaseView

interface ISectionalEditRangeSelectView: IBaseView {
    fun bindStartEndGraphic(start: String, end: String)
    fun bindStartEndText(start: String, end: String)
    fun setRangePosition(start: Float, end: Float)
    fun sendResult(start: Double?, end: Double?)
    fun showInputDialog(
            currentValue: String?,
            placeholder: String,
            title: String,
            inputType: Int,
            inputFunction: (String) -> Unit
    )
}
