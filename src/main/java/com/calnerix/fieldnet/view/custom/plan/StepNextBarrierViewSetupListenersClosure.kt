/*
 * Click handler that flips the expanded flag on the held step and then reports that same step
 * through onItemUpdate.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.view.View
import com.calnerix.fieldnet.data.model.plan.AdvancedStepNextBarrier
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

internal class StepNextBarrierViewSetupListenersClosure(
    private val item: AdvancedStepNextBarrier,
    private val listener: AdvancedPlanDetailItemListener
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Two clicks return expanded to its first value, and the listener is told after every
        // click.
        item.expanded = !item.expanded
        listener.onItemUpdate(item)
    }
}
