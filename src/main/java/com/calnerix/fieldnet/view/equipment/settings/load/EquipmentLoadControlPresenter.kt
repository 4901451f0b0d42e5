/*
 * Presents and edits an equipment's weekly load-control schedule. It fetches the settings through
 * the service and keeps two states: the last state the server returned and an editable copy. It
 * builds seven day rows from the editable copy, and whenever the copy differs from the server
 * state it shows the apply-changes bar. Service results come back as sticky EventBus events on the
 * main thread. Each handler removes its event, then either sets up a retry or moves the flow
 * forward: fetch or update refreshes both states, an update with a subscription triggers apply,
 * apply triggers poll, and poll rebinds the remote status. start must run first, because the
 * handlers read equipmentId and dashboard.
 */
package com.calnerix.fieldnet.view.equipment.settings.load

import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.equipment.load.LoadManagement
import com.calnerix.fieldnet.data.model.equipment.load.LoadManagementDay
import com.calnerix.fieldnet.data.model.event.equipment.load.GetLoadManagementApplyEvent
import com.calnerix.fieldnet.data.model.event.equipment.load.GetLoadManagementEvent
import com.calnerix.fieldnet.data.model.event.equipment.load.GetLoadManagementPollEvent
import com.calnerix.fieldnet.data.model.event.equipment.load.GetLoadManagementPollUpdateEvent
import com.calnerix.fieldnet.data.model.event.equipment.load.GetLoadManagementUpdateEvent
import com.calnerix.fieldnet.data.service.EquipmentLoadControlService
import com.calnerix.fieldnet.utils.endTimeString
import com.calnerix.fieldnet.utils.isFullDay
import com.calnerix.fieldnet.utils.startTimeString
import com.calnerix.fieldnet.view.BasePresenter
import com.calnerix.fieldnet.view.custom.equipment.load.EquipmentLoadControlDayView
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EquipmentLoadControlPresenter @Inject constructor(internal val view: IEquipmentLoadControlView,
                                                        private val service: EquipmentLoadControlService)
    : BasePresenter() {

    /**
     * Stays 0 until start stores the real id; every service call made by the handlers uses it.
     */
    var equipmentId = 0

    /**
     * Editable working copy. It is set only by the fetch and update handlers, so bindData,
     * checkModified or onApplyChanges called before the first result would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var loadManagement: LoadManagement

    /**
     * State last received from the server; it is the baseline that edits are compared against.
     */
    lateinit var loadManagerOriginal: LoadManagement

    /**
     * Default status, bound once in start before any poll result exists.
     */
    var remoteStatus: RemoteStatus = RemoteStatus()

    lateinit var dashboard: Dashboard

    /**
     * The id and dashboard are stored before the fetch, because the result handlers need both for
     * retries and for rtuStatus.
     */
    fun start(equipmentId: Int, dashboard: Dashboard) {
        this.equipmentId = equipmentId
        this.dashboard = dashboard
        service.getLoadManagement(equipmentId)

        view.bindRemoteStatus(remoteStatus, dashboard.rtuStatus)
    }

    /**
     * Called after every toggle, cancel and server result, so the rows and the apply bar always
     * reflect the current copy.
     */
    fun bindData() {
        val dataList = getEquipmentLoadControlDayDataList()
        view.setDataItems(dataList)
        checkModified()
    }

    fun checkModified() {
        // Relies on LoadManagement's equals; when the two are equal, nothing is pending and the
        // bar is hidden.
        if (loadManagerOriginal == loadManagement) {
            view.hideApplyChangesView()
        } else {
            view.showApplyChangesView()
        }
    }

    fun getEquipmentLoadControlDayDataList(): List<EquipmentLoadControlDayView.EquipmentLoadControlDayData> {
        // Rows run Sunday through Saturday. Each lambda reads the loadManagement field when it
        // runs, so after a cancel or a refresh replaces the object, the lambdas write into the new
        // copy.
        return listOf(
                getDayData(
                        view.getSundayString(),
                        loadManagement.sunday,
                        { offEnabled -> loadManagement.sunday.enabled = offEnabled },
                        { input -> loadManagement.sunday = input }),
                getDayData(
                        view.getMondayString(),
                        loadManagement.monday,
                        { offEnabled -> loadManagement.monday.enabled = offEnabled },
                        { input -> loadManagement.monday = input }),
                getDayData(
                        view.getTuesdayString(),
                        loadManagement.tuesday,
                        { offEnabled -> loadManagement.tuesday.enabled = offEnabled },
                        { input -> loadManagement.tuesday = input }),
                getDayData(
                        view.getWednesdayString(),
                        loadManagement.wednesday,
                        { offEnabled -> loadManagement.wednesday.enabled = offEnabled },
                        { input -> loadManagement.wednesday = input }),
                getDayData(
                        view.getThursdayString(),
                        loadManagement.thursday,
                        { offEnabled -> loadManagement.thursday.enabled = offEnabled },
                        { input -> loadManagement.thursday = input }),
                getDayData(
                        view.getFridayString(),
                        loadManagement.friday,
                        { offEnabled -> loadManagement.friday.enabled = offEnabled },
                        { input -> loadManagement.friday = input }),
                getDayData(
                        view.getSatdayString(),
                        loadManagement.saturday,
                        { offEnabled -> loadManagement.saturday.enabled = offEnabled },
                        { input -> loadManagement.saturday = input })
        )
    }

    fun getDayData(
            day: String,
            data: LoadManagementDay,
            onEnabled: (Boolean) -> Unit,
            action: (LoadManagementDay) -> Unit)
            : EquipmentLoadControlDayView.EquipmentLoadControlDayData {
        // The enabled callback first stores the flag and then calls bindData, which rebuilds the
        // rows and re-checks whether the bar should show.
        return EquipmentLoadControlDayView.EquipmentLoadControlDayData(
                title = day,
                context = getDayContext(data),
                enabled = data.enabled,
                enabledAction = {
                    onEnabled(it)
                    bindData()
                },
                action = EquipmentLoadControlPresenterGetDayDataClosure2(this, data, action))
    }

    /**
     * When isFullDay holds, the text is the off-all-day string. Otherwise it reads as "<off-from
     * text> <start> - <end>", built from the day's start and end time strings.
     */
    fun getDayContext(data: LoadManagementDay): String = if (data.isFullDay) {
        view.getOffAllDayString()
    } else {
        "${view.getOffFromString()} ${data.startTimeString()} - ${data.endTimeString()}"
    }

    /**
     * Retries are handled instead by the lambdas each event handler passes to isError.
     */
    override fun retry() = Unit

    fun onCancelChanges() {
        // A copy keeps later edits off the baseline; after the rebind the two states are equal, so
        // the bar hides.
        loadManagement = loadManagerOriginal.copy()
        bindData()
    }

    fun onApplyChanges() {
        // The result comes back as a GetLoadManagementUpdateEvent.
        loadManagement.prepareForSending()
        service.updateLoadManagement(equipmentId = equipmentId,
                loadManagement = loadManagement)
    }

    fun onSaveChanges() {
        // Does the same as onApplyChanges: prepares the copy and sends it.
        loadManagement.prepareForSending()
        service.updateLoadManagement(equipmentId = equipmentId,
                loadManagement = loadManagement)
    }

    fun onBackPressed() {
        // The isInitialized checks let back work before the first fetch arrives; the confirmation
        // dialog appears only when edits are still unsent.
        if (::loadManagement.isInitialized && ::loadManagerOriginal.isInitialized
                && loadManagement != loadManagerOriginal) {
            view.showDestructiveActionDialog {
                view.navigateBack()
            }
        } else {
            view.navigateBack()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetLoadManagementEvent(event: GetLoadManagementEvent) {
        // Removing the sticky event stops a presenter that registers again from handling the same
        // result twice.
        EventBus.getDefault().removeStickyEvent(event::class.java)
        // If isError reports an error, the handler stops here; the lambda it receives repeats the
        // fetch and shows progress.
        if (isError(event, view) {
                    service.getLoadManagement(
                            equipmentId = equipmentId
                    )
                    view.showProgress()
                }) {
            return
        }

        // A null payload is ignored, and the screen keeps its current state.
        event.loadManagement?.let {
            it.prepareForUse()
            loadManagerOriginal = it
            loadManagement = loadManagerOriginal.copy()
            bindData()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetLoadManagementUpdateEvent(event: GetLoadManagementUpdateEvent) {
        EventBus.getDefault().removeStickyEvent(event::class.java)
        // The retry prepares the current edits again before it resends them.
        if (isError(event, view) {
                    loadManagement.prepareForSending()
                    service.updateLoadManagement(
                            equipmentId = equipmentId,
                            loadManagement = loadManagement
                    )
                    view.showProgress()
                }) {
            return
        }

        event.loadManagement?.let {
            it.prepareForUse()
            loadManagerOriginal = it
            loadManagement = loadManagerOriginal.copy()
            bindData()
            // Since hasSubscription is nullable, == true treats null as false; apply is requested
            // only for subscribed equipment.
            if (dashboard.hasSubscription == true) {
                service.applyLoadManagement(equipmentId)
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetLoadManagementApplyEvent(event: GetLoadManagementApplyEvent) {
        EventBus.getDefault().removeStickyEvent(event::class.java)
        if (isError(event, view) {
                    service.applyLoadManagement(equipmentId)
                    view.showProgress()
                }) {
            return
        }

        // Once apply succeeds, polling begins, and its result reaches
        // onGetLoadManagementPollEvent.
        service.pollLoadManagement(equipmentId)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetLoadManagementPollEvent(event: GetLoadManagementPollEvent) {
        EventBus.getDefault().removeStickyEvent(event::class.java)
        if (isError(event, view) {
                    service.pollLoadManagement(equipmentId)
                    view.showProgress()
                }) {
            return
        }

        // A null status leaves the previously bound status on screen.
        event.remoteStatus?.let {
            view.bindRemoteStatus(it, dashboard.rtuStatus)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetLoadManagementPollUpdateEvent(event: GetLoadManagementPollUpdateEvent) {
        EventBus.getDefault().removeStickyEvent(event::class.java)
        // Its retry repeats the same poll request that onGetLoadManagementPollEvent uses.
        if (isError(event, view) {
                    service.pollLoadManagement(equipmentId)
                    view.showProgress()
                }) {
            return
        }

        event.remoteStatus?.let { it ->
            view.bindRemoteStatus(it, dashboard.rtuStatus)
        }
    }
}
