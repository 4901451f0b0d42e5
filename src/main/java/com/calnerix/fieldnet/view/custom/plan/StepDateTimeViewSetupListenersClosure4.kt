/*
 * Click handler that forwards the held item to onRateClicked without touching its fields, so
 * whatever follows the click is left to the listener.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.view.View

import com.calnerix.fieldnet.data.model.plan.AdvancedStepDateTime
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

internal class StepDateTimeViewSetupListenersClosure4(
    private val listener: AdvancedPlanDetailItemListener,
    private val item: AdvancedStepDateTime
): View.OnClickListener {

    override fun onClick(view: View) {
        listener.onRateClicked(item)
    }

}
