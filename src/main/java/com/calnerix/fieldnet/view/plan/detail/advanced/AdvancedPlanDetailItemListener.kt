/*
 * Declares the callbacks that rows of the step list raise: structural changes such as collapse,
 * update, drag moves and removal, the add-step row's click, and one click per editable field, each
 * typed to the step class that owns that field. The presenter implements it and answers each field
 * click by opening the matching input dialog.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import com.calnerix.fieldnet.data.model.plan.AdvancedStepDateTime
import com.calnerix.fieldnet.data.model.plan.AdvancedStepFieldNetAdvisor
import com.calnerix.fieldnet.data.model.plan.AdvancedStepGoToStep
import com.calnerix.fieldnet.data.model.plan.AdvancedStepNextBarrier
import com.calnerix.fieldnet.data.model.plan.AdvancedStepPosition
import com.calnerix.fieldnet.data.model.plan.BaseAdvancedStep
import com.calnerix.fieldnet.data.model.plan.BaseDepthStep
import com.calnerix.fieldnet.data.model.plan.BaseDurationStep

interface AdvancedPlanDetailItemListener {
    fun onItemCollapsed(item: BaseAdvancedStep)
    fun onItemUpdate(item: BaseAdvancedStep)
    /**
     * draggingItem may be null; fromPosition and toPosition are list indices, not the one-based
     * step positions.
     */
    fun onItemMoved(draggingItem: BaseAdvancedStep?, fromPosition: Int, toPosition: Int)
    fun onRemoveStepClicked(item: BaseAdvancedStep)
    fun onDurationClicked(item: BaseDurationStep)
    fun onDepthClicked(item: BaseDepthStep)
    fun onRateClicked(item: BaseDepthStep)
    fun onGoToStepClicked(item: AdvancedStepGoToStep)
    fun onHoldTimeClicked(item: AdvancedStepNextBarrier)
    fun onPositionClicked(item: AdvancedStepPosition)
    fun onDateTimeDateClicked(item: AdvancedStepDateTime)
    fun onDateTimeTimeClicked(item: AdvancedStepDateTime)
    fun onFieldNetDateClicked(item: AdvancedStepFieldNetAdvisor)
    fun onFieldNetTimeClicked(item: AdvancedStepFieldNetAdvisor)
    fun onAddStepClicked()
}
