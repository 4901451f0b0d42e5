/*
 * Fetches and creates sectional and advanced plans for a piece of equipment through AppService,
 * delivering each result asynchronously to a DomainCallback. Every method enqueues one Retrofit
 * Call. HTTP responses of any status go to the inherited handleResponse, and transport failures go
 * to handleException, so the callback sees only what BaseDomain passes on. The two list calls
 * yield List<PlanLimited> and the two create calls a single PlanLimited. The class holds no
 * per-request state, so its single injected instance can run these calls at the same time.
 */
package com.calnerix.fieldnet.data.domain

import com.calnerix.fieldnet.data.AppService
import com.calnerix.fieldnet.data.model.plan.CreatePlanRequest
import com.calnerix.fieldnet.data.model.plan.PlanLimited
import com.allelor.module_commons.utils.DomainCallback

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class PlanDomain
@Inject constructor(val appService: AppService)
    : BaseDomain() {

    fun getSectionalPlansLimited(equipmentId: Int,
                                 domainCallback: DomainCallback<List<PlanLimited>>) {
        appService.getSectionalPlansLimited(equipmentId)
                .enqueue(object : Callback<List<PlanLimited>> {
                    override fun onResponse(call: Call<List<PlanLimited>>,
                                            response: Response<List<PlanLimited>>) {
                        handleResponse(domainCallback, response)
                    }

                    override fun onFailure(call: Call<List<PlanLimited>>, t: Throwable) {
                        handleException(domainCallback, t)
                    }
                })
    }

    // Same shape as getSectionalPlansLimited, but against the advanced-plan endpoint of
    // AppService.
    fun getAdvancedPlansLimited(equipmentId: Int,
                                    domainCallback: DomainCallback<List<PlanLimited>>) {
        appService.getAdvancedPlansLimited(equipmentId)
                .enqueue(object : Callback<List<PlanLimited>> {
                    override fun onResponse(call: Call<List<PlanLimited>>,
                                            response: Response<List<PlanLimited>>) {
                        handleResponse(domainCallback, response)
                    }

                    override fun onFailure(call: Call<List<PlanLimited>>, t: Throwable) {
                        handleException(domainCallback, t)
                    }
                })
    }

    fun createSectionalPlan(equipmentId: Int,
                            request: CreatePlanRequest,
                            domainCallback: DomainCallback<PlanLimited>) {
        // The method is named createSectionalPlan but calls AppService.createSectionPlan; both
        // create methods send the same CreatePlanRequest type and differ only in the endpoint that
        // receives it.
        appService.createSectionPlan(equipmentId, request)
                .enqueue(object : Callback<PlanLimited> {
                    // onFailure is declared before onResponse here, which changes nothing, since
                    // Retrofit invokes exactly one of the two for each enqueued call.
                    override fun onFailure(call: Call<PlanLimited>, t: Throwable) {
                        handleException(domainCallback, t)
                    }

                    override fun onResponse(call: Call<PlanLimited>,
                                            response: Response<PlanLimited>) {
                        handleResponse(domainCallback, response)
                    }
                })
    }

    fun createAdvancedPlan(equipmentId: Int,
                            request: CreatePlanRequest,
                            domainCallback: DomainCallback<PlanLimited>) {
        appService.createAdvancedPlan(equipmentId, request)
                .enqueue(object : Callback<PlanLimited> {
                    override fun onFailure(call: Call<PlanLimited>, t: Throwable) {
                        handleException(domainCallback, t)
                    }

                    override fun onResponse(call: Call<PlanLimited>,
                                            response: Response<PlanLimited>) {
                        handleResponse(domainCallback, response)
                    }
                })
    }
}
