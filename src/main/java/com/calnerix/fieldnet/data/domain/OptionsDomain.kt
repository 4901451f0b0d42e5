/*
 * Wraps the HTTP endpoints for one piece of equipment's options and dashboard, plus the user's
 * profile, in asynchronous calls that report through a DomainCallback. Each method builds a
 * Retrofit Call from the injected AppService, enqueues it, and hands the outcome to the inherited
 * BaseDomain helpers. Any HTTP response, whatever its status code, goes to handleResponse, and a
 * transport failure goes to handleException. The methods return at once and the result arrives
 * later. No request state is kept between calls, and the class imposes no order among them.
 */
package com.calnerix.fieldnet.data.domain

import com.calnerix.fieldnet.data.AppService
import com.calnerix.fieldnet.data.model.Options
import com.calnerix.fieldnet.data.model.Profile
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.allelor.module_commons.utils.DomainCallback

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every caller gets the same instance, which works because the only field is the AppService passed
 * in at construction.
 */
@Singleton
class OptionsDomain
@Inject constructor(val appService: AppService)
    : BaseDomain() {

    fun getDashboard(equipmentId: Int, domainCallback: DomainCallback<Dashboard>) {

        // The Call is neither returned nor stored, so the caller cannot cancel it and learns the
        // outcome only through domainCallback.
        appService.getDashboard(equipmentId)
                .enqueue(object : Callback<Dashboard> {
                    override fun onResponse(call: Call<Dashboard>, response: Response<Dashboard>) {
                        handleResponse(domainCallback, response)
                    }

                    // Reached only when no HTTP response was obtained at all; an error status such
                    // as 404 or 500 still arrives in onResponse above.
                    override fun onFailure(call: Call<Dashboard>, t: Throwable) {
                        handleException(domainCallback, t)
                    }
                })
    }

    fun getOptions(equipmentId: Int, domainCallback: DomainCallback<Options>) {

        appService.getOptions(equipmentId)
                .enqueue(object : Callback<Options> {
                    override fun onResponse(call: Call<Options>, response: Response<Options>) {
                        handleResponse(domainCallback, response)
                    }

                    override fun onFailure(call: Call<Options>, t: Throwable) {
                        handleException(domainCallback, t)
                    }
                })
    }

    // Sends the whole Options object for the equipment, and the Options in the reply reaches
    // domainCallback rather than being returned.
    fun updateOptions(equipmentId: Int, options: Options, domainCallback: DomainCallback<Options>) {

        appService.updateOptions(equipmentId, options)
                .enqueue(object : Callback<Options> {
                    override fun onResponse(call: Call<Options>, response: Response<Options>) {
                        handleResponse(domainCallback, response)
                    }

                    override fun onFailure(call: Call<Options>, t: Throwable) {
                        handleException(domainCallback, t)
                    }
                })
    }

    // Calls AppService.postOptions with only the equipment id and no body, so the caller gets a
    // RemoteStatus rather than the options themselves.
    fun applyOptions(equipmentId: Int, domainCallback: DomainCallback<RemoteStatus>) {
        appService.postOptions(equipmentId)
                .enqueue(object : Callback<RemoteStatus> {
                    override fun onResponse(call: Call<RemoteStatus>, response: Response<RemoteStatus>) {
                        handleResponse(domainCallback, response)
                    }

                    override fun onFailure(call: Call<RemoteStatus>, t: Throwable) {
                        handleException(domainCallback, t)
                    }
                })
    }

    // pollOptions and getOptionsPoll share a signature and both yield RemoteStatus but call
    // different AppService methods; nothing here ties either one to an earlier applyOptions.
    fun pollOptions(equipmentId: Int, domainCallback: DomainCallback<RemoteStatus>) {
        appService.pollOptions(equipmentId)
                .enqueue(object : Callback<RemoteStatus> {
                    override fun onResponse(call: Call<RemoteStatus>, response: Response<RemoteStatus>) {
                        handleResponse(domainCallback, response)
                    }

                    override fun onFailure(call: Call<RemoteStatus>, t: Throwable) {
                        handleException(domainCallback, t)
                    }
                })
    }

    fun getOptionsPoll(equipmentId: Int, domainCallback: DomainCallback<RemoteStatus>) {
        appService.getOptionsPoll(equipmentId)
                .enqueue(object : Callback<RemoteStatus> {
                    override fun onResponse(call: Call<RemoteStatus>, response: Response<RemoteStatus>) {
                        handleResponse(domainCallback, response)
                    }

                    override fun onFailure(call: Call<RemoteStatus>, t: Throwable) {
                        handleException(domainCallback, t)
                    }
                })
    }

    fun getProfile(domainCallback: DomainCallback<Profile>) {

        appService.getProfile()
                .enqueue(object : Callback<Profile> {
                    override fun onResponse(call: Call<Profile>, response: Response<Profile>) {
                        handleResponse(domainCallback, response)
                    }

                    override fun onFailure(call: Call<Profile>, t: Throwable) {
                        handleException(domainCallback, t)
                    }
                })
    }
}
