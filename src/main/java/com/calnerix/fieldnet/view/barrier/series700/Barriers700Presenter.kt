/*
 * Drives the 700-series barrier editing screen for one equipment id, loading a dashboard and a
 * barrier through BarrierService, keeping an editable copy beside the last server baseline, and
 * sending edits back. Service results arrive as sticky EventBus events handled on the main thread,
 * so control runs from start to the dashboard event, then to the barrier event, then into timed
 * poll and barrier requests. dashboard must be set before any barrier handler or setter runs,
 * because updateView and the poll handlers read it. Hold time is held in minutes here and
 * converted to seconds only when sent.
 */
package com.calnerix.fieldnet.view.barrier.series700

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
import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.view.BasePresenter
import com.calnerix.fieldnet.view.IBaseView
import com.allelor.module_commons.utils.validation.ErrorEvent

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Barriers700Presenter @Inject constructor(
        private val view: IBarriers700View,
        private val service: BarrierService
) : BasePresenter() {

    /**
     * Working copy changed by the setters; comparing it with barrierOriginal by equality decides
     * whether unsaved edits exist.
     */
    public lateinit var barrier: Barrier

    /**
     * Baseline from the latest server response; cancelChanges restores barrier from a copy of it.
     */
    public lateinit var barrierOriginal: Barrier

    public lateinit var dashboard: Dashboard

    /**
     * Set by start and reused by every service request and retry closure, so start must run first.
     */
    public var equipmentId: Int = 0

    public fun start(equipmentId: Int) {
        this.equipmentId = equipmentId

        view.showProgress()
        // The response is handled in onGetDashboardEvent, which then requests the barrier.
        service.getDashboard(equipmentId)
    }

    override fun retry() {
    }

    public fun refresh(){
        service.pollBarrier(equipmentId)
    }

    /**
     * Modifies the Barrier Start and Stop values, along with the soft barrier
     * values of the dashboard graphic.
     */
    public fun setStartStop(start: Double, stop: Double) {
        barrier.barrierStart = start
        barrier.barrierStop = stop

        dashboard.graphic.softBarrierStart = start.toFloat()
        dashboard.graphic.softBarrierEnd = stop.toFloat()

        checkModified()
        updateView()
    }

    public fun setHold(hold: Double) {
        barrier.barrierHold = hold
        checkModified()
        updateView()
    }

    public fun setForwardAutoReverse(reverse: Boolean) {
        barrier.forwardAutoReverse = reverse
        checkModified()
        updateView()
    }

    public fun setReverseAutoReverse(reverse: Boolean) {
        barrier.reverseAutoReverse = reverse
        checkModified()
        updateView()
    }

    public fun setForwardEnabled(enabled: Boolean) {
        barrier.forwardEnabled = enabled
        checkModified()
        updateView()
    }

    public fun setReverseEnabled(enabled: Boolean) {
        barrier.reverseEnabled = enabled
        checkModified()
        updateView()
    }

    // The hold time arrives in seconds and is edited in minutes
    public fun setupBarrier(barrier: Barrier) {
        // Mutates the passed object: a hold of 300 seconds becomes 5.0 minutes, and a null hold
        // stays null.
        barrier.barrierHold = barrier.barrierHold?.div(60)
        barrier.barrierStart = DecimalFormatUtil.roundDoubleValue(barrier.barrierStart, 1)
        barrier.barrierStop = DecimalFormatUtil.roundDoubleValue(barrier.barrierStop, 1)
        // The passed object itself becomes the baseline and the editable barrier is a copy, so
        // edits leave the baseline alone until the next server response.
        barrierOriginal = barrier
        this.barrier = barrierOriginal.copy()
    }

    /**
     * Resyncs the graphic's soft barrier values from the working copy, which matters after
     * cancelChanges restores old values, before the view rebinds.
     */
    public fun updateView() {
        dashboard.graphic.softBarrierStart = barrier.barrierStart?.toFloat()
        dashboard.graphic.softBarrierEnd = barrier.barrierStop?.toFloat()
        view.bindBarrier()
    }

    public fun showBarrierAreaInput() {
        // Navigates only when both start and stop are non-null; otherwise nothing happens.
        barrier.barrierStart?.let { start ->
            barrier.barrierStop?.let { stop ->
                view.navigateToBarrierAreaView(start, stop)
            }
        }
    }

    public fun cancelChanges() {
        barrier = barrierOriginal.copy()
        checkModified()
        updateView()
    }

    /**
     * Apply and save take the same path; whether the server is also told to apply is decided later
     * in onGetBarrierUpdateEvent by dashboard.hasSubscription.
     */
    public fun applyChanges() {
        applyOrSaveChanges()
    }

    public fun saveChanges() {
        applyOrSaveChanges()
    }

    private fun applyOrSaveChanges() {
        view.showProgress()
        // A copy is converted so the working barrier stays in minutes: 5.0 minutes is sent as 300
        // seconds. The apply view stays shown until the update response replaces the baseline.
        val tempBarrier = barrier.copy()
        tempBarrier.barrierHold = tempBarrier.barrierHold?.times(60)
        service.updateBarrier(equipmentId, tempBarrier)
        checkModified()
        updateView()
    }

    public fun onBackPressed() {
        // The isInitialized check covers a back press before the first barrier has loaded; with
        // unsaved edits, navigation happens only through the dialog's action.
        if (::barrier.isInitialized && barrier != barrierOriginal) {
            view.showDestructiveActionDialog({ -> view.navigateBack() })
        } else {
            view.navigateBack()
        }
    }

    private fun checkModified() {
        if (barrierOriginal == barrier) {
            view.hideApplyChangesView()
        } else {
            view.showApplyChangesView()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public fun onGetDashboardEvent(event: GetDashboardEvent) {
        // The sticky event is removed first so it is not delivered again when a subscriber
        // registers later.
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        // The lambda passed to isError re-issues this same request and shows progress again.
        if (!isError(event, view, { -> service.getDashboard(equipmentId); view.showProgress() })) {
            if (event.dashboard != null) {
                dashboard = event.dashboard!!
                view.toggleApplySaveChanges(dashboard.hasSubscription)
                // Barriers are requested only after dashboard is assigned, since the barrier
                // handler's updateView reads dashboard.graphic.
                service.getBarriers(equipmentId)
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public fun onGetBarrierEvent(event: GetBarrierEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (!isError(event, view, { -> service.getBarriers(equipmentId); view.showProgress() })) {
            if (event.barrier != null) {
                // Unsaved edits are captured before setupBarrier replaces the baseline and put
                // back afterwards, so a refresh does not discard them and checkModified keeps the
                // apply view shown.
                val edited = if (::barrier.isInitialized && barrier != barrierOriginal) barrier else null
                setupBarrier(event.barrier!!)
                edited?.let { barrier = it }
                checkModified()
                view.showDisplay()
                updateView()

                // Handler() binds to the current thread's looper, the main one under
                // ThreadMode.MAIN; after 2.5 seconds all sticky events are cleared and a barrier
                // poll is requested.
                Handler().postDelayed({
                    EventBus.getDefault().removeAllStickyEvents()
                    service.getBarrierPoll(equipmentId)
                }, 2500)
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public fun onGetBarrierUpdateEvent(event: GetBarrierUpdateEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        // The retry resends a copy of the working barrier with hold converted back to seconds, as
        // applyOrSaveChanges does.
        if (!isError(event, view, { -> service.updateBarrier(equipmentId, barrier.copy().apply { barrierHold = barrierHold?.times(60) }); view.showProgress() })) {
            if (event.barrier != null) {
                // The server's response becomes both baseline and working copy, so the two now
                // compare equal and checkModified hides the apply view.
                setupBarrier(event.barrier!!)
                checkModified()
                // Only equipment with a subscription goes on to applyBarrier, whose result arrives
                // in onGetBarrierApplyEvent and triggers pollBarrier.
                if(dashboard.hasSubscription) {
                    view.showProgress()
                    service.applyBarrier(equipmentId)
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public fun onGetBarrierApplyEvent(event: GetBarrierApplyEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (!isError(event, view, { -> service.applyBarrier(equipmentId); view.showProgress() })) {
            service.pollBarrier(equipmentId)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public fun onGetBarrierPollEvent(event: GetBarrierPollEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        // Clears the refresh indicator, since refresh() also lands here through pollBarrier.
        view.hideRefresh()
        if (!isError(event, view, { -> service.pollBarrier(equipmentId); view.showProgress() })) {
            if (event.remoteStatus != null) {
                val rtuStatusText = dashboard.rtuStatus
                view.bindRemoteStatus(event.remoteStatus!!, rtuStatusText)

                // After 5 seconds all sticky events are cleared and barriers are requested again,
                // which leads back into onGetBarrierEvent.
                Handler().postDelayed({
                    EventBus.getDefault().removeAllStickyEvents()
                    service.getBarriers(equipmentId)
                }, 5000)
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public fun onGetBarrierPollUpdateEvent(event: GetBarrierPollUpdateEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        // Unlike the other handlers, this one neither hides progress nor schedules another
        // request; it only rebinds the remote status with the dashboard's rtuStatus text.
        if (!isError(event, view, { -> service.getBarrierPoll(equipmentId); view.showProgress() })) {
            if (event.remoteStatus != null) {
                val rtuStatusText = dashboard.rtuStatus
                view.bindRemoteStatus(event.remoteStatus!!, rtuStatusText)
            }
        }
    }
}
