/*
 * Contract for the auto-plans screen: show three plan names, toggle apply-changes, open plan
 * selection with a request code, warn about speed, and return a change flag with an optional
 * dashboard.
 */
package com.calnerix.fieldnet.view.vri.auto

import com.calnerix.fieldnet.data.model.vri.VRIDashboard
import com.calnerix.fieldnet.view.IBaseView

interface IVRIAutoPlansView : IBaseView {

    fun sendResult(hasChanges: Boolean, dashboard: VRIDashboard? = null)

    fun showApplyChanges(show: Boolean)
    fun success(message: String)

    fun bindData(normalPlan: String, chemPlan: String, effluentPlan: String)
    fun toPlanSelection(vriEquipmentId: Int, planName: String, showDisabled : Boolean, requestCode: Int)

    fun showSpeedWarningDialog()
}
