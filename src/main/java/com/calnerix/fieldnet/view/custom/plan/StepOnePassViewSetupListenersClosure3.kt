/*
 * Toggles stopAfterComplete on the captured step on each click and reports the changed step to the
 * listener.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.view.View
import com.calnerix.fieldnet.data.model.plan.AdvancedStepOnePass
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

internal class StepOnePassViewSetupListenersClosure3(private val item: AdvancedStepOnePass, private val listener: AdvancedPlanDetailItemListener) : View.OnClickListener {
    override fun onClick(view: View) {
        item.stopAfterComplete = !item.stopAfterComplete
        // Called after the flip, so a flag that was false arrives at onItemUpdate as true.
        listener.onItemUpdate(item)
    }
}
