/*
 * Drives the general settings screen of a pivot, pivot watch or hose reel. start loads five parts
 * at once: the dashboard (subscription, position, status text), the device record (name, centre),
 * the general properties (brand, age, map length, irrigated arc and acres), the pivot settings
 * (centre, pressure sensor and warning, application chart: minimum application, circle time, flow,
 * wet length, soft barrier) and the reporting settings (pivot watch motion: run sensitivity =
 * vibration threshold, stop sensitivity = intervals before stopped, position change speed =
 * position change reporting threshold, irrigator speed = vibration duration). The screen is bound
 * once every part has arrived; a failed part shows one error with a retry.
 *
 * Edits change the editable copies only, and the apply bar shows while they differ from the saved
 * copies. Saving sends all four parts; the server's answers are kept in the api* copies until all
 * four have come back, and only then become the saved copies. Applying also sends the pivot and
 * reporting settings to the machine and polls the pivot settings until the machine has answered.
 * Back with unsaved edits asks before leaving.
 */
package com.calnerix.fieldnet.view.equipment.settings.other

import android.os.Handler
import android.os.Looper
import android.text.InputType

import com.calnerix.fieldnet.FieldNetApplication
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.data.model.UnitOfMeasure
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettings
import com.calnerix.fieldnet.data.model.equipment.GeneralProperties
import com.calnerix.fieldnet.data.model.equipment.PivotSettings
import com.calnerix.fieldnet.data.model.equipment.ReportingSettings
import com.calnerix.fieldnet.data.model.event.ApplyPivotSettingsEvent
import com.calnerix.fieldnet.data.model.event.ApplyReportingSettingsEvent
import com.calnerix.fieldnet.data.model.event.GetDashboardEvent
import com.calnerix.fieldnet.data.model.event.GetEquipmentSettingsEvent
import com.calnerix.fieldnet.data.model.event.GetGeneralPropertiesEvent
import com.calnerix.fieldnet.data.model.event.GetPivotSettingsEvent
import com.calnerix.fieldnet.data.model.event.GetReportingSettingsEvent
import com.calnerix.fieldnet.data.model.event.PollPivotSettingsEvent
import com.calnerix.fieldnet.data.model.event.UpdateEquipmentSettingsEvent
import com.calnerix.fieldnet.data.model.event.UpdateGeneralPropertiesEvent
import com.calnerix.fieldnet.data.model.event.UpdatePivotSettingsEvent
import com.calnerix.fieldnet.data.model.event.UpdateReportingSettingsEvent
import com.calnerix.fieldnet.data.service.DashboardService
import com.calnerix.fieldnet.data.service.EquipmentService
import com.calnerix.fieldnet.utils.BrandName
import com.calnerix.fieldnet.utils.Constants
import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.utils.EquipmentSettingsUtil
import com.calnerix.fieldnet.utils.ParcelerBundler
import com.calnerix.fieldnet.utils.PivotAge
import com.calnerix.fieldnet.utils.PressureSensor
import com.calnerix.fieldnet.view.BasePresenter
import com.allelor.module_commons.utils.validation.ErrorEvent

import icepick.State

import java.util.Random

import javax.inject.Inject

import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Must equal the number of requests in getSettings: onGetResponse binds the screen only when the
 * success counter reaches this value.
 */
private const val GET_COUNT = 5
/**
 * Must equal the number of update calls in save; commitSave runs only after this many successful
 * answers.
 */
private const val UPDATE_COUNT = 4
/**
 * The pause in milliseconds between pivot settings polls in bindRemoteStatus.
 */
private const val POLL_DELAY = 5000L

/**
 * The preset run sensitivities. isCustom treats a vibration threshold that is not in this list as
 * a custom value.
 */
private val RUN_SENSITIVITIES = listOf(Constants.RUN_SENSITIVITY_500, Constants.RUN_SENSITIVITY_1200, Constants.RUN_SENSITIVITY_1600,
        Constants.RUN_SENSITIVITY_1800, Constants.RUN_SENSITIVITY_2500, Constants.RUN_SENSITIVITY_4000, Constants.RUN_SENSITIVITY_5000)
/**
 * The preset stop sensitivities, checked against intervalsBeforeStopped in isCustom.
 */
