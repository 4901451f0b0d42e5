/*
 * Keeps an editable copy of a VRI controller dashboard for the automatic plans screen. start seeds
 * editedVRIDashboard from the stored dashboard, and the change methods edit only that copy and
 * refresh the view. applyChanges sends the copy after a speed-control consistency check, and the
 * result arrives as a sticky ApplyVRIDashboardEvent that copies the edits back and sets
 * changesMade for sendResult. start must run first, since most other methods dereference
 * editedVRIDashboard with !!.
 */
package com.calnerix.fieldnet.view.vri.auto

import com.calnerix.fieldnet.FieldNetApplication
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.event.ApplyVRIDashboardEvent
import com.calnerix.fieldnet.data.model.vri.VRIDashboard
import com.calnerix.fieldnet.data.model.vri.VRIPlan
import com.calnerix.fieldnet.data.service.DashboardService
import com.calnerix.fieldnet.utils.DashboardUtil
import com.calnerix.fieldnet.view.BasePresenter
import javax.inject.Inject
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Singleton
class VRIAutoPlansPresenter @Inject constructor(private val view: IVRIAutoPlansView, private val service: DashboardService) : BasePresenter() {

    /**
     * This is the stored dashboard used when no Dashboard is given;
     * dashboard.vriControllerDashboard takes precedence over it wherever both are checked.
     */
    private var vriDashboard: VRIDashboard? = null
    private var editedVRIDashboard: VRIDashboard? = null
    /**
     * Becomes true after a successful apply, and nothing in this class resets it.
     */
    private var changesMade = false
    private var dashboard: Dashboard? = null
    private var equipmentId: Int = -1


    // region Initialization

    fun start(vriDashboard: VRIDashboard?, dashboard: Dashboard?, equipmentId: Int) {
        this.vriDashboard = vriDashboard
        this.dashboard = dashboard
        editedVRIDashboard = VRIDashboard()
        this.equipmentId = equipmentId

        if (vriDashboard != null) {
            DashboardUtil.copyVRIDashboard(editedVRIDashboard, vriDashboard)
        }

        // This is copied after vriDashboard, so when both are passed it is applied last, which
        // matches the precedence in cancelChanges and toggleApplyChanges.
        if (dashboard != null) {
            DashboardUtil.copyVRIDashboard(editedVRIDashboard, dashboard.vriControllerDashboard)
        }

        setupPlanNames()
    }

    // endregion

    // region View Actions

    // The last argument is the request code for the plan selection screen
    fun startNormalPlanSelection() {
        // A missing plan is passed as "---". Normal plans pass false as the third argument, while
        // chemigation and effluent pass true.
        view.toPlanSelection(editedVRIDashboard!!.accountDeviceId, editedVRIDashboard!!.normalPlan
                ?: "---", false, 106)
    }

    fun startChemPlanSelection() {
        view.toPlanSelection(editedVRIDashboard!!.accountDeviceId, editedVRIDashboard!!.chemigationPlan
                ?: "---", true, 107)
    }

    fun startEffluentPlanSelection() {
        view.toPlanSelection(editedVRIDashboard!!.accountDeviceId, editedVRIDashboard!!.effluentPlan
                ?: "---", true, 108)
    }

    /**
     * Only the edited copy changes. The names are then rebound, and the apply bar is re-evaluated
     * against the stored dashboard.
     */
    fun changeNormalPlan(plan: VRIPlan) {
        editedVRIDashboard!!.normalPlan = plan.name
        editedVRIDashboard!!.normalPlanType = plan.properties.planType

        setupPlanNames()
        toggleApplyChanges()
    }

    fun changeChemPlan(plan: VRIPlan) {
        editedVRIDashboard!!.chemigationPlan = plan.name
        editedVRIDashboard!!.chemigationPlanType = plan.properties.planType

        setupPlanNames()
        toggleApplyChanges()
    }

    fun changeEffluentPlan(plan: VRIPlan) {
        editedVRIDashboard!!.effluentPlan = plan.name
        editedVRIDashboard!!.effluentPlanType = plan.properties.planType

        setupPlanNames()
        toggleApplyChanges()
    }

