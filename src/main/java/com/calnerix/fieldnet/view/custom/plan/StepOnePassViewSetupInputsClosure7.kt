/*
 * Flips accessory4Enabled on the captured step on each click, so two clicks return it to its
 * starting value.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.view.View
import com.calnerix.fieldnet.data.model.plan.AdvancedStepOnePass
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

internal class StepOnePassViewSetupInputsClosure7(private val item: AdvancedStepOnePass, private val listener: AdvancedPlanDetailItemListener) : View.OnClickListener {
    override fun onClick(view: View) {
        item.accessory4Enabled = !item.accessory4Enabled
        // The listener receives the same changed object that was captured at construction.
        listener.onItemUpdate(item)
    }
}
