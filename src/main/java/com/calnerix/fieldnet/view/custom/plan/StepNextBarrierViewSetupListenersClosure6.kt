/*
 * Click handler that passes the held step to the listener's onRateClicked, typed as a
 * BaseDepthStep. The clicked view is not used.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.view.View
import com.calnerix.fieldnet.data.model.plan.AdvancedStepNextBarrier
import com.calnerix.fieldnet.data.model.plan.BaseDepthStep
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

internal class StepNextBarrierViewSetupListenersClosure6(
    private val listener: AdvancedPlanDetailItemListener,
    private val item: AdvancedStepNextBarrier
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The plain as cast throws ClassCastException if the step is not a BaseDepthStep.
        listener.onRateClicked(item as BaseDepthStep)
    }
}