    /**
     * Reverts by copying the stored dashboard back over the edited copy, then refreshes the names
     * and the apply bar.
     */
    fun cancelChanges() {
        val vriControllerDashboard = if (dashboard?.vriControllerDashboard != null) dashboard!!.vriControllerDashboard else vriDashboard
        DashboardUtil.copyVRIDashboard(editedVRIDashboard, vriControllerDashboard)
        setupPlanNames()
        toggleApplyChanges()
    }

    fun applyChanges(bypassWarning: Boolean) {
        val normalIsSp = isControllingSpeed(editedVRIDashboard!!.normalPlanType)
        val chemIsSp = isControllingSpeed(editedVRIDashboard!!.chemigationPlanType)
        val effluentIsSp = isControllingSpeed(editedVRIDashboard!!.effluentPlanType)

        // For example, a FullVRI normal plan with a non-null chemigation type of any other kind
        // gives true against false, so the warning shows and nothing is sent. A null chemigation
        // or effluent type skips its comparison, and bypassWarning skips both.
        if (!bypassWarning) {
            if (editedVRIDashboard!!.chemigationPlanType != null && normalIsSp != chemIsSp) {
                view.showSpeedWarningDialog()
                return
            } else if (editedVRIDashboard!!.effluentPlanType != null && normalIsSp != effluentIsSp) {
                view.showSpeedWarningDialog()
                return
            }
        }

        // The progress indicator stays up until onVRIDashboardEvent hides it.
        if (dashboard != null) {
            view.showProgress(FieldNetApplication.get().getString(R.string.updating))
            service.applyVRIDashboardChanges(dashboard!!.vriControllerDashboard.accountDeviceId, 0, editedVRIDashboard)
        } else {
            view.showProgress(FieldNetApplication.get().getString(R.string.updating))
            service.applyVRIDashboardChanges(equipmentId, 0, editedVRIDashboard)
        }
    }

    /**
     * After a successful apply, the stored dashboard already holds the edited plans. If start got
     * neither dashboard, null is sent.
     */
    fun sendResult() {
        if (dashboard != null) {
            view.sendResult(changesMade, dashboard!!.vriControllerDashboard)
        } else if (vriDashboard != null) {
            view.sendResult(changesMade, vriDashboard)
        } else {
            view.sendResult(changesMade, null)
        }
    }

    // endregion

    // region Override Methods

    override fun retry() {

    }

    // endregion

    // region Event Listeners

    @Subscribe(sticky = true)
    fun onVRIDashboardEvent(event: ApplyVRIDashboardEvent) {
        // The event is sticky, so it is removed first to stop it being delivered again to a later
        // subscriber.
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()

        // On error nothing is copied, and changesMade keeps its previous value.
        if (!isError(event, view, false)) {
            if (dashboard != null) {
                // Once the edits are copied into the stored dashboard, the following
                // toggleApplyChanges compares matching copies.
                DashboardUtil.copyVRIDashboard(dashboard!!.vriControllerDashboard, editedVRIDashboard)
            } else {
                DashboardUtil.copyVRIDashboard(vriDashboard, editedVRIDashboard)
            }

            changesMade = true
            toggleApplyChanges()
        }
    }

    // endregion

    // region Helper Methods

    private fun setupPlanNames() {
        // A null plan is shown as manual mode for normal, and as disabled for chemigation and
        // effluent.
        val normalPlanName = editedVRIDashboard!!.normalPlan ?: FieldNetApplication.get().getString(R.string.manual_mode)
        val chemPlanName = editedVRIDashboard!!.chemigationPlan ?: FieldNetApplication.get().getString(R.string.disabled)
        val effluentPlanName = editedVRIDashboard!!.effluentPlan ?: FieldNetApplication.get().getString(R.string.disabled)

        view.bindData(normalPlanName, chemPlanName, effluentPlanName)
    }

    private fun toggleApplyChanges() {
        val vriControllerDashboard = if (dashboard?.vriControllerDashboard != null) dashboard!!.vriControllerDashboard else vriDashboard
        view.showApplyChanges(DashboardUtil.hasChanges(vriControllerDashboard, editedVRIDashboard))
    }

    /**
     * The match ignores case, so "fullvri" counts, while null or any other type gives false.
     */
    private fun isControllingSpeed(planType: String?): Boolean {
        return "FullVRI".equals(planType, ignoreCase = true) || "VRIIgnoreFlowRates".equals(planType, ignoreCase = true)
    }

    // endregion
}
