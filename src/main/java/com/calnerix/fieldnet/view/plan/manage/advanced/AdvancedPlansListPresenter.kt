/*
 * Drives one plan list tab of the plans screen. start hands the plans to the view and remembers
 * which plan type the tab lists; a click on a plan posts a sticky PlanClickedEvent with that type,
 * which ManagePlansPresenter turns into opening the plan's editor. The advanced tab starts it with
 * the default type, the sectional tab with Constants.PLAN_TYPE_SECTIONAL.
 */
package com.calnerix.fieldnet.view.plan.manage.advanced

import com.calnerix.fieldnet.data.model.event.PlanClickedEvent
import com.calnerix.fieldnet.data.model.plan.PlanLimited
import com.calnerix.fieldnet.utils.Constants
import com.calnerix.fieldnet.view.BasePresenter

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class AdvancedPlansListPresenter @Inject constructor(private val view: IAdvancedPlansListView) : BasePresenter() {

    private var planType = Constants.PLAN_TYPE_ADVANCED

    fun start(plans: List<PlanLimited>?, planType: Int = Constants.PLAN_TYPE_ADVANCED) {
        this.planType = planType
        view.setDataItems(plans ?: emptyList())
    }

    fun onAdvancedPlansListItemClick(plan: PlanLimited) {
        EventBus.getDefault().postSticky(PlanClickedEvent(plan, planType))
    }
}
