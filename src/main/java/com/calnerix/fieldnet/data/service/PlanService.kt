/*
 * Fetches and creates sectional and advanced plans for one piece of equipment through the plan
 * domain, and reports each outcome by passing an event object to sendEvent. Every method makes a
 * single domain call and nothing else, and none of them keeps state between calls. Sectional and
 * advanced calls mirror each other and differ only in the domain method and the event type.
 */
package com.calnerix.fieldnet.data.service

import com.calnerix.fieldnet.data.domain.PlanDomain
import com.calnerix.fieldnet.data.model.event.CreateAdvancedPlanEvent
import com.calnerix.fieldnet.data.model.event.CreateSectionalPlanEvent
import com.calnerix.fieldnet.data.model.event.GetAdvancedPlansLimitedEvent
import com.calnerix.fieldnet.data.model.event.GetSectionalPlansLimitedEvent
import com.calnerix.fieldnet.data.model.plan.CreatePlanRequest
import com.calnerix.fieldnet.data.model.plan.PlanLimited
import com.allelor.module_commons.utils.SimpleDomainCallback
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Each domain callback maps to exactly one event type. The success constructor takes the payload,
 * and the failure constructor takes false plus the message.
 */
@Singleton
class PlanService @Inject constructor(val domain: PlanDomain) : BaseService() {

    fun getSectionalPlans(equipmentId: Int) {
        domain.getSectionalPlansLimited(equipmentId, object : SimpleDomainCallback<List<PlanLimited>>() {
            // A null list is passed through as-is; the event gets null rather than an empty list.
            override fun success(plans: List<PlanLimited>?) {
                sendEvent(GetSectionalPlansLimitedEvent(plans))
            }

            // The message here is nullable, so a failure event may carry null where the create
            // methods' callbacks take a non-null String.
            override fun failure(msg: String?) {
                sendEvent(GetSectionalPlansLimitedEvent(false, msg))
            }
        })
    }

    fun getAdvancedPlans(equipmentId: Int) {
        domain.getAdvancedPlansLimited(equipmentId, object : SimpleDomainCallback<List<PlanLimited>>() {
            override fun success(plans: List<PlanLimited>?) {
                sendEvent(GetAdvancedPlansLimitedEvent(plans))
            }

            override fun failure(msg: String?) {
                sendEvent(GetAdvancedPlansLimitedEvent(false, msg))
            }
        })
    }

    /**
     * The request is passed to the domain unchanged; no unit or field conversion is done here,
     * unlike OptionsService.updateOptions.
     */
    fun createSectionalPlan(equipmentId: Int, request: CreatePlanRequest) {
        domain.createSectionalPlan(equipmentId, request, object : SimpleDomainCallback<PlanLimited>() {
            // The created plan arrives non-null and is wrapped directly in the event.
            override fun success(plan: PlanLimited) {
                sendEvent(CreateSectionalPlanEvent(plan))
            }

            override fun failure(msg: String) {
                sendEvent(CreateSectionalPlanEvent(false, msg))
            }
        })
    }

    /**
     * Same flow as createSectionalPlan, but it uses the advanced domain call and
     * CreateAdvancedPlanEvent.
     */
    fun createAdvancedPlan(equipmentId: Int, request: CreatePlanRequest) {
        domain.createAdvancedPlan(equipmentId, request, object : SimpleDomainCallback<PlanLimited>() {
            override fun success(plan: PlanLimited) {
                sendEvent(CreateAdvancedPlanEvent(plan))
            }

            override fun failure(msg: String) {
                sendEvent(CreateAdvancedPlanEvent(false, msg))
            }
        })
    }
}
