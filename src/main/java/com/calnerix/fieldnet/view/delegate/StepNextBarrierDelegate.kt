/*
 * Renders AdvancedStepNextBarrier rows for the advanced plan detail list. The adapter routes
 * matching items here, creates a StepNextBarrierView in code from the parent context, and rebinds
 * it through setup with one listener instance shared by every row this delegate binds.
 */
package com.calnerix.fieldnet.view.delegate

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.data.model.plan.AdvancedStepNextBarrier
import com.calnerix.fieldnet.view.custom.plan.StepNextBarrierView
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener
import android.view.ViewGroup

class StepNextBarrierDelegate(
    private val listener: AdvancedPlanDetailItemListener
) : AbsListItemAdapterDelegate<AdvancedStepNextBarrier, Any, StepNextBarrierViewHolder>() {

    /**
     * Only items of exactly this model type, or its subtypes, claim this view type.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is AdvancedStepNextBarrier
    }

    override fun onCreateViewHolder(parent: ViewGroup): StepNextBarrierViewHolder {
        return StepNextBarrierViewHolder(
            StepNextBarrierView(parent.context)
        )
    }

    override fun onBindViewHolder(
        item: AdvancedStepNextBarrier,
        viewHolder: StepNextBarrierViewHolder,
        payloads: MutableList<Any>
    ) {
        // The view does its own wiring in setup. Payloads are never read, so each bind is a full
        // refresh.
        viewHolder.view.setup(item, listener)
    }
}
