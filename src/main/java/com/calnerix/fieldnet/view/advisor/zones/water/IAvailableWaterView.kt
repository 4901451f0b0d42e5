/*
 * Callbacks the presenter uses to drive the available-water screen: show a message, relabel the
 * two buttons, and open the date and amount inputs.
 */
package com.calnerix.fieldnet.view.advisor.zones.water

import com.calnerix.fieldnet.view.IBaseView
import java.util.Calendar

interface IAvailableWaterView : IBaseView {
    fun success(message: String)
    fun bindDateToButton(dateString: String)
    fun bindAmountToButton(amount: String)
    fun openDatePicker(selectedDate: Calendar)
    fun openAmountInput(defaultValue: String)
}
