/*
 * Handles AdvancedStepCurrentPosition items and shows them with StepCurrentPositionView, held in
 * StepStartViewHolder. The adapter chooses this delegate when the type check matches, builds the
 * view from the parent's context, and binds each item by calling setup with the listener shared by
 * all rows.
 */
package com.calnerix.fieldnet.view.delegate

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.calnerix.fieldnet.data.model.plan.AdvancedStepCurrentPosition
import com.calnerix.fieldnet.view.custom.plan.StepCurrentPositionView
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener
import android.view.ViewGroup

class StepStartDelegate(
    private val listener: AdvancedPlanDetailItemListener
) : AbsListItemAdapterDelegate<AdvancedStepCurrentPosition, Any, StepStartViewHolder>() {

    /**
     * The match is on AdvancedStepCurrentPosition, so the holder and view types must stay paired
     * with that model.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is AdvancedStepCurrentPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup): StepStartViewHolder {
        return StepStartViewHolder(
            StepCurrentPositionView(parent.context)
        )
    }

    override fun onBindViewHolder(
        item: AdvancedStepCurrentPosition,
        viewHolder: StepStartViewHolder,
        payloads: MutableList<Any>
    ) {
        // Every bind runs the full setup, because payloads are ignored.
        viewHolder.view.setup(item, listener)
    }
}
