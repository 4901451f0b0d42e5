/*
 * Reads, replaces and deletes one section plan, named by equipment id and section plan id, as
 * SectionDirections through AppService. Each method enqueues a single Retrofit Call. Any HTTP
 * response goes to handleResponse and any transport failure to handleException, both inherited
 * from BaseDomain, so results reach the caller only through domainCallback.
 */
package com.calnerix.fieldnet.data.domain

import com.calnerix.fieldnet.data.AppService
import com.calnerix.fieldnet.data.model.plan.SectionDirections
import com.allelor.module_commons.utils.DomainCallback

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class SectionPlansDomain
/**
 * The injected AppService is the only state, so the one shared instance serves all three
 * operations.
 */
@Inject constructor(val appService: AppService)
    : BaseDomain() {

    fun getSectionPlans(equipmentId: Int, sectionPlansId: Int,
                        domainCallback: DomainCallback<SectionDirections>) {
        appService.getSectionPlanList(equipmentId, sectionPlansId)
                .enqueue(object : Callback<SectionDirections> {
                    override fun onResponse(call: Call<SectionDirections>,
                                            response: Response<SectionDirections>) {
                        handleResponse(domainCallback, response)
                    }

                    override fun onFailure(call: Call<SectionDirections>, t: Throwable) {
                        handleException(domainCallback, t)
                    }
                })
    }

    // Sends the full SectionDirections for that plan, and the SectionDirections in the reply is
    // what reaches domainCallback.
    fun updateSectionPlans(equipmentId: Int, sectionPlansId: Int, plans: SectionDirections,
                           domainCallback: DomainCallback<SectionDirections>) {

        appService.updateSectionPlanList(equipmentId, sectionPlansId, plans)
                .enqueue(object : Callback<SectionDirections> {
                    override fun onResponse(call: Call<SectionDirections>,
                                            response: Response<SectionDirections>) {
                        handleResponse(domainCallback, response)
                    }

                    override fun onFailure(call: Call<SectionDirections>, t: Throwable) {
                        handleException(domainCallback, t)
                    }
                })
    }

    // Even the delete expects a SectionDirections reply; an error status such as 404 still comes
    // through onResponse, not onFailure.
    fun deleteSectionPlan(equipmentId: Int, sectionPlansId: Int, domainCallback: DomainCallback<SectionDirections>) {
        appService.deleteSectionPlan(equipmentId, sectionPlansId)
                .enqueue(object : Callback<SectionDirections>{
                    override fun onResponse(call: Call<SectionDirections>, response: Response<SectionDirections>) {
                        handleResponse(domainCallback, response)
                    }

                    override fun onFailure(call: Call<SectionDirections>, t: Throwable) {
                        handleException(domainCallback, t)
                    }

                })
    }
}
