/*
 * Drives an equipment options screen through a chain of service calls whose results arrive as
 * sticky EventBus events, handled on the main thread. start requests the dashboard, and its
 * handler requests the options. Those become optionsOriginal, with an editable copy in options,
 * and each view update compares the two to show or hide the apply-changes view. Sending options to
 * the service leads to the update handler, which takes the returned options as the new baseline
 * and converts units. When the dashboard has a subscription, it then asks the service to apply and
 * then poll, binding the remote status.
 */
package com.calnerix.fieldnet.view.options

import com.calnerix.fieldnet.data.model.Options
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.event.GetDashboardEvent
import com.calnerix.fieldnet.data.model.event.GetOptionsApplyEvent
import com.calnerix.fieldnet.data.model.event.GetOptionsEvent
import com.calnerix.fieldnet.data.model.event.GetOptionsPollEvent
import com.calnerix.fieldnet.data.model.event.GetOptionsPollUpdateEvent
import com.calnerix.fieldnet.data.model.event.GetOptionsUpdateEvent
import com.calnerix.fieldnet.data.service.OptionsService
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.view.BasePresenter

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OptionsOverviewPresenter @Inject constructor(private val view: IOptionsOverviewView, private val service: OptionsService) : BasePresenter() {

    /**
     * Options are compared with optionsOriginal by ==, so what counts as a change depends on
     * Options equality. Both are set only once options arrive, and reading them earlier throws,
     * which is why onBackPressed checks isInitialized.
     */
    lateinit var options: Options
    lateinit var optionsOriginal: Options
    /**
     * Set by the dashboard handler; later handlers read rtuStatus and hasSubscription from it, so
     * they rely on that event having arrived first.
     */
    lateinit var dashboard: Dashboard

    var equipmentId: Int = 0

    /**
     * The stored id is reused by every later service call, including the retries passed to
     * isError.
     */
    fun start(equipmentId: Int) {
        this.equipmentId = equipmentId

        view.showProgress()
        service.getDashboard(this.equipmentId)
    }

    fun pollOptions() {
        service.pollOptions(this.equipmentId)
    }

    fun updateView() {
        hasChanges()

        view.bindView()
    }

    fun updateOptions(options: Options) {
        this.options = options

        updateView()
    }

    /**
     * Reads both lateinit fields, so calling this or updateView before the options have loaded
     * throws.
     */
    fun hasChanges() {
        if (options == optionsOriginal) {
            view.hideApplyChangesView()
        } else {
            view.showApplyChangesView()
        }
    }

    fun cancelChanges() {
        // Afterwards options refers to the same object as optionsOriginal rather than a copy, as
        // it would after onGetOptionsEvent.
        options = optionsOriginal

        updateView()
    }

    /**
     * The response comes back as a GetOptionsUpdateEvent; unlike saveChanges, this shows progress
     * while it waits.
     */
    fun applyChanges() {
        view.showProgress()
        service.updateOptions(equipmentId, options)
    }

    fun saveChanges() {
        service.updateOptions(equipmentId, options)
    }

    fun onBackPressed() {
        if (this::options.isInitialized && this::optionsOriginal.isInitialized) {
            if (options == optionsOriginal) {
                view.navigateBack()
            } else {
                // The dialog's callback only navigates back, so the edited options are dropped
                // without being sent.
                view.showDestructiveActionDialog { view.navigateBack() }
            }
        } else {
            view.navigateBack()
        }
    }

    override fun retry() {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetDashboardEvent(event: GetDashboardEvent) {
        // Removing the sticky event keeps EventBus from redelivering this same result to a later
        // registration of the presenter.
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()

        // isError gets a lambda that repeats the failed request and shows progress; when it
        // reports an error the handler stops here.
        if (isError(event, view, { service.getDashboard(equipmentId); view.showProgress() })) return

        this.dashboard = event.dashboard

        // Before any poll result, the view is bound with an empty RemoteStatus alongside the
        // dashboard's rtuStatus.
        view.bindRemoteStatus(RemoteStatus(), dashboard.rtuStatus)
        view.showProgress()
        view.toggleApplySaveChanges(dashboard.hasSubscription)
        service.getOptions(equipmentId)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetOptionsEvent(event: GetOptionsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()

        if (isError(event, view, { service.getOptions(equipmentId); view.showProgress() })) return

        event.options?.let {
            optionsOriginal = it
            // The copy starts equal to the baseline, so the first updateView hides the
            // apply-changes view.
            options = optionsOriginal.copy()
            view.showView()
            updateView()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetOptionsUpdateEvent(event: GetOptionsUpdateEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()

        if (isError(event, view, { service.updateOptions(equipmentId, options); view.showProgress() })) return

        event.options?.let {
            optionsOriginal = it
            // Both fields now hold one object, so the conversions below change the baseline too,
            // and the two still compare equal.
            options = optionsOriginal

            // Pressures are converted to psi and rounded to two decimals
            if (options.pressureSensorWarning != null) {
                // Rounds to two decimals: a converted 3.14159 psi becomes rint(314.159) / 100 =
                // 3.14.
                options.pressureSensorWarning = Math.rint(UomConverterUtil.Convert(UomConverterUtil.Uoms.Pascal, UomConverterUtil.Uoms.Psi, options.pressureSensorWarning!!) * 100) / 100
            }

            if (options.pressureSensorShutdown != null) {
                options.pressureSensorShutdown = Math.rint(UomConverterUtil.Convert(UomConverterUtil.Uoms.Pascal, UomConverterUtil.Uoms.Psi, options.pressureSensorShutdown!!) * 100) / 100
            }

            if (options.auxiliaryPressureSensorWarning != null) {
                options.auxiliaryPressureSensorWarning = Math.rint(UomConverterUtil.Convert(UomConverterUtil.Uoms.Pascal, UomConverterUtil.Uoms.Psi, options.auxiliaryPressureSensorWarning!!) * 100) / 100
            }

            // The remaining conversions, meters to inches, seconds to minutes and seconds to days,
            // are stored without rounding.
            if (options.rainbucketResolution != null) {
                options.rainbucketResolution = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, options.rainbucketResolution!!)
            }

            if (options.rainfallShutdownAccumulated != null) {
                options.rainfallShutdownAccumulated = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, options.rainfallShutdownAccumulated!!)
            }

            if (options.pressureSensorPressureUpLimit != null) {
                options.pressureSensorPressureUpLimit = UomConverterUtil.Convert(UomConverterUtil.Uoms.Second, UomConverterUtil.Uoms.Minute, options.pressureSensorPressureUpLimit!!)
            }

            if (options.auxiliaryPressureSensorPressureUpLimit != null) {
                options.auxiliaryPressureSensorPressureUpLimit = UomConverterUtil.Convert(UomConverterUtil.Uoms.Second, UomConverterUtil.Uoms.Minute, options.auxiliaryPressureSensorPressureUpLimit!!)
            }

            if (options.rainfallShutdownLimit != null) {
                options.rainfallShutdownLimit = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, options.rainfallShutdownLimit!!)
            }

            if (options.rainfallShutdownTime != null) {
                options.rainfallShutdownTime = UomConverterUtil.Convert(UomConverterUtil.Uoms.Second, UomConverterUtil.Uoms.Day, options.rainfallShutdownTime!!)
            }

            updateView()

            // Without a subscription the options are only saved; with one, a successful apply then
            // triggers a poll.
            if (dashboard.hasSubscription) {
                service.applyOptions(equipmentId)
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetOptionsApplyEvent(event: GetOptionsApplyEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()

        if (isError(event, view, { service.applyOptions(equipmentId); view.showProgress() })) return

        // A successful apply is followed by a poll, whose result is handled in
        // onGetOptionsPollEvent.
        service.pollOptions(equipmentId)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetOptionsPollEvent(event: GetOptionsPollEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()
        if (isError(event, view, { service.pollOptions(equipmentId); view.showProgress() })) return

        // Only this poll handler clears the refresh indicator; the poll-update handler leaves it
        // alone.
        view.hideRefresh()

        // A null remoteStatus leaves the previously bound status in place.
        event.remoteStatus?.let { view.bindRemoteStatus(it, dashboard.rtuStatus) }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetOptionsPollUpdateEvent(event: GetOptionsPollUpdateEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()
        if (isError(event, view, { service.pollOptions(equipmentId); view.showProgress() })) return

        event.remoteStatus?.let { view.bindRemoteStatus(it, dashboard.rtuStatus) }
    }
}
