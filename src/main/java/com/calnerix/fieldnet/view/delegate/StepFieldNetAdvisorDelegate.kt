/*
 * Turns AdvancedStepFieldNetAdvisor items into StepFieldNetAdvisorView rows; the same
 * AdvancedPlanDetailItemListener instance given at construction goes to every bound row, next to
 * its item.
 */
package com.calnerix.fieldnet.view.delegate

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.data.model.plan.AdvancedStepFieldNetAdvisor
import com.calnerix.fieldnet.view.custom.plan.StepFieldNetAdvisorView
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

class StepFieldNetAdvisorDelegate(private val listener: AdvancedPlanDetailItemListener): AbsListItemAdapterDelegate<AdvancedStepFieldNetAdvisor, Any, StepFieldNetAdvisorViewHolder>() {

    /**
     * Selection is by runtime type only; position and neighbouring items are not consulted.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is AdvancedStepFieldNetAdvisor
    }

    override fun onCreateViewHolder(parent: ViewGroup): StepFieldNetAdvisorViewHolder {
        return StepFieldNetAdvisorViewHolder(StepFieldNetAdvisorView(parent.context))
    }

    override fun onBindViewHolder(item: AdvancedStepFieldNetAdvisor, viewHolder: StepFieldNetAdvisorViewHolder, payloads: MutableList<Any>) {
        // Runs on every bind, recycled holders included; payloads are ignored, so each update
        // resends the full item.
        viewHolder.view.setup(item, listener)
    }

}
