/*
 * Forwards barrier and dashboard requests to BarrierDomain and republishes each result as an event
 * through the inherited sendEvent, so callers never get a return value. Each method builds one
 * callback. On success it wraps the domain value, which may be null, in the matching event. On
 * failure it builds the same event type from false and the message. pollBarrier reports a single
 * GetBarrierPollEvent. getBarrierPoll reports GetBarrierPollUpdateEvent and keeps rescheduling
 * itself while the remote state reads sending.
 */
package com.calnerix.fieldnet.data.service

import android.os.Handler

import com.calnerix.fieldnet.data.domain.BarrierDomain
import com.calnerix.fieldnet.data.model.Barrier
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.event.GetBarrierApplyEvent
import com.calnerix.fieldnet.data.model.event.GetBarrierEvent
import com.calnerix.fieldnet.data.model.event.GetBarrierPollEvent
import com.calnerix.fieldnet.data.model.event.GetBarrierPollUpdateEvent
import com.calnerix.fieldnet.data.model.event.GetBarrierUpdateEvent
import com.calnerix.fieldnet.data.model.event.GetDashboardEvent
import com.allelor.module_commons.utils.SimpleDomainCallback

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BarrierService @Inject
constructor(
    private val domain: BarrierDomain
) : BaseService()
{
    fun getDashboard(equipmentId: Int)
    {
        domain.getDashboard(equipmentId, object : SimpleDomainCallback<Dashboard>()
        {
            override fun success(dashboard: Dashboard?)
            {
                sendEvent(GetDashboardEvent(dashboard, -1))
            }

            override fun failure(msg: String)
            {
                sendEvent(GetDashboardEvent(false, msg, -1))
            }

        })
    }

    fun getBarriers(equipmentId: Int)
    {
        domain.getBarrier(equipmentId, object : SimpleDomainCallback<Barrier>()
        {
            override fun success(barrier: Barrier?)
            {
                sendEvent(GetBarrierEvent(barrier))
            }

            override fun failure(msg: String)
            {
                sendEvent(GetBarrierEvent(false, msg))
            }
        })
    }

    fun updateBarrier(equipmentId: Int, barrier: Barrier)
    {
        domain.updateBarrier(equipmentId, barrier, object : SimpleDomainCallback<Barrier>()
        {
            // The parameter shadows the outer barrier, so the event holds the value the domain
            // returned, which may differ from what was sent or be null.
            override fun success(barrier: Barrier?)
            {
                sendEvent(GetBarrierUpdateEvent(barrier))
            }

            override fun failure(msg: String)
            {
                sendEvent(GetBarrierUpdateEvent(false, msg))
            }
        })
    }

    fun applyBarrier(equipmentId: Int)
    {
        domain.applyBarrier(equipmentId, object : SimpleDomainCallback<Void>()
        {
            // The Void result carries nothing, so GetBarrierApplyEvent is sent empty just to mark
            // success.
            override fun success(barrier: Void?)
            {
                sendEvent(GetBarrierApplyEvent())
            }

            override fun failure(msg: String)
            {
                sendEvent(GetBarrierApplyEvent(false, msg))
            }
        })

    }

    fun pollBarrier(equipmentId: Int)
    {
        domain.pollBarrier(equipmentId, object : SimpleDomainCallback<RemoteStatus>()
        {
            override fun success(remoteStatus: RemoteStatus?)
            {
                sendEvent(GetBarrierPollEvent(remoteStatus))
            }

            override fun failure(msg: String)
            {
                sendEvent(GetBarrierPollEvent(false, msg))
            }
        })
    }

    fun getBarrierPoll(equipmentId: Int)
    {
        domain.getBarrierPoll(equipmentId, object : SimpleDomainCallback<RemoteStatus>()
        {
            override fun success(remoteStatus: RemoteStatus?)
            {
                sendEvent(GetBarrierPollUpdateEvent(remoteStatus))

                // Keep polling while the barrier is still being sent
                if (remoteStatus?.state == "sending")
                {
                    // Handler() binds to the Looper of the thread running this callback, so that
                    // thread must have one, and the next request is posted there after 2500 ms.
                    // Each round sends its update event first. With two sending replies followed
                    // by another state, listeners see three events over about 5 s. A null status,
                    // any other state or a failure ends the loop.
                    Handler().postDelayed({
                        getBarrierPoll(equipmentId)

                    }, 2500)
                }
            }

            override fun failure(msg: String)
            {
                sendEvent(GetBarrierPollUpdateEvent(false, msg))
            }
        })
    }
}
