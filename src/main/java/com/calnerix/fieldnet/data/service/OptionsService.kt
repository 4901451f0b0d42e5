/*
 * Wraps the options domain calls for one piece of equipment and reports each result by passing an
 * event object to sendEvent, never by returning a value. Options read through getOptions are
 * converted in place from stored units (meters, pascals, seconds) to display units (inches, psi,
 * minutes, days). updateOptions converts a copy back before sending it. pollOptions starts a
 * chain: on success it calls getOptionsPoll, which re-schedules itself every 2.5 seconds while the
 * reported state is "sending".
 */
package com.calnerix.fieldnet.data.service

import android.os.Handler
import com.calnerix.fieldnet.data.domain.OptionsDomain
import com.calnerix.fieldnet.data.model.Options
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.event.GetDashboardEvent
import com.calnerix.fieldnet.data.model.event.GetOptionsApplyEvent
import com.calnerix.fieldnet.data.model.event.GetOptionsEvent
import com.calnerix.fieldnet.data.model.event.GetOptionsPollEvent
import com.calnerix.fieldnet.data.model.event.GetOptionsPollUpdateEvent
import com.calnerix.fieldnet.data.model.event.GetOptionsUpdateEvent
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.utils.UomConverterUtil.Uoms
import com.allelor.module_commons.utils.SimpleDomainCallback
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance holds only the injected domain; every method is fire-and-forget, and success
 * and failure are told apart by which event constructor is used.
 */
@Singleton
class OptionsService @Inject constructor(val domain: OptionsDomain) : BaseService() {

    fun getDashboard(equipmentId: Int) {
        // Both the success and failure events carry -1 as their last argument.
        domain.getDashboard(equipmentId, object : SimpleDomainCallback<Dashboard>() {
            override fun success(dashboard: Dashboard?) {
                sendEvent(GetDashboardEvent(dashboard, -1))
            }

            override fun failure(msg: String) {
                sendEvent(GetDashboardEvent(false, msg, -1))
            }
        })
    }

    fun getOptions(equipmentId: Int) {
        // A null options result skips all conversion but still produces a success event carrying
        // null.
        domain.getOptions(equipmentId, object : SimpleDomainCallback<Options>() {
            override fun success(options: Options?) {
                if (options != null) {
                    // These values are captured before any field is rewritten, so each conversion
                    // reads the original stored value.
                    val rainbucketResolution = options.rainbucketResolution
                    val pressureSensorWarning = options.pressureSensorWarning
                    val pressureSensorShutdown = options.pressureSensorShutdown
                    val auxiliaryPressureSensorWarning = options.auxiliaryPressureSensorWarning
                    val rainfallShutdownAccumulated = options.rainfallShutdownAccumulated
                    if (rainbucketResolution != null) {
                        options.rainbucketResolution = UomConverterUtil.Convert(Uoms.Meter, Uoms.Inch, rainbucketResolution)
                    }
                    if (rainfallShutdownAccumulated != null) {
                        options.rainfallShutdownAccumulated = UomConverterUtil.Convert(Uoms.Meter, Uoms.Inch, rainfallShutdownAccumulated)
                    }
                    // Pressures are shown in psi, rounded to two decimals
                    if (pressureSensorWarning != null) {
                        // Example of the rounding: a converted 12.3456 becomes 1234.56, rint gives
                        // 1235.0, and the result is 12.35. Math.rint rounds halves to even, so
                        // 0.125 gives 12.5, then 12.0, then 0.12.
                        options.pressureSensorWarning = Math.rint(UomConverterUtil.Convert(Uoms.Pascal, Uoms.Psi, pressureSensorWarning) * 100.0) / 100.0
                    }
                    if (pressureSensorShutdown != null) {
                        options.pressureSensorShutdown = Math.rint(UomConverterUtil.Convert(Uoms.Pascal, Uoms.Psi, pressureSensorShutdown) * 100.0) / 100.0
                    }
                    if (auxiliaryPressureSensorWarning != null) {
                        options.auxiliaryPressureSensorWarning = Math.rint(UomConverterUtil.Convert(Uoms.Pascal, Uoms.Psi, auxiliaryPressureSensorWarning) * 100.0) / 100.0
                    }
                    // The up-limit fields and the rainfall limit and time are converted without
                    // rounding.
                    if (options.pressureSensorPressureUpLimit != null) {
                        options.pressureSensorPressureUpLimit = UomConverterUtil.Convert(Uoms.Second, Uoms.Minute, options.pressureSensorPressureUpLimit!!)
                    }
                    if (options.auxiliaryPressureSensorPressureUpLimit != null) {
                        options.auxiliaryPressureSensorPressureUpLimit = UomConverterUtil.Convert(Uoms.Second, Uoms.Minute, options.auxiliaryPressureSensorPressureUpLimit!!)
                    }
                    if (options.rainfallShutdownLimit != null) {
                        options.rainfallShutdownLimit = UomConverterUtil.Convert(Uoms.Meter, Uoms.Inch, options.rainfallShutdownLimit!!)
                    }
                    if (options.rainfallShutdownTime != null) {
                        options.rainfallShutdownTime = UomConverterUtil.Convert(Uoms.Second, Uoms.Day, options.rainfallShutdownTime!!)
                    }
                }
                // The same options instance the domain passed in is mutated and sent on, so it now
                // holds display units.
                sendEvent(GetOptionsEvent(options))
            }

            override fun failure(msg: String) {
                sendEvent(GetOptionsEvent(false, msg))
            }
        })
    }

