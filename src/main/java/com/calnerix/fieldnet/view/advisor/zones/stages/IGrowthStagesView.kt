/*
 * The screen contract the presenter calls. It covers replacing the whole list, redrawing one row
 * by position, opening a date picker for a stage id, and showing or hiding the apply-changes
 * control.
 */
package com.calnerix.fieldnet.view.advisor.zones.stages

import com.calnerix.fieldnet.data.model.field.GrowthStage
import com.calnerix.fieldnet.view.IBaseView
import java.util.Calendar

interface IGrowthStagesView : IBaseView {
    fun setDataItems(dataItems: List<GrowthStage>)
    fun updateItem(growthStage: GrowthStage, position: Int)
    fun openDatePicker(calendar: Calendar, growthStageId: String)
    fun showApplyChanges()
    fun hideApplyChanges()
}
