/*
 * Contract for a view that displays start and end values as text and graphics, reports results,
 * and collects user input through a dialog.
 */
package com.calnerix.fieldnet.view.equipment.settings.irrigated

import com.calnerix.fieldnet.view.IBaseView

interface IIrrigatedAreaView : IBaseView {
    fun bindStartEndText(start: String, end: String)
    fun bindStartEndGraphic(start: String, end: String)
    fun sendResult(start: Double?, end: Double?)
    /**
     * The entered text is handed back to the caller through inputFunction.
     */
    fun showInputDialog(
        currentValue: String?,
        placeholder: String,
        title: String,
        inputType: Int,
        inputFunction: (value: String) -> Unit
    )
}
