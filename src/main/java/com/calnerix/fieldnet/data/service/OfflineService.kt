/*
 * Fetches offline-related data through OfflineDomain and passes each outcome to sendEvent. The
 * list of equipment enabled for offline use goes out as GetOfflineEnabledEquipmentEvent, and one
 * equipment's configuration map as GetConfigurationsEvent. On success the domain value goes
 * straight into the event, null included, and on failure the same event type is built with false
 * and the message.
 */
package com.calnerix.fieldnet.data.service

import com.calnerix.fieldnet.data.domain.OfflineDomain
import com.calnerix.fieldnet.data.model.equipment.Equipment
import com.calnerix.fieldnet.data.model.event.GetConfigurationsEvent
import com.calnerix.fieldnet.data.model.event.GetOfflineEnabledEquipmentEvent
import com.allelor.module_commons.utils.SimpleDomainCallback
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OfflineService @Inject constructor(
    val domain: OfflineDomain
) : BaseService() {

    fun getOfflineEnabledEquipment() {
        domain.getOfflineEnabledEquipment(object : SimpleDomainCallback<List<Equipment>>() {
            override fun success(plans: List<Equipment>?) {
                sendEvent(GetOfflineEnabledEquipmentEvent(plans))
            }

            // The message is typed nullable here and forwarded unchanged, so a failure event may
            // carry no text.
            override fun failure(msg: String?) {
                sendEvent(GetOfflineEnabledEquipmentEvent(false, msg))
            }
        })
    }

    fun getConfigFiles(id: Int) {
        domain.getConfigFiles(id, object : SimpleDomainCallback<Map<String, String>>() {
            override fun success(configs: Map<String, String>?) {
                sendEvent(GetConfigurationsEvent(configs))
            }

            override fun failure(msg: String?) {
                sendEvent(GetConfigurationsEvent(false, msg))
            }

        })
    }
}
