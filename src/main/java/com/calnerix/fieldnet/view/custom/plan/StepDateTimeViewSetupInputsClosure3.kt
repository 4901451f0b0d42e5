/*
 * Click handler that inverts batteryTwoEnabled on the held item itself, then passes that same
 * changed object to onItemUpdate, so each click flips the flag exactly once.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.view.View

import com.calnerix.fieldnet.data.model.plan.AdvancedStepDateTime
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

internal class StepDateTimeViewSetupInputsClosure3(
    private val item: AdvancedStepDateTime,
    private val listener: AdvancedPlanDetailItemListener
): View.OnClickListener {
    override fun onClick(view: View) {
        item.batteryTwoEnabled = !item.batteryTwoEnabled
        listener.onItemUpdate(item)
    }
}
