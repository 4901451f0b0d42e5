/*
 * Renders AddStep list items as an AddStepView, binding every row to the one listener passed in at
 * construction.
 */
package com.calnerix.fieldnet.view.delegate

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.data.model.plan.AddStep
import com.calnerix.fieldnet.view.custom.plan.AddStepView
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

class AdvancedPlanDelegateAddStep(private val listener: AdvancedPlanDetailItemListener): AbsListItemAdapterDelegate<AddStep, Any, AddStepViewHolder>() {

    /**
     * Chosen by runtime type alone; position is ignored.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is AddStep
    }

    override fun onCreateViewHolder(parent: ViewGroup): AddStepViewHolder {
        return AddStepViewHolder(AddStepView(parent.context))
    }

    override fun onBindViewHolder(item: AddStep, viewHolder: AddStepViewHolder, payloads: MutableList<Any>) {
        // The AddStep item itself is never read, so all such rows bind identically; payloads are
        // ignored.
        viewHolder.buttonView.setup(listener)
    }

}
