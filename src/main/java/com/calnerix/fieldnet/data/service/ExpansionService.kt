/*
 * Forwards reads and writes of an equipment's expansion settings to ExpansionDomain and reports
 * each result through sendEvent, using GetExpansionEvent for reads and UpdateExpansionEvent for
 * writes. On success it wraps the returned Expansion, which may be null, and on failure it builds
 * the same event with false and the domain's message.
 */
package com.calnerix.fieldnet.data.service

import com.calnerix.fieldnet.data.domain.ExpansionDomain
import com.calnerix.fieldnet.data.model.Expansion
import com.calnerix.fieldnet.data.model.event.expansion.GetExpansionEvent
import com.calnerix.fieldnet.data.model.event.expansion.UpdateExpansionEvent
import com.allelor.module_commons.utils.SimpleDomainCallback
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExpansionService @Inject constructor(
    val domain: ExpansionDomain
) : BaseService() {

    fun getExpansion(equipmentId: Int) {
        domain.getExpansion(equipmentId, object : SimpleDomainCallback<Expansion>() {
            override fun success(expansion: Expansion?) {
                sendEvent(GetExpansionEvent(expansion))
            }

            override fun failure(msg: String) {
                sendEvent(GetExpansionEvent(false, msg))
            }
        })
    }

    fun updateExpansion(equipmentId: Int, expansion: Expansion) {
        domain.updateExpansion(equipmentId, expansion, object : SimpleDomainCallback<Expansion>() {
            // This expansion is the callback's own parameter and shadows the method argument, so
            // the event carries what the domain returned, not what was sent.
            override fun success(expansion: Expansion?) {
                sendEvent(UpdateExpansionEvent(expansion))
            }

            override fun failure(msg: String) {
                sendEvent(UpdateExpansionEvent(false, msg))
            }
        })
    }
}
