/*
 * Wraps the load-management HTTP calls on AppService for one piece of equipment and reports each
 * result through a DomainCallback. Each method enqueues a Retrofit call and returns at once.
 * Later, BaseDomain's handleResponse receives any HTTP response, including error statuses, and
 * handleException receives a transport failure. Only updateLoadManagement touches its input,
 * clearing remoteStatus first. Apply and the two poll methods all yield a RemoteStatus.
 */
package com.calnerix.fieldnet.data.domain

import com.calnerix.fieldnet.data.AppService
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.data.model.equipment.load.LoadManagement
import com.allelor.module_commons.utils.DomainCallback

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Dagger keeps one instance per graph; the matching InjectAdapter creates it.
 */
@Singleton
class EquipmentLoadControlDomain @Inject constructor(val appService: AppService) : BaseDomain() {

    /**
     * Reads the current LoadManagement for equipmentId; the callback fires after this method has
     * returned.
     */
    fun getLoadManagement(equipmentId: Int, domainCallback: DomainCallback<LoadManagement>) {
        appService.getLoadManagement(equipmentId).enqueue(object : Callback<LoadManagement> {
            override fun onResponse(call: Call<LoadManagement>, response: Response<LoadManagement>) {
                handleResponse(domainCallback, response)
            }

            override fun onFailure(call: Call<LoadManagement>, t: Throwable) {
                handleException(domainCallback, t)
            }
        })
    }

    fun updateLoadManagement(
            equipmentId: Int,
            loadManagement: LoadManagement,
            domainCallback: DomainCallback<LoadManagement>) {
        // This changes the caller's object in place, so it still has a null remoteStatus after the
        // call, whatever the server answers. Any status carried from an earlier fetch is dropped
        // before serialization.
        loadManagement.remoteStatus = null
        appService.updateLoadManagement(equipmentId, loadManagement).enqueue(object : Callback<LoadManagement> {
            override fun onResponse(call: Call<LoadManagement>, response: Response<LoadManagement>) {
                handleResponse(domainCallback, response)
            }

            override fun onFailure(call: Call<LoadManagement>, t: Throwable) {
                handleException(domainCallback, t)
            }
        })
    }

    /**
     * Unlike the barrier apply, this one returns a RemoteStatus body instead of Void.
     */
    fun applyLoadManagement(equipmentId: Int, domainCallback: DomainCallback<RemoteStatus>) {
        appService.applyLoadManagement(equipmentId).enqueue(object : Callback<RemoteStatus> {
            override fun onResponse(call: Call<RemoteStatus>, response: Response<RemoteStatus>) {
                handleResponse(domainCallback, response)
            }

            override fun onFailure(call: Call<RemoteStatus>, t: Throwable) {
                handleException(domainCallback, t)
            }
        })
    }

    /**
     * pollLoadManagement and getLoadManagementPoll reach different AppService endpoints with the
     * same result type.
     */
    fun pollLoadManagement(equipmentId: Int, domainCallback: DomainCallback<RemoteStatus>) {
        appService.pollLoadManagement(equipmentId).enqueue(object : Callback<RemoteStatus> {
            override fun onResponse(call: Call<RemoteStatus>, response: Response<RemoteStatus>) {
                handleResponse(domainCallback, response)
            }

            override fun onFailure(call: Call<RemoteStatus>, t: Throwable) {
                handleException(domainCallback, t)
            }
        })
    }

    fun getLoadManagementPoll(equipmentId: Int, domainCallback: DomainCallback<RemoteStatus>) {
        appService.getLoadManagementPoll(equipmentId).enqueue(object : Callback<RemoteStatus> {
            override fun onResponse(call: Call<RemoteStatus>, response: Response<RemoteStatus>) {
                handleResponse(domainCallback, response)
            }

            override fun onFailure(call: Call<RemoteStatus>, t: Throwable) {
                handleException(domainCallback, t)
            }
        })
    }
}