    /**
     * Expects options in the display units produced by getOptions and converts each non-null field
     * back to the stored unit; null fields are sent as null.
     */
    fun updateOptions(equipmentId: Int, options: Options) {
        // Converting a copy leaves the caller's object in display units, so a screen can keep
        // showing it after saving.
        val clone = options.copy()
        // Pressures come back from psi without rounding, so a value rounded by getOptions is sent
        // as the pascal equivalent of the rounded figure.
        if (clone.pressureSensorWarning != null) clone.pressureSensorWarning = UomConverterUtil.Convert(Uoms.Psi, Uoms.Pascal, clone.pressureSensorWarning!!)
        if (clone.pressureSensorShutdown != null) clone.pressureSensorShutdown = UomConverterUtil.Convert(Uoms.Psi, Uoms.Pascal, clone.pressureSensorShutdown!!)
        if (clone.auxiliaryPressureSensorWarning != null) clone.auxiliaryPressureSensorWarning = UomConverterUtil.Convert(Uoms.Psi, Uoms.Pascal, clone.auxiliaryPressureSensorWarning!!)
        if (clone.rainbucketResolution != null) clone.rainbucketResolution = UomConverterUtil.Convert(Uoms.Inch, Uoms.Meter, clone.rainbucketResolution!!)
        if (clone.pressureSensorPressureUpLimit != null) clone.pressureSensorPressureUpLimit = UomConverterUtil.Convert(Uoms.Minute, Uoms.Second, clone.pressureSensorPressureUpLimit!!)
        if (clone.auxiliaryPressureSensorPressureUpLimit != null) clone.auxiliaryPressureSensorPressureUpLimit = UomConverterUtil.Convert(Uoms.Minute, Uoms.Second, clone.auxiliaryPressureSensorPressureUpLimit!!)
        if (clone.rainfallShutdownAccumulated != null) clone.rainfallShutdownAccumulated = UomConverterUtil.Convert(Uoms.Inch, Uoms.Meter, clone.rainfallShutdownAccumulated!!)
        if (clone.rainfallShutdownLimit != null) clone.rainfallShutdownLimit = UomConverterUtil.Convert(Uoms.Inch, Uoms.Meter, clone.rainfallShutdownLimit!!)
        if (clone.rainfallShutdownTime != null) clone.rainfallShutdownTime = UomConverterUtil.Convert(Uoms.Day, Uoms.Second, clone.rainfallShutdownTime!!)
        domain.updateOptions(equipmentId, clone, object : SimpleDomainCallback<Options>() {
            // The event carries the options exactly as the domain returned them, with no
            // conversion to display units.
            override fun success(options: Options) {
                sendEvent(GetOptionsUpdateEvent(options))
            }

            override fun failure(msg: String) {
                sendEvent(GetOptionsUpdateEvent(false, msg))
            }
        })
    }

    fun applyOptions(equipmentId: Int) {
        // The returned RemoteStatus is ignored; success sends an event with no payload.
        domain.applyOptions(equipmentId, object : SimpleDomainCallback<RemoteStatus>() {
            override fun success(remoteStatus: RemoteStatus?) {
                sendEvent(GetOptionsApplyEvent())
            }

            override fun failure(msg: String) {
                sendEvent(GetOptionsApplyEvent(false, msg))
            }
        })
    }

    fun pollOptions(equipmentId: Int) {
        // A failure here sends only the poll event and does not start getOptionsPoll.
        domain.pollOptions(equipmentId, object : SimpleDomainCallback<RemoteStatus>() {
            override fun success(remoteStatus: RemoteStatus?) {
                sendEvent(GetOptionsPollEvent(remoteStatus))
                // Runs after the event is sent, so listeners see the initial status before any
                // poll updates.
                getOptionsPoll(equipmentId)
            }

            override fun failure(msg: String) {
                sendEvent(GetOptionsPollEvent(false, msg))
            }
        })
    }

    fun getOptionsPoll(equipmentId: Int) {
        // Each call sends one update event; the chain ends when the state is anything but
        // "sending", when the status is null, or on failure.
        domain.getOptionsPoll(equipmentId, object : SimpleDomainCallback<RemoteStatus>() {
            override fun success(remoteStatus: RemoteStatus?) {
                sendEvent(GetOptionsPollUpdateEvent(remoteStatus))
                // Keep polling while the options are still being sent
                if (remoteStatus?.state == "sending")
                    // Handler() binds to the calling thread's Looper, so this callback must run on
                    // a Looper thread. Nothing cancels the pending repost, so polling continues on
                    // its own until the state changes.
                    Handler().postDelayed({ getOptionsPoll(equipmentId) }, 2500)
            }

            override fun failure(msg: String) {
                sendEvent(GetOptionsPollUpdateEvent(false, msg))
            }
        })
    }
}
