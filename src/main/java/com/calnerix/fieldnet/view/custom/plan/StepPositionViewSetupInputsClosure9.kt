/*
 * Click handler that flips the captured step position's accessory5Enabled flag and then reports
 * the item through the listener's onItemUpdate.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.view.View
import com.calnerix.fieldnet.data.model.plan.AdvancedStepPosition
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

internal class StepPositionViewSetupInputsClosure9(
    private val item: AdvancedStepPosition,
    private val listener: AdvancedPlanDetailItemListener
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The flag is changed on the stored item, and that same object is handed to the listener,
        // so each tap alternates it between true and false.
        item.accessory5Enabled = !item.accessory5Enabled
        listener.onItemUpdate(item)
    }
}