private val STOP_SENSITIVITIES = listOf(Constants.STOP_SENSITIVITY_MORE, Constants.STOP_SENSITIVITY_DEFAULT, Constants.STOP_SENSITIVITY_LESS)
/**
 * The preset position change speeds, checked against the position change reporting threshold's
 * value.
 */
private val POSITION_CHANGE_SPEEDS = listOf(Constants.POSITION_CHANGE_VERY_SLOW, Constants.POSITION_CHANGE_SLOW, Constants.POSITION_CHANGE_DEFAULT,
        Constants.POSITION_CHANGE_FAST, Constants.POSITION_CHANGE_ADVISOR_1, Constants.POSITION_CHANGE_ADVISOR_2)
/**
 * The preset irrigator speeds, checked against vibrationDuration.
 */
private val IRRIGATOR_SPEEDS = listOf(Constants.IRRIGATOR_SPEED_SLOW, Constants.IRRIGATOR_SPEED_DEFAULT, Constants.IRRIGATOR_SPEED_CONTINUOUS)

/**
 * Requests go out through the two services, and the answers come back as sticky EventBus events on
 * the main thread. Each handler removes its sticky event so that a later registration does not see
 * it again.
 */
class EquipmentSettingsPresenter @Inject constructor(
        private val view: IEquipmentSettingsView,
        private val service: EquipmentService,
        private val dashboardService: DashboardService
) : BasePresenter() {

    // These fields are kept in saved instance state through Icepick with ParcelerBundler. The
    // three EquipmentSettings fields are the saved copy, the server's answer waiting for the other
    // parts, and the copy the user edits.
    @State(ParcelerBundler::class) @JvmField var equipmentSettings: EquipmentSettings? = null
    @State(ParcelerBundler::class) @JvmField var apiEquipmentSettings: EquipmentSettings? = null
    @State(ParcelerBundler::class) @JvmField var editableEquipmentSettings: EquipmentSettings? = null
    @State(ParcelerBundler::class) @JvmField var generalProperties: GeneralProperties? = null
    @State(ParcelerBundler::class) @JvmField var apiGeneralProperties: GeneralProperties? = null
    @State(ParcelerBundler::class) @JvmField var editableGeneralProperties: GeneralProperties? = null
    @State(ParcelerBundler::class) @JvmField var dashboard: Dashboard? = null
    // Counts the successful get answers in the current round. getSettings resets it, so a retry
    // starts again from 0.
    @State(ParcelerBundler::class) @JvmField var successfulResponses: Int = 0
    // Counts the successful update answers in the current save. save resets it.
    @State(ParcelerBundler::class) @JvmField var successfulUpdateResponses: Int = 0
    // The machine id used by every request, set in start.
    @State(ParcelerBundler::class) @JvmField var id: Int = 0

    // The pivot settings and reporting settings copies are not annotated with @State. They are
    // filled only by the get and update answers.
    private var pivotSettings: PivotSettings? = null
    private var apiPivotSettings: PivotSettings? = null
    private var editablePivotSettings: PivotSettings? = null
    private var reportingSettings: ReportingSettings? = null
    private var apiReportingSettings: ReportingSettings? = null
    private var editableReportingSettings: ReportingSettings? = null
    private var remoteStatus: RemoteStatus? = null

    // Tells this screen's dashboard answer from one another screen asked for.
    private val presenterId = Random().nextInt(100000) + 1
    // Lets only the first failure of a round show an error; later failures in the same round are
    // dropped.
    private var getFailed = false
    // Plays the same role as getFailed, but for the four update requests of one save.
    private var updateFailed = false
    // Remembers whether the user asked to apply. commitSave reads it, and the retry repeats the
    // same kind of save.
    private var applyAfterSave = false

    fun start(pivotId: Int) {
        id = pivotId
        view.showProgress()
        // The progress shown here is hidden in onGetResponse, after the fifth success or on the
        // first failure.
        getSettings()
    }

    // All five requests go out at once and can answer in any order. Each answer passes through
    // onGetResponse, which counts it.
    private fun getSettings() {
        successfulResponses = 0
        getFailed = false
        // The presenterId travels with the request and comes back in GetDashboardEvent, where
        // onGetDashboardEvent filters on it.
        dashboardService.getDashboard(id, presenterId)
        service.getEquipmentSettings(id)
        service.getGeneralProperties(id)
        service.getPivotSettings(id)
        service.getReportingSettings(id)
    }

    fun pollSettings() {
        // Only sends the request. The answer arrives as PollPivotSettingsEvent.
        service.pollPivotSettings(id)
    }

    //region Edits
    fun onPivotNameClick(title: String, placeholder: String) {
        // The name is trimmed before it is stored. If the settings have not loaded, nothing is
        // stored, but the screen is still rebound.
        view.showInputDialog(editableEquipmentSettings?.name, placeholder, title, InputType.TYPE_CLASS_TEXT) {
            editableEquipmentSettings?.name = it.trim()
            bindData()
        }
    }

    fun onBrandClick(title: String, options: List<String>) {
        // The options must be listed in BrandName's declaration order, because the picked index is
        // used directly on values().
        view.showListSelectionDialog(options, title) { index ->
            editableGeneralProperties?.pivotBrand = BrandName.values()[index].id
            bindData()
        }
    }

    fun onAgeClick(title: String, options: List<String>) {
        // The options must be in PivotAge's declaration order for the same reason.
        view.showListSelectionDialog(options, title) { index ->
            editableGeneralProperties?.pivotAge = PivotAge.values()[index].id
            bindData()
        }
    }

    fun onPressureSensorClick(title: String, options: List<String>) {
        // The options must follow PressureSensor's declaration order.
        view.showListSelectionDialog(options, title) { index ->
            editablePivotSettings?.pressureSensor = PressureSensor.values()[index].id
            bindData()
        }
    }

    fun onSystemLengthClick(title: String) {
        // Returns without a dialog until the general properties have loaded.
        val properties = editableGeneralProperties ?: return
        // withValue changes only the value. An existing UnitOfMeasure keeps its other fields, and
        // a missing one is created.
        editNumber(title, properties.mapSystemLength?.value) { properties.mapSystemLength = properties.mapSystemLength.withValue(it) }
    }

    fun onLowPressureWarningClick(title: String) {
        val pivot = editablePivotSettings ?: return
        editNumber(title, pivot.lowPressureWarning?.value) { pivot.lowPressureWarning = pivot.lowPressureWarning.withValue(it) }
    }

    fun onMinApplicationClick(title: String) {
        val pivot = editablePivotSettings ?: return
        editNumber(title, pivot.rateConversionFactor?.value) { pivot.rateConversionFactor = pivot.rateConversionFactor.withValue(it) }
    }

    // Circle time is kept in seconds and edited in minutes.
    fun onCircleTimeClick(title: String) {
        val pivot = editablePivotSettings ?: return
        // For example, 3630 s shows as 3630 / 60 = 60.5, rounded to 61. Typing 61.5 stores 61.5 ×
        // 60 = 3690 s.
        editNumber(title, pivot.fullCircleTime?.let { (it / 60.0).roundToInt().toDouble() }) { pivot.fullCircleTime = (it * 60).roundToInt() }
    }

    fun onFlowClick(title: String) {
        val pivot = editablePivotSettings ?: return
        editNumber(title, pivot.benchmarkFlow?.value) { pivot.benchmarkFlow = pivot.benchmarkFlow.withValue(it) }
    }

    fun onSystemLengthWetClick(title: String) {
        val pivot = editablePivotSettings ?: return
        // Wet length is a plain Double with no unit object, so it is stored as typed.
        editNumber(title, pivot.systemLengthWet) { pivot.systemLengthWet = it }
    }

    fun onIrrigatedAreaAcresClick(title: String) {
        val properties = editableGeneralProperties ?: return
        editNumber(title, properties.irrigationArea?.value) { properties.irrigationArea = properties.irrigationArea.withValue(it) }
    }

    fun onRunSensitivityClick() {
        // True only when a value is present and matches no preset. A missing value counts as not
        // custom.
        view.showRunSensitivityDialog(isCustom(editableReportingSettings?.vibrationThreshold, RUN_SENSITIVITIES))
    }

    // The custom entry (0) keeps the custom value the machine already has.
    fun onRunSensitivityInput(input: Double) {
        // Choosing the custom entry leaves vibrationThreshold unchanged, yet the screen is still
        // rebound.
        if (input != Constants.RUN_SENSITIVITY_CUSTOM) editableReportingSettings?.vibrationThreshold = input
        bindData()
    }

    fun onStopSensitivityClick() {
        view.showStopSensitivityDialog(isCustom(editableReportingSettings?.intervalsBeforeStopped, STOP_SENSITIVITIES))
    }

    fun onStopSensitivityInput(input: Double) {
        if (input != Constants.STOP_SENSITIVITY_CUSTOM) editableReportingSettings?.intervalsBeforeStopped = input
        bindData()
    }

    fun onPositionChangeSpeedClick() {
        view.showPositionChangeSpeedDialog(isCustom(editableReportingSettings?.positionChangeReportingThreshold?.value, POSITION_CHANGE_SPEEDS))
    }

    // Unlike the other inputs, this checks for null first, because withValue must build on the
    // existing threshold.
    fun onPositionChangeSpeedInput(input: Double) {
        val reporting = editableReportingSettings
        if (input != Constants.POSITION_CHANGE_CUSTOM && reporting != null) {
            reporting.positionChangeReportingThreshold = reporting.positionChangeReportingThreshold.withValue(input)
        }
        bindData()
    }

    fun onIrrigatorSpeedClick() {
        view.showIrrigatorSpeedDialog(isCustom(editableReportingSettings?.vibrationDuration, IRRIGATOR_SPEEDS))
    }

    fun onIrrigatorSpeedInput(input: Double) {
        if (input != Constants.IRRIGATOR_SPEED_CUSTOM) editableReportingSettings?.vibrationDuration = input
        bindData()
    }
    //endregion

    //region Map screens and their results
    fun onCenterPointClick() {
        // Both coordinates may be null. The centre point screen treats null, like 0, 0, as a point
        // that was never set.
        view.toCenterPointScreen(centerLatitude(), centerLongitude())
    }

    fun onIrrigatedAreaClick() {
        // Every value goes as text, and missing ones go as "0.0". The map length comes from
        // mapLength.
        view.toIrrigatedAreaScreen(
                (editableGeneralProperties?.mapFieldStart ?: 0.0).toString(),
                (editableGeneralProperties?.mapFieldStop ?: 0.0).toString(),
                (centerLatitude() ?: 0.0).toString(),
                (centerLongitude() ?: 0.0).toString(),
                mapLength().toString())
    }

    fun onBarrierAreaClick() {
        // The barrier screen also receives the dashboard's current position.
        view.toBarrierAreaScreen(
                (editablePivotSettings?.barrierStart ?: 0.0).toString(),
                (editablePivotSettings?.barrierStop ?: 0.0).toString(),
                (centerLatitude() ?: 0.0).toString(),
                (centerLongitude() ?: 0.0).toString(),
                mapLength().toString(),
                (dashboard?.position ?: 0.0).toString())
    }

    // -1000 marks a coordinate the centre point screen did not return.
    fun setCenter(latitude: Double?, longitude: Double?) {
        // A missing coordinate is ignored just like -1000, so the existing centre stays.
        if (latitude == null || longitude == null || latitude == -1000.0 || longitude == -1000.0) return
        // The centre goes into both the pivot settings and the device record. centerLatitude reads
        // the pivot settings first.
        editablePivotSettings?.centerLatitude = latitude
        editablePivotSettings?.centerLongitude = longitude
        editableEquipmentSettings?.latitude = latitude
        editableEquipmentSettings?.longitude = longitude
        bindData()
    }

    fun setIrrigatedArea(start: Double?, end: Double?) {
        // Null ends are stored as they are; bindData then shows them through bindIrrigatedArea.
        editableGeneralProperties?.mapFieldStart = start
        editableGeneralProperties?.mapFieldStop = end
        bindData()
    }

    fun setBarrierArea(start: Double?, end: Double?) {
        editablePivotSettings?.barrierStart = start
        editablePivotSettings?.barrierStop = end
        bindData()
    }
    //endregion

    //region Apply bar and back
    fun cancelChanges() {
        // The editable copies are rebuilt from the saved ones. hasChanges then returns false, so
        // bindData hides the apply bar.
        editableEquipmentSettings = equipmentSettings?.duplicate()
        editableGeneralProperties = generalProperties?.duplicate()
        // Pivot settings are copied with copy(); the other three parts use the duplicate helpers
        // at the bottom of this class.
        editablePivotSettings = pivotSettings?.copy()
        editableReportingSettings = reportingSettings?.duplicate()
        bindData()
    }

    fun saveChanges() = save(false)

    fun applyChanges() = save(true)

    fun onBackPressed() {
        // The dialog's action leaves only when confirmed; without edits the screen leaves at once.
        if (hasChanges()) view.showDestructiveActionDialog { view.navigateBack() } else view.navigateBack()
    }

    private fun save(apply: Boolean) {
        // If any of the four parts has not loaded, save does nothing: no progress and no request.
        val settings = editableEquipmentSettings ?: return
        val properties = editableGeneralProperties ?: return
        val pivot = editablePivotSettings ?: return
        val reporting = editableReportingSettings ?: return
        // The counter and the failure flag are reset here, so a retry through onUpdateResponse
        // starts from a clean round.
        applyAfterSave = apply
        successfulUpdateResponses = 0
        updateFailed = false
        view.showProgress()
        // The device record is sent in the form toUpdate produces, not the editable object itself.
        service.updateEquipmentSettings(id, settings.toUpdate())
        service.updateGeneralProperties(id, properties)
        // The domain clears the status fields of the object it sends, so it gets a copy.
        service.updatePivotSettings(id, pivot.copy())
        service.updateReportingSettings(id, reporting)
    }

    private fun commitSave() {
        // Each saved copy becomes exactly the server's answer. If an answer carried no object,
        // that saved copy becomes null.
        equipmentSettings = apiEquipmentSettings
        generalProperties = apiGeneralProperties
        pivotSettings = apiPivotSettings
        reportingSettings = apiReportingSettings
        // The new saved copies are duplicated into the editable ones, which hides the apply bar.
        cancelChanges()
        val pivot = pivotSettings
        // Without a subscription, an apply ends like a plain save, with the saved message.
        if (applyAfterSave && dashboard?.hasSubscription == true && pivot != null) {
            // The copy sent to the machine has its remote status, poll and apply fields cleared;
            // the saved copy keeps them.
            service.applyPivotSettings(id, pivot.copy().also { it.remoteStatus = null; it.poll = null; it.apply = null })
            service.applyReportingSettings(id)
        } else {
            view.hideProgress()
            view.showSuccess(FieldNetApplication.get().getString(R.string.equipment_settings_saved))
        }
    }
    //endregion

    //region Events
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetDashboardEvent(event: GetDashboardEvent) {
        // Returns before removing the sticky event, so an answer meant for another presenter stays
        // for it.
        if (event.presenterId != presenterId) return
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        // The dashboard counts as one of the five get answers.
        onGetResponse(event) { dashboard = event.dashboard }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetEquipmentSettingsEvent(event: GetEquipmentSettingsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        onGetResponse(event) {
            equipmentSettings = event.equipmentSettings
            // An existing editable copy is kept, so a refetch does not drop edits to the name or
            // centre.
            editableEquipmentSettings = editableEquipmentSettings ?: equipmentSettings?.duplicate()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetGeneralPropertiesEvent(event: GetGeneralPropertiesEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        onGetResponse(event) {
            generalProperties = event.generalProperties
            editableGeneralProperties = editableGeneralProperties ?: generalProperties?.duplicate()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetPivotSettingsEvent(event: GetPivotSettingsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        onGetResponse(event) {
            pivotSettings = event.pivotSettings
            // Unlike the device record and general properties, the pivot settings' editable copy
            // is replaced on every answer.
            editablePivotSettings = pivotSettings?.copy()
            // The status is only stored here. onGetResponse binds it once all five parts are in,
            // and that may start polling.
            remoteStatus = pivotSettings?.remoteStatus
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetReportingSettingsEvent(event: GetReportingSettingsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        onGetResponse(event) {
            reportingSettings = event.reportingSettings
            // The reporting settings' editable copy is also replaced on every answer.
            editableReportingSettings = reportingSettings?.duplicate()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpdateEquipmentSettingsEvent(event: UpdateEquipmentSettingsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        // Only the pending api copy is set here. The saved copy changes in commitSave, after all
        // four answers.
        onUpdateResponse(event) { apiEquipmentSettings = event.equipmentSettings }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpdateGeneralPropertiesEvent(event: UpdateGeneralPropertiesEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        onUpdateResponse(event) { apiGeneralProperties = event.generalProperties }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpdatePivotSettingsEvent(event: UpdatePivotSettingsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        onUpdateResponse(event) { apiPivotSettings = event.pivotSettings }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpdateReportingSettingsEvent(event: UpdateReportingSettingsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        onUpdateResponse(event) { apiReportingSettings = event.reportingSettings }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onApplyPivotSettingsEvent(event: ApplyPivotSettingsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        // This hides the progress shown by save, which commitSave left visible for the apply.
        view.hideProgress()
        if (!isError(event, view, false)) {
            // A success without a status is shown as sending, which also starts polling through
            // bindRemoteStatus.
            bindRemoteStatus(event.pivotSettings?.remoteStatus ?: RemoteStatus(state = Constants.APPLY_STATE_SENDING))
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onApplyReportingSettingsEvent(event: ApplyReportingSettingsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        // The reporting apply answer only reports an error. It has no status to bind.
        isError(event, view, false)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPollPivotSettingsEvent(event: PollPivotSettingsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        // An error ends the polling loop, because bindRemoteStatus is not called again.
        if (isError(event, view, false)) {
            view.hideRefresh()
        } else {
            // The event's own status is preferred, and the status inside its pivot settings is the
            // fallback.
            bindRemoteStatus(event.remoteStatus ?: event.pivotSettings?.remoteStatus)
        }
    }
    //endregion

    private fun onGetResponse(event: ErrorEvent, store: () -> Unit) {
        // For example, if the third answer fails, one error with a retry is shown. The other
        // answers are ignored or counted, but the count cannot reach 5 until the retry resets it.
        if (!event.isSuccess) {
            if (!getFailed) {
                getFailed = true
                view.hideProgress()
                // The retry shows progress and sends all five requests again, not just the one
                // that failed.
                isError(event, view) { view.showProgress(); getSettings() }
            }
            return
        }
        store()
        // The pre-increment means the fifth success binds. For example, when the counter goes from
        // 4 to 5, it equals GET_COUNT.
        if (++successfulResponses == GET_COUNT) {
            view.hideProgress()
            bindData()
            bindRemoteStatus(remoteStatus)
        }
    }

    private fun onUpdateResponse(event: ErrorEvent, store: () -> Unit) {
        if (!event.isSuccess) {
            if (!updateFailed) {
                updateFailed = true
                view.hideProgress()
                // The retry resends all four parts with the same apply choice.
                isError(event, view) { save(applyAfterSave) }
            }
            return
        }
        store()
        // The fourth success commits. A failed part keeps the count below 4 until the retry resets
        // it.
        if (++successfulUpdateResponses == UPDATE_COUNT) commitSave()
    }

    // While the machine has not answered yet the status is asked for again after a pause, as long
    // as the screen is in front.
    private fun bindRemoteStatus(status: RemoteStatus?) {
        // The status is kept so that a later full bind shows it again.
        remoteStatus = status
        view.bindRemoteStatus(status, dashboard?.rtuStatus)
        if (EquipmentSettingsUtil.isDonePolling(status)) {
            view.hideRefresh()
        } else {
            // A new handler posts each poll. Each poll answer calls this method again, so the loop
            // runs until isDonePolling is true, a poll fails, or the presenter is no longer
            // registered on EventBus.
            Handler(Looper.getMainLooper()).postDelayed({
                if (EventBus.getDefault().isRegistered(this)) service.pollPivotSettings(id)
            }, POLL_DELAY)
        }
    }

    private fun bindData() {
        val settings = editableEquipmentSettings
        val properties = editableGeneralProperties
        val pivot = editablePivotSettings
        val reporting = editableReportingSettings
        // The apply and save choice shown depends only on whether the dashboard has a
        // subscription.
        view.toggleApplySaveChanges(dashboard?.hasSubscription == true)
        view.bindPivotName(settings?.name.orEmpty())
        // -1 is passed when the brand is unknown, and the same goes for age and pressure sensor
        // below.
        view.bindBrand(properties?.pivotBrand ?: -1)
        view.bindAge(properties?.pivotAge ?: -1)
        val latitude = centerLatitude()
        val longitude = centerLongitude()
        // For example, 41.123456 and -96.5 show as "41.1235, -96.5000". If either coordinate is
        // missing, "--" is shown.
        view.bindCenterPoint(if (latitude != null && longitude != null) String.format("%.4f, %.4f", latitude, longitude) else "--")
        view.bindSystemLength(uomText(properties?.mapSystemLength))
        view.bindIrrigatedArea(properties?.mapFieldStart, properties?.mapFieldStop)
        view.bindIrrigatedAreaAcres(uomText(properties?.irrigationArea))
        view.bindPressureSensor(pivot?.pressureSensor ?: -1)
        view.bindLowPressureWarning(uomText(pivot?.lowPressureWarning))
        view.bindMinApplication(uomText(pivot?.rateConversionFactor))
        // For example, 3630 s shows as "61" minutes.
        view.bindCircleTime(pivot?.fullCircleTime?.let { (it / 60.0).roundToInt().toString() } ?: "--")
        view.bindFlow(uomText(pivot?.benchmarkFlow))
        view.bindSystemLengthWet(pivot?.systemLengthWet?.toString() ?: "--")
        view.bindBarrierArea(pivot?.barrierStart, pivot?.barrierStop)
        // A missing reporting value shows the custom label for that setting.
        view.setRunSensitivityLabel(reporting?.vibrationThreshold ?: Constants.RUN_SENSITIVITY_CUSTOM)
        view.setStopSensitivityLabel(reporting?.intervalsBeforeStopped ?: Constants.STOP_SENSITIVITY_CUSTOM)
        view.setPositionChangeSpeedLabel(reporting?.positionChangeReportingThreshold?.value ?: Constants.POSITION_CHANGE_CUSTOM)
        view.setIrrigatorSpeedLabel(reporting?.vibrationDuration ?: Constants.IRRIGATOR_SPEED_CUSTOM)
        // This runs at the end of every bind, so every edit updates the apply bar.
        if (hasChanges()) view.showApplyChanges() else view.hideApplyChanges()
    }

    // True if any of the four editable copies differs from its saved copy.
    private fun hasChanges() = EquipmentSettingsUtil.hasChanges(editableEquipmentSettings, equipmentSettings)
            || EquipmentSettingsUtil.hasChanges(editableGeneralProperties, generalProperties)
            || EquipmentSettingsUtil.hasChanges(editablePivotSettings, pivotSettings)
            || EquipmentSettingsUtil.hasChanges(editableReportingSettings, reportingSettings)

    private fun editNumber(title: String, value: Double?, apply: (Double) -> Unit) {
        // The placeholder is empty. Input that does not parse as a number is dropped without
        // changing anything or rebinding.
        view.showInputDialog(value?.toString(), "", title, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL) { input ->
            input.trim().toDoubleOrNull()?.let {
                apply(it)
                bindData()
            }
        }
    }

    // The pivot settings' centre comes first, and the device record's latitude is the fallback.
    private fun centerLatitude() = editablePivotSettings?.centerLatitude ?: editableEquipmentSettings?.latitude

    private fun centerLongitude() = editablePivotSettings?.centerLongitude ?: editableEquipmentSettings?.longitude

    // The map screens size their view on the machine's length in metres.
    private fun mapLength() = editableGeneralProperties?.mapSystemLengthMeters ?: dashboard?.mapSystemLength ?: 0.0

    // For example, null gives false, a preset value gives false, and any other value gives true.
    private fun isCustom(value: Double?, presets: List<Double>) = value != null && value !in presets

    // trim removes the trailing space when the unit is empty or null. A missing value shows "--".
    private fun uomText(uom: UnitOfMeasure?) = uom?.value?.let {
        "${DecimalFormatUtil.getFormatForPrecision(uom.precision).format(it)} ${uom.uom.orEmpty()}".trim()
    } ?: "--"

    // A null receiver gives a new UnitOfMeasure whose only set field is the value.
    private fun UnitOfMeasure?.withValue(value: Double) = (this ?: UnitOfMeasure()).also { it.value = value }

    // Copies the fields into a new object through EquipmentSettingsUtil, so edits never touch the
    // saved copy.
    private fun EquipmentSettings.duplicate() = EquipmentSettings().also { EquipmentSettingsUtil.copyEquipmentSettings(it, this) }

    private fun GeneralProperties.duplicate() = GeneralProperties().also { EquipmentSettingsUtil.copyGeneralProperties(it, this) }

    private fun ReportingSettings.duplicate() = ReportingSettings().also { EquipmentSettingsUtil.copyReportingSettings(it, this) }
}
