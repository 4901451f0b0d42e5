/*
 * Forwards load-management requests for one piece of equipment to EquipmentLoadControlDomain and
 * passes each asynchronous outcome to sendEvent as an event. Every method follows the same
 * pattern: on success it wraps the returned value, which may be null, in its event type, and on
 * failure it builds that event type with false and the message. pollLoadManagement starts a status
 * loop: after it succeeds, getLoadManagementPoll keeps querying on a timer while the remote state
 * reads "sending".
 */
package com.calnerix.fieldnet.data.service

import android.os.Handler
import com.calnerix.fieldnet.data.domain.EquipmentLoadControlDomain
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.data.model.equipment.load.LoadManagement
import com.calnerix.fieldnet.data.model.event.equipment.load.GetLoadManagementApplyEvent
import com.calnerix.fieldnet.data.model.event.equipment.load.GetLoadManagementEvent
import com.calnerix.fieldnet.data.model.event.equipment.load.GetLoadManagementPollEvent
import com.calnerix.fieldnet.data.model.event.equipment.load.GetLoadManagementPollUpdateEvent
import com.calnerix.fieldnet.data.model.event.equipment.load.GetLoadManagementUpdateEvent
import com.allelor.module_commons.utils.SimpleDomainCallback
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EquipmentLoadControlService @Inject constructor(
    val domain: EquipmentLoadControlDomain
) : BaseService() {

    fun getLoadManagement(equipmentId: Int) {
        domain.getLoadManagement(equipmentId, object: SimpleDomainCallback<LoadManagement>() {
            override fun success(t: LoadManagement?) {
                sendEvent(GetLoadManagementEvent(t))
            }

            override fun failure(msg: String) {
                sendEvent(GetLoadManagementEvent(false, msg))
            }

        })
    }

    fun updateLoadManagement(equipmentId: Int, loadManagement: LoadManagement) {
        domain.updateLoadManagement(equipmentId, loadManagement, object: SimpleDomainCallback<LoadManagement>() {
            override fun success(t: LoadManagement?) {
                sendEvent(GetLoadManagementUpdateEvent(t))
            }

            override fun failure(msg: String) {
                sendEvent(GetLoadManagementUpdateEvent(false, msg))
            }

        })
    }

    fun applyLoadManagement(equipmentId: Int) {
        domain.applyLoadManagement(equipmentId, object: SimpleDomainCallback<RemoteStatus>() {
            override fun success(t: RemoteStatus?) {
                sendEvent(GetLoadManagementApplyEvent(t))
            }

            override fun failure(msg: String) {
                sendEvent(GetLoadManagementApplyEvent(false, msg))
            }
        })
    }

    /**
     * Success sends the poll event first and only then starts the status loop, so listeners see
     * the acknowledgement before any poll update; a failure starts no loop.
     */
    fun pollLoadManagement(equipmentId: Int) {
        domain.pollLoadManagement(equipmentId, object: SimpleDomainCallback<RemoteStatus>() {
            override fun success(t: RemoteStatus?) {
                sendEvent(GetLoadManagementPollEvent(t))
                getLoadManagementPoll(equipmentId)
            }

            override fun failure(msg: String) {
                sendEvent(GetLoadManagementPollEvent(false, msg))
            }

        })
    }

    /**
     * A status of "sending" schedules another call after 2500 ms, so a request that stays
     * "sending" for 6 s produces updates at about 0, 2.5, 5 and 7.5 s. Any other state, a null
     * status or a failure ends the loop, and nothing else in this class stops it.
     */
    fun getLoadManagementPoll(equipmentId: Int) {
        domain.getLoadManagementPoll(equipmentId, object: SimpleDomainCallback<RemoteStatus>() {
            override fun success(t: RemoteStatus?) {
                sendEvent(GetLoadManagementPollUpdateEvent(t))

                if (t?.state == "sending") {
                    // Handler() binds to the Looper of the thread running this callback, so that
                    // thread must have one, and the retry runs on that same thread.
                    Handler().postDelayed({
                        getLoadManagementPoll(equipmentId)
                    }, 2500)
                }
            }

            override fun failure(msg: String) {
                sendEvent(GetLoadManagementPollUpdateEvent(false, msg))
            }

        })
    }
}
