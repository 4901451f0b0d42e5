/*
 * Click handler that flips accessory3Enabled on the captured current-position step, then passes
 * that step to the plan detail listener as updated.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.view.View
import com.calnerix.fieldnet.data.model.plan.AdvancedStepCurrentPosition
import com.calnerix.fieldnet.data.model.plan.BaseAdvancedStep
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

internal class StepCurrentPositionViewSetupInputsClosure5(
    private val position: AdvancedStepCurrentPosition,
    private val listener: AdvancedPlanDetailItemListener
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The step object is changed directly, not copied, so any holder of this same instance
        // sees the new flag before onItemUpdate runs.
        this.position.accessory3Enabled = !this.position.accessory3Enabled
        this.listener.onItemUpdate(this.position as BaseAdvancedStep)
    }
}
