/*
 * Shows AdvancedStepGoToStep items in an adapter-delegates list. The adapter asks isForViewType
 * which delegate owns a row, builds a new StepGoToStepView when a row is created, and on bind
 * passes the item and the shared listener to that view.
 */
package com.calnerix.fieldnet.view.delegate

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.data.model.plan.AdvancedStepGoToStep
import com.calnerix.fieldnet.view.custom.plan.StepGoToStepView
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener
import android.view.ViewGroup

class StepGoToStepDelegate(
    private val listener: AdvancedPlanDetailItemListener
) : AbsListItemAdapterDelegate<AdvancedStepGoToStep, Any, StepGoToStepViewHolder>() {

    /**
     * This is a plain type check, so any other item falls through to another delegate.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is AdvancedStepGoToStep
    }

    override fun onCreateViewHolder(parent: ViewGroup): StepGoToStepViewHolder {
        return StepGoToStepViewHolder(
            StepGoToStepView(parent.context)
        )
    }

    override fun onBindViewHolder(
        item: AdvancedStepGoToStep,
        viewHolder: StepGoToStepViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind, partial updates included, reruns the full setup on
        // the recycled view.
        viewHolder.view.setup(item, listener)
    }
}
