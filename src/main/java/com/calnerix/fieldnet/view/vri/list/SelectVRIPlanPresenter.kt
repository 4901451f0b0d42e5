/*
 * Runs a plan-selection list. start either reuses the cached vriPlans list or seeds it with local
 * entries, shows progress and asks VRIService for the equipment's plans. The plans arrive later as
 * a sticky GetVRIPlansEvent, which onGetVRIPlansEvent appends to the same list before handing it
 * to the view. vriPlans is the shared state: whether it is null tells start if loading has already
 * begun, and the Icepick state annotation keeps it across saved state. Clicks go straight to the
 * view.
 */
package com.calnerix.fieldnet.view.vri.list

import com.calnerix.fieldnet.FieldNetApplication
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.event.GetVRIPlansEvent
import com.calnerix.fieldnet.data.model.vri.VRIPlan
import com.calnerix.fieldnet.data.model.vri.VRIPlanProperties
import com.calnerix.fieldnet.data.service.VRIService
import com.calnerix.fieldnet.utils.ParcelerBundler
import com.calnerix.fieldnet.view.BasePresenter
import icepick.State
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SelectVRIPlanPresenter @Inject internal constructor(private val view: ISelectVRIPlan,
                                                          private val service: VRIService) : BasePresenter() {
    /**
     * Null means no load has started yet. Once set, start shows this list again instead of
     * fetching.
     */
    @State(ParcelerBundler::class)
    @JvmField
    internal var vriPlans: MutableList<VRIPlan>? = null

    /**
     * Only shows progress; it does not send a new request itself.
     */
    override fun retry() =
            view.showProgress()

    internal fun start(equipmentId: Int, showDisabled: Boolean) {
        val plans = vriPlans
        if (plans == null) {
            // Must be set before the request, because onGetVRIPlansEvent appends to this list with
            // !!. With showDisabled true the order becomes disabled entry, manual entry, then the
            // loaded plans.
            vriPlans = mutableListOf()
            addPrependedPlans(showDisabled)
            view.showProgress()
            service.getVRIPlans(equipmentId)
        } else {
            view.setDataItems(plans)
        }
    }

    fun onEditClick(plan: VRIPlan) =
            view.toEditPlan(plan)

    fun onItemClick(plan: VRIPlan) =
            view.onPlanSelected(plan)

    @Subscribe(sticky = true)
    fun onGetVRIPlansEvent(event: GetVRIPlansEvent) {
        // Removes the sticky event so that a later subscription does not replay it and append the
        // same plans twice.
        EventBus.getDefault().removeStickyEvent(event::class.java)
        view.hideProgress()
        // On error nothing is appended and the view keeps what it had, leaving only the prepended
        // entries in vriPlans.
        if (!isError(event, view, false)) {
            vriPlans!!.addAll(event.vriPlans)
            view.setDataItems(vriPlans!!)
        }
    }

    // Puts local entries ahead of the loaded plans: an optional disabled entry and the manual mode entry.
    private fun addPrependedPlans(showDisabled: Boolean) {
        if (showDisabled) {
            // The disabled entry gets empty properties and no name here.
            vriPlans!!.add(VRIPlan().apply {
                editable = false
                properties = VRIPlanProperties()
            })
        }
        vriPlans!!.add(VRIPlan().apply {
            editable = false
            properties = VRIPlanProperties().apply {
                planType = "Manual"
            }
            name = FieldNetApplication.get().getString(R.string.manual_mode)
        })
    }
}
