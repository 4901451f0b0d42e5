/*
 * Screen contract for the plan list: show plans, react to a selection, and open a plan for
 * editing.
 */
package com.calnerix.fieldnet.view.vri.list

import com.calnerix.fieldnet.data.model.vri.VRIPlan
import com.calnerix.fieldnet.view.IBaseView

interface ISelectVRIPlan : IBaseView {
    fun onPlanSelected(plan: VRIPlan)
    fun setDataItems(dataItems: List<VRIPlan>)
    fun toEditPlan(plan: VRIPlan)
}
