/*
 * Click handler that asks the plan detail listener to remove the captured current-position step,
 * without changing the step here.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.view.View
import com.calnerix.fieldnet.data.model.plan.AdvancedStepCurrentPosition
import com.calnerix.fieldnet.data.model.plan.BaseAdvancedStep
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

internal class StepCurrentPositionViewSetupListenersClosure2(
    private val listener: AdvancedPlanDetailItemListener,
    private val item: AdvancedStepCurrentPosition
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The step is only handed to onRemoveStepClicked; whatever removal follows is decided by
        // the listener, and the view v is ignored.
        this.listener.onRemoveStepClicked(this.item as BaseAdvancedStep)
    }
}
