/*
 * Shows the steps of an advanced plan as a list of mixed row types, each drawn by its own
 * delegate, and passes drag reordering on to the item listener. Rows come in through
 * setItemsNonRefresh, and drags arrive through onRowMoved from the ItemMoveCallback touch
 * contract.
 */
package com.calnerix.fieldnet.view.adapters

import com.calnerix.fieldnet.data.model.plan.BaseAdvancedStep
import com.calnerix.fieldnet.view.delegate.AdvancedPlanDelegateAddStep
import com.calnerix.fieldnet.view.delegate.BaseDelegateAdapter
import com.calnerix.fieldnet.view.delegate.StepDateTimeDelegate
import com.calnerix.fieldnet.view.delegate.StepFieldNetAdvisorDelegate
import com.calnerix.fieldnet.view.delegate.StepGoToStepDelegate
import com.calnerix.fieldnet.view.delegate.StepNextBarrierDelegate
import com.calnerix.fieldnet.view.delegate.StepOnePassDelegate
import com.calnerix.fieldnet.view.delegate.StepPositionDelegate
import com.calnerix.fieldnet.view.delegate.StepStartDelegate
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener
import com.calnerix.fieldnet.view.plan.detail.advanced.ItemMoveCallback

class AdvancedPlanDetailAdapter(private val listener: AdvancedPlanDetailItemListener) : BaseDelegateAdapter(),
    ItemMoveCallback.ItemTouchHelperContract {

    /**
     * Every delegate gets the one listener given to the constructor, so actions from any row type
     * reach the same handler.
     */
    init {
        delegatesManager.addDelegate(AdvancedPlanDelegateAddStep(listener))
        delegatesManager.addDelegate(StepStartDelegate(listener))
        delegatesManager.addDelegate(StepFieldNetAdvisorDelegate(listener))
        delegatesManager.addDelegate(StepPositionDelegate(listener))
        delegatesManager.addDelegate(StepOnePassDelegate(listener))
        delegatesManager.addDelegate(StepNextBarrierDelegate(listener))
        delegatesManager.addDelegate(StepDateTimeDelegate(listener))
        delegatesManager.addDelegate(StepGoToStepDelegate(listener))
    }

    /**
     * Replaces the inherited items in place and calls no notify method, so the caller decides when
     * the view refreshes.
     */
    fun setItemsNonRefresh(dataItems: List<Any>) {
        this.dataItems.clear()
        this.dataItems.addAll(dataItems)
    }

    /**
     * Hands the dragged step and both positions straight to the listener; this adapter does not
     * reorder its own list here.
     */
    override fun onRowMoved(draggingItem: BaseAdvancedStep?, fromPosition: Int, toPosition: Int) {
        listener.onItemMoved(
            draggingItem, fromPosition, toPosition
        )
    }
}
