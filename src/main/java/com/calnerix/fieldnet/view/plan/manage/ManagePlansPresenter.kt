/*
 * Loads one equipment item's sectional and advanced plan lists in turn and gives both to the view,
 * and turns plan clicks and plan-creation results into navigation to the edit screen. start must
 * run before anything else, because refresh and every service call read equipmentId, which is a
 * notNull delegate and throws if read before it is set. The chain runs like this: refresh requests
 * sectional plans, the sectional handler stores its list and then requests advanced plans, and the
 * advanced handler delivers both lists once both are stored. Results arrive as sticky EventBus
 * events on the main thread, and each handler removes its sticky event type so that the same
 * result is not delivered again.
 */
package com.calnerix.fieldnet.view.plan.manage

import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.event.CreateAdvancedPlanEvent
import com.calnerix.fieldnet.data.model.event.CreateSectionalPlanEvent
import com.calnerix.fieldnet.data.model.event.GetAdvancedPlansLimitedEvent
import com.calnerix.fieldnet.data.model.event.GetSectionalPlansLimitedEvent
import com.calnerix.fieldnet.data.model.event.PlanClickedEvent
import com.calnerix.fieldnet.data.model.plan.CreatePlanRequest
import com.calnerix.fieldnet.data.model.plan.PlanListWrapper
import com.calnerix.fieldnet.data.service.PlanService
import com.calnerix.fieldnet.view.BasePresenter
import com.allelor.module_commons.utils.validation.ErrorEvent
import com.allelor.module_commons.utils.validation.ValidationUtils

import javax.inject.Inject

import kotlin.properties.Delegates

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ManagePlansPresenter @Inject constructor(private val view: IManagePlansView,
                                               private val service: PlanService) : BasePresenter() {

    var equipmentId by Delegates.notNull<Int>()
    lateinit var dashboard: Dashboard
    /**
     * Each wrapper stays null until its first successful response, and each later success replaces
     * it.
     */
    private var sectionalPlanWrapper: PlanListWrapper? = null
    private var advancedPlanWrapper: PlanListWrapper? = null

    fun start(equipmentId: Int, dashboard: Dashboard) {
        this.equipmentId = equipmentId
        this.dashboard = dashboard
    }

    /**
     * Retry restarts the whole chain from the sectional request, so both lists are fetched again.
     */
    override fun retry() {
        view.showProgress()
        refresh()
    }

    fun refresh() {
        service.getSectionalPlans(equipmentId)
    }

    // typeKey: 0 = sectional plan, 1 = advanced plan
    fun createPlan(typeKey: Int, name: String) {
        // A typeKey other than 0 or 1 matches no branch and sends no request; the same keys are
        // passed as planType to navigateToEditPlan below.
        when (typeKey) {
            0 -> service.createSectionalPlan(equipmentId, CreatePlanRequest(name))
            1 -> service.createAdvancedPlan(equipmentId, CreatePlanRequest(name))
        }
    }

    @Suppress("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetSectionalPlansEvent(event: GetSectionalPlansLimitedEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()

        // On failure, the lambda given as the retry action asks for sectional plans again and
        // shows progress; the return keeps the advanced request from being sent.
        if(isError(event, view) {
            service.getSectionalPlans(equipmentId)
            view.showProgress()
        }) return
        sectionalPlanWrapper = PlanListWrapper(event.plans.toMutableList())
        service.getAdvancedPlans(equipmentId)
    }

    @Suppress("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetAdvancedPlansEvent(event: GetAdvancedPlansLimitedEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()

        // Retry here asks only for advanced plans again, since the sectional wrapper was already
        // stored before this request was made.
        if(isError(event, view) {
            service.getAdvancedPlans(equipmentId)
            view.showProgress()
        }) return
        advancedPlanWrapper = PlanListWrapper(event.plans.toMutableList())

        if(sectionalPlanWrapper != null && advancedPlanWrapper != null) {
            view.onDataRetrieved(sectionalPlanWrapper!!, advancedPlanWrapper!!)
        }
    }

    @Suppress("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPlanClickedEvent(event: PlanClickedEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.navigateToEditPlan(event.plan, event.planType)
    }

    @Suppress("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSectionalPlanCreatedEvent(event: CreateSectionalPlanEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        // A failed creation is ignored here, and a success with a null planLimited also leads to
        // no navigation.
        if(!event.isSuccess) return
        event.planLimited?.let {
            view.navigateToEditPlan(it, 0)
        }
    }

    @Suppress("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAdvancedPlanCreatedEvent(event: CreateAdvancedPlanEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if(!event.isSuccess) return
        event.planLimited?.let {
            view.navigateToEditPlan(it, 1)
        }
    }

    /**
     * A failure that carries validation errors shows the compiled messages with no retry action
     * and returns false, so the caller goes on; any other failure shows errorMsg with the retry
     * callback and returns true; success returns false.
     */
    fun isError(errorEvent: ErrorEvent, retry: () -> Unit): Boolean {
        when {
            !errorEvent.isSuccess && errorEvent.validationError != null -> {
                view.showNetworkError(ValidationUtils.compileApiValidationErrors(errorEvent.validationError), null)
            }
            !errorEvent.isSuccess -> {
                view.showNetworkError(errorEvent.errorMsg, retry)
                return true
            }
        }
        return false
    }
}
