/*
 * Contract of a plan list tab in the plans screen: it shows the plans it is given. Both the
 * advanced and the sectional list fragments implement it.
 */
package com.calnerix.fieldnet.view.plan.manage.advanced

import com.calnerix.fieldnet.data.model.plan.PlanLimited
import com.calnerix.fieldnet.view.IBaseView

interface IAdvancedPlansListView : IBaseView {
    fun setDataItems(dataItems: List<PlanLimited>)
}
