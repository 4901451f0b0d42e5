/*
 * Reads and writes the expansion settings of one piece of equipment through AppService. Each
 * asynchronous Retrofit result goes to a DomainCallback via BaseDomain's handleResponse or
 * handleException, and the two methods share no state.
 */
package com.calnerix.fieldnet.data.domain

import com.calnerix.fieldnet.data.AppService
import com.calnerix.fieldnet.data.model.Expansion
import com.allelor.module_commons.utils.DomainCallback

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class ExpansionDomain
/**
 * Dagger supplies AppService here, and the class's InjectAdapter calls this constructor directly.
 */
@Inject constructor(val appService: AppService) : BaseDomain() {

    fun getExpansion(equipmentId: Int, domainCallback: DomainCallback<Expansion>) {
        // Returns immediately; the Expansion arrives later through the callback.
        appService.getExpansion(equipmentId).enqueue(object : Callback<Expansion> {
            override fun onResponse(call: Call<Expansion>, response: Response<Expansion>) {
                handleResponse(domainCallback, response)
            }

            override fun onFailure(call: Call<Expansion>, t: Throwable) {
                handleException(domainCallback, t)
            }
        })
    }

    // Sends expansion unchanged as the body; the callback receives the Expansion parsed from the
    // response.
    fun updateExpansion(equipmentId: Int, expansion: Expansion, domainCallback: DomainCallback<Expansion>) {
        appService.updateExpansion(equipmentId, expansion).enqueue(object : Callback<Expansion> {
            override fun onResponse(call: Call<Expansion>, response: Response<Expansion>) {
                handleResponse(domainCallback, response)
            }

            override fun onFailure(call: Call<Expansion>, t: Throwable) {
                handleException(domainCallback, t)
            }
        })
    }
}
