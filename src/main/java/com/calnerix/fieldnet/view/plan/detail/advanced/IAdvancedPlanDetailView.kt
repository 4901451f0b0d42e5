/*
 * Declares what the presenter may ask of the screen: replace or quietly swap the row list, send
 * per-row notifications, toggle the apply-changes bar, close after a delete, and open input
 * dialogs whose results come back through the supplied lambdas.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import com.calnerix.fieldnet.data.model.plan.AdvancedStepGoToStep
import com.calnerix.fieldnet.view.IBaseView

import java.util.Calendar

interface IAdvancedPlanDetailView : IBaseView {
    fun setDataItems(dataItems: List<Any>)
    /**
     * Swaps the list without refreshing rows; the caller then sends the matching per-row
     * notification.
     */
    fun setDataItemsNonRefresh(dataItems: List<Any>)
    fun updateItems()
    fun notifyItemUpdate(position: Int)
    fun notifyItemRemoved(position: Int)
    fun notifyItemMoved(fromPosition: Int, toPosition: Int)
    /**
     * A null scrollPosition skips scrolling.
     */
    fun addItem(insertPosition: Int, scrollPosition: Int?)
    fun onPlanDeleted()
    fun showApplyChanges(show: Boolean)
    fun showAddStepDialog(showInsertOption: Boolean, stepCount: Int, addStep: (StepType, Int) -> Unit)
    fun showRemoveStepDialog(removeStep: () -> Unit)
    fun showGoToStepInputDialog(item: AdvancedStepGoToStep, limit: Int, onStepSet: (Int) -> Unit)
    fun showDepthInputDialog(depth: String, onDepthSet: (String) -> Unit)
    fun showRateInputDialog(currentValue: String, onRateSet: (String) -> Unit)
    fun showDurationInputDialog(currentValue: String, onTimeSet: (String) -> Unit)
    fun showHoldTimeInputDialog(time: String?, onTimeSet: (String) -> Unit)
    fun showPositionInputDialog(currentValue: String, onPositionSet: (String) -> Unit)
    fun showTimeInputDialog(hour: Int, minute: Int, listener: (Calendar) -> Unit)
    /**
     * month is zero-based, as in Calendar; the presenter subtracts 1 from its stored one-based
     * month.
     */
    fun showDateInputDialog(year: Int, month: Int, day: Int, listener: (Calendar) -> Unit)
}
