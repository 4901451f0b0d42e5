/*
 * Reads, stores and deletes the steps of one advanced plan of a piece of equipment through
 * AppService; each result reaches the DomainCallback through BaseDomain.
 */
package com.calnerix.fieldnet.data.domain

import com.calnerix.fieldnet.data.AppService
import com.calnerix.fieldnet.data.model.plan.MasterAdvancedStep
import com.allelor.module_commons.utils.DomainCallback

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdvancedPlansDomain
@Inject constructor(val appService: AppService)
    : BaseDomain() {

    fun getAdvancedPlan(equipmentId: Int, planId: Int,
                        domainCallback: DomainCallback<List<MasterAdvancedStep>>) {
        enqueue(appService.getAdvancedPlanList(equipmentId, planId), domainCallback)
    }

    fun updateAdvancedPlan(equipmentId: Int, planId: Int, steps: List<MasterAdvancedStep>,
                           domainCallback: DomainCallback<List<MasterAdvancedStep>>) {
        enqueue(appService.updateAdvancedPlanList(equipmentId, planId, steps), domainCallback)
    }

    fun deleteAdvancedPlan(equipmentId: Int, planId: Int, domainCallback: DomainCallback<List<Any>>) {
        enqueue(appService.deleteAdvancedPlan(equipmentId, planId), domainCallback)
    }
}
