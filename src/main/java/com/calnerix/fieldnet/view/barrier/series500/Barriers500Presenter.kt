/*
 * Drives a barrier settings screen for one piece of equipment through a chain of service calls
 * whose results come back as sticky EventBus events handled on the main thread. start loads the
 * dashboard, that handler loads the barrier, the barrier handler schedules a status poll 2.5 s
 * later, and the poll handler schedules another barrier fetch 2.5 s after that, so the screen
 * refreshes in a loop. Edits go to the working copy `barrier` and are compared with
 * `barrierOriginal` to show or hide the apply controls. Hold is shown in minutes and sent to the
 * service in seconds.
 */
package com.calnerix.fieldnet.view.barrier.series500

import android.os.Handler
import com.calnerix.fieldnet.data.model.Barrier
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.event.GetBarrierApplyEvent
import com.calnerix.fieldnet.data.model.event.GetBarrierEvent
import com.calnerix.fieldnet.data.model.event.GetBarrierPollEvent
import com.calnerix.fieldnet.data.model.event.GetBarrierPollUpdateEvent
import com.calnerix.fieldnet.data.model.event.GetBarrierUpdateEvent
import com.calnerix.fieldnet.data.model.event.GetDashboardEvent
import com.calnerix.fieldnet.data.service.BarrierService
import com.calnerix.fieldnet.view.BasePresenter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Barriers500Presenter @Inject constructor(
    private val view: IBarriers500View,
    private val service: BarrierService
) : BasePresenter() {

    /**
     * Set only by start; every service call uses it, so it stays 0 until start runs.
     */
    var equipmentId = 0
    /**
     * Assigned in onGetDashboardEvent; the poll and update handlers read it, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dashboard: Dashboard
    /**
     * Last state received from the service. The setters never change it, and only setupBarrier
     * replaces it.
     */
    lateinit var barrierOriginal: Barrier
    /**
     * Working copy that the setters edit; its == comparison with barrierOriginal decides whether
     * unsaved changes exist.
     */
    lateinit var barrier: Barrier

    /**
     * Only starts the chain; the barrier request follows once the dashboard event arrives.
     */
    fun start(equipmentId: Int) {
        this.equipmentId = equipmentId

        view.showProgress()
        service.getDashboard(equipmentId)
    }

    override fun retry() {
        // No-op
    }

    /**
     * Requests a poll without showing progress; the refresh indicator is hidden in
     * onGetBarrierPollEvent.
     */
    fun refresh() {
        service.pollBarrier(equipmentId)
    }

    /**
     * Changes the object passed in, so it must be a fresh server object: running it twice on the
     * same instance would divide hold twice. For example, 300 seconds becomes 5.0 minutes.
     */
    fun setupBarrier(barrier: Barrier) {
        // Hold arrives in seconds and is edited in minutes
        barrier.barrierHold = barrier.barrierHold?.div(60)

        // Start and stop are cleared so they never make the working copy differ from the original.
        this.barrierOriginal = barrier.apply {
            this.barrierStart = null
            this.barrierStop = null
        }

        // A separate copy is needed; sharing one instance would make every edit also change the
        // original, and the two would always compare equal.
        this.barrier = barrierOriginal.copy()
    }

    /**
     * Each setter changes only the working copy, then updates the apply controls and rebinds the
     * view.
     */
    fun setHold(hold: Double) {
        barrier.barrierHold = hold

        checkModified()
        updateView()
    }

    fun setForwardAutoReverse(reverse: Boolean) {
        barrier.forwardAutoReverse = reverse

        checkModified()
        updateView()
    }

    fun setReverseAutoReverse(reverse: Boolean) {
        barrier.reverseAutoReverse = reverse

        checkModified()
        updateView()
    }

    fun updateView() {
        view.bindBarrier()
    }

    /**
     * Discards edits by copying the original again, which hides the apply controls.
     */
    fun cancelChanges() {
        barrier = barrierOriginal.copy()

        checkModified()
        updateView()
    }

    /**
     * Sends a copy with hold back in seconds, so 5.0 minutes goes out as 300.0. The working copy
     * stays in minutes and still differs from the original until onGetBarrierUpdateEvent resets
     * both.
     */
    fun applyChanges() {
        view.showProgress()

        service.updateBarrier(equipmentId, barrier.copy(barrierHold = barrier.barrierHold?.times(60)))

        checkModified()
        updateView()
    }

    /**
     * Sends the same request as applyChanges; whether an apply follows depends on
     * dashboard.hasSubscription in onGetBarrierUpdateEvent.
     */
    fun saveChanges() {
        view.showProgress()

        service.updateBarrier(equipmentId, barrier.copy(barrierHold = barrier.barrierHold?.times(60)))

        checkModified()
        updateView()
    }

    /**
     * The isInitialized check lets back work before any barrier has loaded. With unsaved edits,
     * the screen navigates back only through the dialog action.
     */
    fun onBackPressed() {
        if (::barrier.isInitialized && barrier != barrierOriginal) {
            view.showDestructiveActionDialog {
                view.navigateBack()
            }
        } else {
            view.navigateBack()
        }
    }

    /**
     * Requires barrierOriginal to be set, so it is only reached after setupBarrier.
     */
    private fun checkModified() {
        if (barrierOriginal == barrier) {
            view.hideApplyChangesView()
        } else {
            view.showApplyChangesView()
        }
    }

    /**
     * The lambda given to isError re-requests the dashboard. On success, an empty RemoteStatus is
     * bound until the first poll, the apply/save controls follow the subscription flag, and
     * barriers are requested.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetDashboardEvent(event: GetDashboardEvent) {
        // Removed first so the same result is not delivered again when a subscriber registers
        // later.
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()

        if (!isError(event, view) { service.getDashboard(equipmentId); view.showProgress() }) {
            if (event.dashboard != null) {
                this.dashboard = event.dashboard!!

                val status = RemoteStatus()
                view.bindRemoteStatus(status, dashboard.rtuStatus)

                view.toggleApplySaveChanges(dashboard.hasSubscription)

                service.getBarriers(equipmentId)
            }
        }
    }

    /**
     * Because this runs on every periodic refetch, unsaved edits are kept: the original is reset
     * from the server, then the edited working copy is put back, so the apply controls stay
     * visible.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetBarrierEvent(event: GetBarrierEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()

        if (!isError(event, view) { service.getBarriers(equipmentId); view.showProgress() }) {
            if (event.barrier != null) {
                val edited = if (::barrier.isInitialized && barrier != barrierOriginal) barrier else null
                setupBarrier(event.barrier!!)
                if (edited != null) barrier = edited
                checkModified()
                view.showDisplay()
                updateView()

                // Handler() binds to the current thread's looper, which is the main thread under
                // ThreadMode.MAIN. Clearing all sticky events stops stale results from being
                // replayed before the poll.
                Handler().postDelayed(
                    {
                        EventBus
                            .getDefault()
                            .removeAllStickyEvents()

                        service.getBarrierPoll(equipmentId)
                    },
                    2500
                )
            }
        }
    }

    /**
     * The retry resends the working copy in seconds. On success, setupBarrier replaces both
     * original and working copy with the server response. With a subscription, an apply request
     * follows.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetBarrierUpdateEvent(event: GetBarrierUpdateEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()

        if (!isError(event, view) { service.updateBarrier(equipmentId, barrier.copy(barrierHold = barrier.barrierHold?.times(60))); view.showProgress() }) {
            if (event.barrier != null) {
                setupBarrier(event.barrier!!)

                checkModified()

                if (dashboard.hasSubscription) {
                    view.showProgress()
                    service.applyBarrier(equipmentId)
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetBarrierApplyEvent(event: GetBarrierApplyEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()

        // After a successful apply, a poll reports the remote status.
        if (!isError(event, view) { service.applyBarrier(equipmentId); view.showProgress() }) {
            service.pollBarrier(equipmentId)
        }
    }

    /**
     * Binds the polled status, then schedules another barrier fetch, which in turn schedules a
     * poll, so the cycle repeats about every 5 s plus request time.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetBarrierPollEvent(event: GetBarrierPollEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()
        view.hideRefresh()

        if (!isError(event, view) { service.getBarrierPoll(equipmentId); view.showProgress() }) {
            if (event.remoteStatus != null) {
                view.bindRemoteStatus(event.remoteStatus!!, dashboard.rtuStatus)

                Handler().postDelayed(
                    {
                        EventBus
                            .getDefault()
                            .removeAllStickyEvents()

                        service.getBarriers(equipmentId)
                    },
                    2500
                )
            }
        }
    }

    /**
     * Only rebinds the status: it hides no progress and schedules nothing further.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetBarrierPollUpdateEvent(event: GetBarrierPollUpdateEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        if (!isError(event, view) { service.getBarrierPoll(equipmentId); view.showProgress() }) {
            if (event.remoteStatus != null) {
                view.bindRemoteStatus(event.remoteStatus!!, dashboard.rtuStatus)
            }
        }
    }
}
