/*
 * Declares the calls a presenter uses to drive the sectional plan detail screen. These calls push
 * area rows, open the range editor for one area, leave the screen, toggle the cancel/apply bar and
 * show confirmation or input dialogs. It extends IBaseView for the common view calls.
 */
package com.calnerix.fieldnet.view.plan.detail.sectional

import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.equipment.Direction
import com.calnerix.fieldnet.data.model.plan.TaggedSectionArea
import com.calnerix.fieldnet.view.IBaseView

interface ISectionalPlansDetailView : IBaseView {
    fun setDataItems(direction: Direction, listsAreSame: Boolean,
                     dashboard: Dashboard,
                     dataItems: List<TaggedSectionArea>)

    fun navigateToAreaEditView(index: Int, start: Double, end: Double,
                               dashboard: Dashboard)

    fun navigateBack()

    fun showCancelApply(show: Boolean)
    fun showRateInputDialog(rate: Double?, index: Int)
    fun showRefreshDataDialog()
    fun showSetSameAsForwardDialog()
    fun showDeleteAreaDialog(index: Int)
}
