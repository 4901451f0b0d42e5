/*
 * Contract the plans presenter uses to drive its screen: hand over the sectional and advanced plan
 * lists, or open one plan for editing by type.
 */
package com.calnerix.fieldnet.view.plan.manage

import com.calnerix.fieldnet.data.model.plan.PlanLimited
import com.calnerix.fieldnet.data.model.plan.PlanListWrapper
import com.calnerix.fieldnet.view.IBaseView

interface IManagePlansView : IBaseView {
    fun onDataRetrieved(sectionalPlans: PlanListWrapper, advancedPlans: PlanListWrapper)

    fun navigateToEditPlan(plan: PlanLimited, type: Int)
}
