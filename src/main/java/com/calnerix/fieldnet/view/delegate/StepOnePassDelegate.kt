/*
 * Adapts AdvancedStepOnePass items to StepOnePassView rows. After this delegate is registered, the
 * adapter calls isForViewType to select it, onCreateViewHolder to build an unbound view, and
 * onBindViewHolder to fill that view from the item, passing on the listener given at construction.
 */
package com.calnerix.fieldnet.view.delegate

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.data.model.plan.AdvancedStepOnePass
import com.calnerix.fieldnet.view.custom.plan.StepOnePassView
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener
import android.view.ViewGroup

class StepOnePassDelegate(
    private val listener: AdvancedPlanDetailItemListener
) : AbsListItemAdapterDelegate<AdvancedStepOnePass, Any, StepOnePassViewHolder>() {

    /**
     * This ignores the list and the position and decides by the runtime type alone.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is AdvancedStepOnePass
    }

    override fun onCreateViewHolder(parent: ViewGroup): StepOnePassViewHolder {
        return StepOnePassViewHolder(
            StepOnePassView(parent.context)
        )
    }

    override fun onBindViewHolder(
        item: AdvancedStepOnePass,
        viewHolder: StepOnePassViewHolder,
        payloads: MutableList<Any>
    ) {
        // Every bind calls full setup, even when payloads carry partial-change hints.
        viewHolder.view.setup(item, listener)
    }
}
