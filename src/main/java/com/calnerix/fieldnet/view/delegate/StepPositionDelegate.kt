/*
 * Binds AdvancedStepPosition items to StepPositionView rows in the delegate-based list. The
 * adapter picks this delegate by type check, creates the view without inflating a layout, then on
 * each bind hands the item and the shared AdvancedPlanDetailItemListener to the view's setup.
 */
package com.calnerix.fieldnet.view.delegate

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.data.model.plan.AdvancedStepPosition
import com.calnerix.fieldnet.view.custom.plan.StepPositionView
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener
import android.view.ViewGroup

class StepPositionDelegate(
    private val listener: AdvancedPlanDetailItemListener
) : AbsListItemAdapterDelegate<AdvancedStepPosition, Any, StepPositionViewHolder>() {

    /**
     * A type test alone selects this delegate, with no look at neighbouring items.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is AdvancedStepPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup): StepPositionViewHolder {
        return StepPositionViewHolder(
            StepPositionView(parent.context)
        )
    }

    override fun onBindViewHolder(
        item: AdvancedStepPosition,
        viewHolder: StepPositionViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are not consulted, so partial updates still redo the whole setup.
        viewHolder.view.setup(item, listener)
    }
}
