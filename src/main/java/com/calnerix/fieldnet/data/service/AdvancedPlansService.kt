/*
 * Turns advanced-plan requests to AdvancedPlansDomain into events. Each public method hands the
 * domain a callback and returns at once, and the callback reports the outcome through the
 * inherited sendEvent. Callers get results only by listening for GetAdvancedPlansEvent,
 * UpdateAdvancedPlansEvent or DeleteAdvancedPlansEvent. Every failure event is built from false
 * and the domain's message.
 */
package com.calnerix.fieldnet.data.service

import com.calnerix.fieldnet.data.domain.AdvancedPlansDomain
import com.calnerix.fieldnet.data.model.event.DeleteAdvancedPlansEvent
import com.calnerix.fieldnet.data.model.event.GetAdvancedPlansEvent
import com.calnerix.fieldnet.data.model.event.UpdateAdvancedPlansEvent
import com.calnerix.fieldnet.data.model.plan.MasterAdvancedStep
import com.allelor.module_commons.utils.SimpleDomainCallback

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdvancedPlansService @Inject
constructor(
    private val domain: AdvancedPlansDomain
) : BaseService()
{
    fun getAdvancedPlans(equipmentId: Int, advancedPlansId: Int)
    {
        domain.getAdvancedPlan(equipmentId, advancedPlansId, object : SimpleDomainCallback<List<MasterAdvancedStep>>()
        {
            override fun success(t: List<MasterAdvancedStep>)
            {
                sendEvent(GetAdvancedPlansEvent(t))
            }

            override fun failure(msg: String)
            {
                sendEvent(GetAdvancedPlansEvent(false, msg))
            }
        })
    }

    // On success the event carries the list the domain returns, not the plans passed in, so
    // listeners see the stored result.
    fun updateAdvancedPlans(equipmentId: Int, advancedPlansId: Int, plans: List<MasterAdvancedStep>)
    {
        domain.updateAdvancedPlan(equipmentId, advancedPlansId, plans, object : SimpleDomainCallback<List<MasterAdvancedStep>>()
        {
            override fun success(t: List<MasterAdvancedStep>)
            {
                sendEvent(UpdateAdvancedPlansEvent(t))
            }

            override fun failure(msg: String)
            {
                sendEvent(UpdateAdvancedPlansEvent(false, msg))
            }
        })
    }

    fun deleteAdvancedPlan(equipmentId: Int, advancedPlansId: Int)
    {
        // The success list is ignored and DeleteAdvancedPlansEvent is sent with no arguments, so
        // listeners learn only that the delete finished.
        domain.deleteAdvancedPlan(equipmentId, advancedPlansId, object : SimpleDomainCallback<List<Any>>()
        {
            override fun success(t: List<Any>)
            {
                sendEvent(DeleteAdvancedPlansEvent())
            }

            override fun failure(msg: String)
            {
                sendEvent(DeleteAdvancedPlansEvent(false, msg))
            }
        })
    }
}
