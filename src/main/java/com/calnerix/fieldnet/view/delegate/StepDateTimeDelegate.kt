/*
 * Turns AdvancedStepDateTime items into StepDateTimeView rows, each bound to the item and to the
 * AdvancedPlanDetailItemListener shared by all rows of this delegate.
 */
package com.calnerix.fieldnet.view.delegate

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.data.model.plan.AdvancedStepDateTime
import com.calnerix.fieldnet.view.custom.plan.StepDateTimeView
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

class StepDateTimeDelegate(private val listener: AdvancedPlanDetailItemListener): AbsListItemAdapterDelegate<AdvancedStepDateTime, Any, StepDateTimeViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is AdvancedStepDateTime
    }

    /**
     * Each holder gets a new view built from the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup): StepDateTimeViewHolder {
        return StepDateTimeViewHolder(StepDateTimeView(parent.context))
    }

    override fun onBindViewHolder(item: AdvancedStepDateTime, viewHolder: StepDateTimeViewHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so every bind passes setup the whole item.
        viewHolder.view.setup(item, listener)
    }

}
