/*
 * Click handler that passes the step position it was given at construction to the listener's
 * onPositionClicked. It leaves the item unchanged and ignores the clicked view.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.view.View
import com.calnerix.fieldnet.data.model.plan.AdvancedStepPosition
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

internal class StepPositionViewSetupInputsClosure14(
    private val listener: AdvancedPlanDetailItemListener,
    private val item: AdvancedStepPosition,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener.onPositionClicked(item)
    }
}
