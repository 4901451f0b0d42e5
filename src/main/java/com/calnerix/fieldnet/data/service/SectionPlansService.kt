/*
 * Forwards section plan requests to SectionPlansDomain and reports each outcome as an event
 * through sendEvent, which comes from BaseService. Each method passes the equipment and plan ids
 * to the domain with its own anonymous callback and returns nothing, so callers must listen for
 * the matching event type. A success event carries the SectionDirections from the domain, and a
 * failure event is built from false and the failure message.
 */
package com.calnerix.fieldnet.data.service

import com.calnerix.fieldnet.data.domain.SectionPlansDomain
import com.calnerix.fieldnet.data.model.event.GetSectionPlansDeleteEvent
import com.calnerix.fieldnet.data.model.event.GetSectionalPlansEvent
import com.calnerix.fieldnet.data.model.event.GetSectionalPlansUpdateEvent
import com.calnerix.fieldnet.data.model.plan.SectionDirections
import com.allelor.module_commons.utils.SimpleDomainCallback

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SectionPlansService @Inject constructor(
    val domain: SectionPlansDomain
) : BaseService() {
    /**
     * Retrieve a specific section plan's details.
     */
    fun getSectionPlans(equipmentId: Int, sectionPlansId: Int) {
        // The get callback takes a nullable SectionDirections, so GetSectionalPlansEvent can
        // receive null on success.
        domain.getSectionPlans(equipmentId, sectionPlansId, object : SimpleDomainCallback<SectionDirections>() {
            override fun success(t: SectionDirections?) {
                sendEvent(GetSectionalPlansEvent(t))
            }

            override fun failure(msg: String) {
                sendEvent(GetSectionalPlansEvent(false, msg))
            }
        })
    }

    /**
     * Update a plan by sectional information.
     */
    fun updateSectionPlans(
        equipmentId: Int,
        sectionPlansId: Int,
        plans: SectionDirections
    ) {
        // The whole plans object goes to the domain, and the event carries whatever
        // SectionDirections the domain returns, not the plans argument.
        domain.updateSectionPlans(equipmentId, sectionPlansId, plans, object :
            SimpleDomainCallback<SectionDirections>() {
            override fun success(t: SectionDirections) {
                sendEvent(GetSectionalPlansUpdateEvent(t))
            }

            override fun failure(msg: String) {
                sendEvent(GetSectionalPlansUpdateEvent(false, msg))
            }
        })
    }


    fun deleteSectionPlan(equipmentId: Int, sectionPlansId: Int) {
        // Deletion also expects SectionDirections back, and that value is forwarded in
        // GetSectionPlansDeleteEvent.
        domain.deleteSectionPlan(equipmentId, sectionPlansId, object : SimpleDomainCallback<SectionDirections>() {
            override fun success(t: SectionDirections) {
                sendEvent(
                    GetSectionPlansDeleteEvent(t)
                )
            }

            override fun failure(msg: String) {
                sendEvent(GetSectionPlansDeleteEvent(false, msg))
            }
        })
    }
}
