/*
 * Wraps the barrier-related HTTP calls on AppService for one piece of equipment and turns each
 * Retrofit callback into a DomainCallback result. Every method takes the same path: it builds the
 * call from AppService and enqueues it, so the method returns at once. The outcome then goes to
 * BaseDomain's handleResponse for any HTTP response, or to handleException for a transport
 * failure. No state is kept between calls, so any sequence such as update, apply, then poll is
 * left to the caller.
 */
package com.calnerix.fieldnet.data.domain

import com.calnerix.fieldnet.data.AppService
import com.calnerix.fieldnet.data.model.Barrier
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.allelor.module_commons.utils.DomainCallback

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One shared instance per injection graph, built by the InjectAdapter with the AppService binding.
 */
@Singleton
class BarrierDomain @Inject constructor(val appService: AppService) : BaseDomain() {

    /**
     * Fetches the dashboard for equipmentId; the result reaches domainCallback only after this
     * method has returned.
     */
    fun getDashboard(equipmentId: Int, domainCallback: DomainCallback<Dashboard>) {
        appService.getDashboard(equipmentId).enqueue(object : Callback<Dashboard> {
            override fun onResponse(call: Call<Dashboard>, response: Response<Dashboard>) {
                // Retrofit delivers non-2xx responses here too, not to onFailure, so
                // handleResponse must do any status checking.
                handleResponse(domainCallback, response)
            }

            override fun onFailure(call: Call<Dashboard>, t: Throwable) {
                // Reached when no usable HTTP response came back, such as on a network error.
                handleException(domainCallback, t)
            }
        })
    }

    fun getBarrier(equipmentId: Int, domainCallback: DomainCallback<Barrier>) {
        appService.getBarrierProperties(equipmentId).enqueue(object : Callback<Barrier> {
            override fun onResponse(call: Call<Barrier>, response: Response<Barrier>) {
                handleResponse(domainCallback, response)
            }

            override fun onFailure(call: Call<Barrier>, t: Throwable) {
                handleException(domainCallback, t)
            }
        })
    }

    /**
     * Sends the edited barrier as the request body and reports the Barrier object in the response.
     */
    fun updateBarrier(equipmentId: Int, barrier: Barrier, domainCallback: DomainCallback<Barrier>) {
        appService.updateBarrierProperties(equipmentId, barrier).enqueue(object : Callback<Barrier> {
            override fun onResponse(call: Call<Barrier>, response: Response<Barrier>) {
                handleResponse(domainCallback, response)
            }

            override fun onFailure(call: Call<Barrier>, t: Throwable) {
                handleException(domainCallback, t)
            }
        })
    }

    /**
     * Void means the body is discarded, so the callback gets no payload and only learns of success
     * or failure.
     */
    fun applyBarrier(equipmentId: Int, domainCallback: DomainCallback<Void>) {
        appService.postBarrierProperties(equipmentId).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                handleResponse(domainCallback, response)
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                handleException(domainCallback, t)
            }
        })
    }

    /**
     * pollBarrier and getBarrierPoll call separate AppService endpoints but share the RemoteStatus
     * result type.
     */
    fun pollBarrier(equipmentId: Int, domainCallback: DomainCallback<RemoteStatus>) {
        appService.pollBarrierProperties(equipmentId).enqueue(object : Callback<RemoteStatus> {
            override fun onResponse(call: Call<RemoteStatus>, response: Response<RemoteStatus>) {
                handleResponse(domainCallback, response)
            }

            override fun onFailure(call: Call<RemoteStatus>, t: Throwable) {
                handleException(domainCallback, t)
            }
        })
    }

    fun getBarrierPoll(equipmentId: Int, domainCallback: DomainCallback<RemoteStatus>) {
        appService.getBarrierPropertiesPoll(equipmentId).enqueue(object : Callback<RemoteStatus> {
            override fun onResponse(call: Call<RemoteStatus>, response: Response<RemoteStatus>) {
                handleResponse(domainCallback, response)
            }

            override fun onFailure(call: Call<RemoteStatus>, t: Throwable) {
                handleException(domainCallback, t)
            }
        })
    }
}
