/*
 * Click handler that flips batteryOneEnabled on the held step and then passes that same step to
 * the listener's onItemUpdate.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.view.View
import com.calnerix.fieldnet.data.model.plan.AdvancedStepNextBarrier
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

internal class StepNextBarrierViewSetupInputsClosure2(
    private val item: AdvancedStepNextBarrier,
    private val listener: AdvancedPlanDetailItemListener
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each click inverts the flag, so two clicks bring back the first value.
        item.batteryOneEnabled = !item.batteryOneEnabled
        listener.onItemUpdate(item)
    }
}
