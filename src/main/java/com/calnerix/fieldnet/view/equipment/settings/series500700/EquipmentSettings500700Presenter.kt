/*
 * Runs the settings screen for one piece of equipment. It loads the dashboard and five settings
 * objects, keeps an editable copy of each settings object beside the last server copy, and
 * rebuilds the view's item list from the editable copies after each edit. start stores the id and
 * calls getAllSettings; each reply arrives as a sticky EventBus event whose handler stores the
 * result or sets getFailed, then checks off getCheckList, whose action is resetView. Applying or
 * saving sends the editable copies through updateAllSettings, and the update handlers check off
 * updateCheckList, whose action is applyGPSPivot. With a subscription this continues into apply
 * and poll requests, whose remote statuses bindRemoteStatus merges.
 */
package com.calnerix.fieldnet.view.equipment.settings.series500700

import android.text.InputType

import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettings
import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettingsLanguage
import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettingsMeasurementSys
import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettingsTimeFormat
import com.calnerix.fieldnet.data.model.equipment.GPSSettings
import com.calnerix.fieldnet.data.model.equipment.GeneralProperties
import com.calnerix.fieldnet.data.model.equipment.PivotSettings500700
import com.calnerix.fieldnet.data.model.event.ApplyPivotSettingsEvent
import com.calnerix.fieldnet.data.model.event.GPSSettingsEvents.ApplyGPSSettingsEvent
import com.calnerix.fieldnet.data.model.event.GPSSettingsEvents.GetGPSSettingsEvent
import com.calnerix.fieldnet.data.model.event.GPSSettingsEvents.GetGPSSettingsPollEvent
import com.calnerix.fieldnet.data.model.event.GPSSettingsEvents.GetGPSSettingsPollUpdateEvent
import com.calnerix.fieldnet.data.model.event.GPSSettingsEvents.GetGPSSettingsUpdateEvent
import com.calnerix.fieldnet.data.model.event.GetDashboardEvent
import com.calnerix.fieldnet.data.model.event.GetEquipmentSettingsEvent
import com.calnerix.fieldnet.data.model.event.GetGeneralPropertiesEvent
import com.calnerix.fieldnet.data.model.event.GetPivotSettings500700Event
import com.calnerix.fieldnet.data.model.event.PollPivotSettingsEvent
import com.calnerix.fieldnet.data.model.event.PumpSettingsEvents.GetPumpSettingsEvent
import com.calnerix.fieldnet.data.model.event.PumpSettingsEvents.GetPumpSettingsUpdateEvent
import com.calnerix.fieldnet.data.model.event.UpdateEquipmentSettingsEvent
import com.calnerix.fieldnet.data.model.event.UpdateGeneralPropertiesEvent
import com.calnerix.fieldnet.data.model.event.UpdatePivotSettings500700Event
import com.calnerix.fieldnet.data.model.pump.PumpSettings
import com.calnerix.fieldnet.data.service.DashboardService
import com.calnerix.fieldnet.data.service.Equipment500700Service
import com.calnerix.fieldnet.utils.ActionCheckList
import com.calnerix.fieldnet.utils.DashboardUtil
import com.calnerix.fieldnet.utils.EquipmentSettingsUtil
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.view.BasePresenter
import com.calnerix.fieldnet.view.custom.settings500700.SettingsHeaderView.SettingsHeaderData
import com.calnerix.fieldnet.view.custom.settings500700.SettingsSwitchView.SettingsSwitchPropertyData
import com.calnerix.fieldnet.view.custom.settings500700.SettingsTypePropertyData
import com.calnerix.fieldnet.view.custom.settings500700.SettingsValuePropertyData

import javax.inject.Inject

import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.DecimalFormat

/**
 * Formats a nullable Double with at most precision fraction digits using a default-locale
 * DecimalFormat. Trailing zeros are dropped and grouping separators may appear; null gives an
 * empty string. Example: 812.456.format(2) gives "812.46" and 3.0.format(2) gives "3".
 */
internal fun Double?.format(precision: Int): String { val df = DecimalFormat();df.maximumFractionDigits =
  precision;return if (this == null) "" else df.format(this) }

/**
 * Built by the inject adapter from the view bound in EquipmentSettings500700Module and the two
 * services. The view is internal so the timezone closure classes can open dialogs through it.
 */
class EquipmentSettings500700Presenter @Inject constructor(
        internal val view: IEquipmentSettings500700View,
        private val service: Equipment500700Service,
        private val dashboardService: DashboardService)
    : BasePresenter() {

    /**
     * Equipment id set by start and passed to every service call; it is 0 until start runs.
     */
    var id: Int = 0

    /**
     * Each pair holds the last copy received from the server and the copy the list items edit.
     * hasChanges compares the two, and cancelChanges resets the editable one from the server one.
     */
    var equipmentSettings: EquipmentSettings? = null
    var editableEquipmentSettings: EquipmentSettings? = null
    var generalProperties: GeneralProperties? = null
    var editableGeneralProperties: GeneralProperties? = null
    var pivotSettings: PivotSettings500700? = null
    var editablePivotSettings: PivotSettings500700? = null
    var pumpSettings: PumpSettings? = null
    var editablePumpSettings: PumpSettings? = null
    var gpsSettings: GPSSettings? = null
    var editableGPSSettings: GPSSettings? = null

    /**
     * Last dashboard received. Its deviceType decides whether the GPS rows, the over-water timer
     * and the GPS requests apply, and its hasSubscription decides whether a successful update is
     * followed by an apply request.
     */
    var dashboard: Dashboard? = null

    /**
     * Set by any get handler whose event is an error, then read and cleared by resetView;
     * updateFailed plays the same part for the update handlers and applyGPSPivot.
     */
    private var getFailed = false
    private var updateFailed = false


    /**
     * Latest remote statuses for the pivot and for GPS, merged by bindRemoteStatus. They start as
     * empty RemoteStatus objects until a pivot load or a poll replaces them.
     */
    var remoteStatusPivot = RemoteStatus()
    var remoteStatusGPS = RemoteStatus()

    /**
     * resetView is the action registered with getCheckList and applyGPSPivot the one registered
     * with updateCheckList. The get and update handlers call check() on these after every
     * response, whether it succeeded or failed.
     */
    private var getCheckList = ActionCheckList(::resetView)
    private var updateCheckList = ActionCheckList(::applyGPSPivot)

    /**
     * Shows progress before the requests go out; resetView hides it again.
     */
    fun start(equipmentId: Int) {
        this.id = equipmentId
        view.showProgress()
        getAllSettings()
    }

    /**
     * Sections are appended in screen order. Each section builder returns an empty list while its
     * editable source is null, so a section whose load failed is left out. The GPS section and the
     * over-water timer row both require the dashboard's deviceType to be exactly "700SERIES"; a
     * null dashboard counts as not matching.
     */
    fun updateList() {
        view.setDataItems(ArrayList<Any>().apply {
            //pivot info
            addAll(getPivotInfo())

            //application chart info
            addAll(getApplicationChartInfo())

            //timers
            addAll(getTimers(dashboard?.deviceType == "700SERIES"))

            //power
            addAll(getPower())

            //gps (700 series only)
            if (dashboard?.deviceType == "700SERIES") {
                addAll(getGPSSettings())
            }

            // Runs while the list is still being built, so the apply/cancel controls are updated
            // before setDataItems receives the items.
            toggleApplyChanges()
        })
    }

    /**
     * Progress is hidden on both paths. On failure the list is not rebuilt, and the retry action
     * reruns getAllSettings, which does not show progress again.
     */
    fun resetView() {
        view.hideProgress()

        if (getFailed) {
            view.showNetworkError(view.getGenericNetworkErrorString()) { getAllSettings() }
            // Cleared right after prompting so the next round of loads starts without a stale
            // failure.
            getFailed = false
        } else {
            updateList()
        }
    }

    /**
     * On success the list is rebuilt from the editable copies, which the update handlers have just
     * replaced with the server's responses. Only a dashboard with hasSubscription true sends
     * applyPivotSettings, whose result is handled in onApplyPivotSettingsEvent.
     */
    fun applyGPSPivot() {
        if (updateFailed) {
            // The retry resends all editable settings through updateAllSettings; the flag is
            // cleared so that retry round starts without a stale failure.
            view.showNetworkError(view.getGenericNetworkErrorString()) { updateAllSettings() }
            updateFailed = false
        } else {
            view.hideProgress()
            updateList()
            if (dashboard?.hasSubscription == true) {
                service.applyPivotSettings(id)
            }
        }
    }

    /**
     * The checklist is started before any request is issued, so every reply is counted against a
     * freshly started list. The dashboard comes through dashboardService and the rest through
     * service, and each reply lands in its own sticky-event handler below.
     */
    fun getAllSettings() {
        getCheckList.start(5)
        dashboardService.getDashboard(id, 0)
        service.getEquipmentSettings(id)
        service.getGeneralProperties(id)
        service.getPivotSettings(id)
        service.getGPSSettings(id)
        service.getPumpSettings(id)
    }

    /**
     * Every editable object must be loaded. If any of the five is null, the method returns before
     * the checklist starts and no update request is sent.
     */
    fun updateAllSettings() {

        var tmpGpsSettings = editableGPSSettings ?: return
        var tmpPumpSettings = editablePumpSettings ?: return
        var tmpPivotSettings = editablePivotSettings ?: return
        val tmpEquipmentSettings = editableEquipmentSettings ?: return
        val tmpGeneralProperties = editableGeneralProperties ?: return

        // Clears remoteStatus on the editable pivot object itself, not on a copy, before it is
        // sent.
        tmpPivotSettings.remoteStatus = null

        updateCheckList.start(4)

        // Equipment settings are sent as the result of toUpdate(), while the other four editable
        // objects are sent as they are.
        service.updateEquipmentSettings(id, tmpEquipmentSettings.toUpdate())
        service.updateGeneralProperties(id, tmpGeneralProperties)
        service.updatePivotSettings(id, tmpPivotSettings)
        service.updateGPSSettings(id, tmpGpsSettings)
        service.updatePumpSettings(id, tmpPumpSettings)
    }

    /**
     * Needs both editable equipment settings and editable general properties; if either is null,
     * the pivot section is empty. The two branches differ only in the system length unit label and
     * in which timezone closure class is used.
     */
    fun getPivotInfo(): List<Any> {
        val tmpEquipmentSettings = editableEquipmentSettings ?: return emptyList()
        val tmpGeneralProperties = editableGeneralProperties ?: return emptyList()
        // Coordinates are shown to four decimals in the default locale, so 41.123456 becomes
        // "41.1235"; the centre-point link passes the unrounded values to the view.
        val latitude = String.format("%.4f", tmpEquipmentSettings.latitude)
        val longitude = String.format("%.4f", tmpEquipmentSettings.longitude)
        val latlng = "$latitude, $longitude"

        // Any UomConverterUtil.measurementSysId other than 1 selects the first branch, labelled
        // "m"; exactly 1 selects the branch labelled "ft". Only the label changes; the stored
        // number is not converted.
        val isSpanish = UomConverterUtil.measurementSysId != 1
        return if(isSpanish){
            // Field net ID, pivot name and panel type get a null action, which
            // getSettingsValueData turns into a read-only item with no click handler; missing
            // strings show as empty.
            listOf(
                    // Pivot Information
                    SettingsHeaderData(Settings500700DisplayPropertyType.PIVOT_INFO),
                    // Field Net ID Read Only
                    getSettingsValueData(Settings500700DisplayPropertyType.FIELD_NET_ID, tmpEquipmentSettings.rtu.uid.orEmpty(), "", 0, null),
                    // Pivot Name Text
                    getSettingsValueData(Settings500700DisplayPropertyType.PIVOT_NAME, tmpEquipmentSettings.name.orEmpty(), "", 0, null),
                    // Panel Type Read Only
                    getSettingsValueData(Settings500700DisplayPropertyType.PANEL_TYPE, tmpEquipmentSettings.deviceType.orEmpty(), "", 0, null),
                    // Center Point Link
                    SettingsValuePropertyData(Settings500700DisplayPropertyType.CENTER_POINT, latlng, "") {
                        // Opens the centre-point screen seeded with the editable equipment
                        // coordinates, which setCenter overwrites when it is given a valid new
                        // pair.
                        view.toCenterPointScreen(
                                tmpEquipmentSettings.latitude,
                                tmpEquipmentSettings.longitude
                        )
                    },
                    // System Length Text
                    getSettingsValueData(
                            Settings500700DisplayPropertyType.SYSTEM_LENGTH,
                            tmpGeneralProperties.mapSystemLength?.value?.toString() ?: "--",
                            "m", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    ) {
                        // Unparsable or empty input such as "abc" sets the value to null, which
                        // then displays as "--". If mapSystemLength itself is null, the edit is
                        // dropped; bindData then rebuilds the list and re-evaluates the apply
                        // controls.
                        tmpGeneralProperties.mapSystemLength?.apply { value = it.toDoubleOrNull() }
                        bindData()
                    },
                    // Irrigated Area Link
                    SettingsValuePropertyData(
                            Settings500700DisplayPropertyType.IRRIGATED_AREA,
                            "${tmpGeneralProperties.mapFieldStart}˚-${tmpGeneralProperties.mapFieldStop}˚", ""
                    ) {
                        // The row reads start˚-stop˚, for example "10.0˚-350.0˚", and a null bound
                        // prints as "null". Clicking hands the bounds to toIrrigatedArea.
                        toIrrigatedArea()
                    },
                    // Unit of Measure Select
                    getSettingsTypeData(
                            Settings500700DisplayPropertyType.UNIT_OF_MEASURE,
                            tmpEquipmentSettings.measurementSysId?.displayType() ?: Settings500700DisplayPropertyType.UNKNOWN,
                    "",
                            EquipmentSettingsMeasurementSys.values().map { it.displayType() }
                    ) {
                        // An Int the enum cannot map falls back to IMPERIAL, so this edit never
                        // leaves measurementSysId null.
                        tmpEquipmentSettings.measurementSysId =
                                EquipmentSettingsMeasurementSys.getType(it) ?: EquipmentSettingsMeasurementSys.IMPERIAL
                        bindData()
                    },
                    // Language Select
                    getSettingsTypeData(
                            Settings500700DisplayPropertyType.LANGUAGE,
                            tmpEquipmentSettings.language?.displayType() ?: Settings500700DisplayPropertyType.UNKNOWN, "",
                            EquipmentSettingsLanguage.values().map { it.displayType() }
                    ) {
                        // getLanguageEnum turns the dialog's Int into a language. The timezone row
                        // that follows shows "UTC" when none is set, and its closure stores the
                        // picked zone and calls bindData.
                        tmpEquipmentSettings.language = getLanguageEnum(it)
                        bindData()
                    },
                    // Timezone Link
                    SettingsValuePropertyData(
                            Settings500700DisplayPropertyType.TIMEZONE,
                            tmpEquipmentSettings.timezone ?: "UTC",
                            "", EquipmentSettings500700PresenterGetPivotInfoClosure18(this, tmpEquipmentSettings)
                    ),
                    // Time Format Select
                    getSettingsTypeData(
                            Settings500700DisplayPropertyType.TIME_FORMAT,
                            tmpEquipmentSettings.hourFormat?.displayType() ?: Settings500700DisplayPropertyType.UNKNOWN,
                            "", EquipmentSettingsTimeFormat.values().map { it.displayType() }
                    ) {
                        // No fallback is applied here, unlike the measurement system: whatever
                        // EquipmentSettingsTimeFormat.getType returns is stored.
                        tmpEquipmentSettings.hourFormat = EquipmentSettingsTimeFormat.getType(it)
                        bindData()
                    })
        }else {
            // Same rows as the first branch, labelled "ft" for system length and wired to the
            // other timezone closure class, whose behaviour is identical.
            listOf(
                    // Pivot Information
                    SettingsHeaderData(Settings500700DisplayPropertyType.PIVOT_INFO),
                    // Field Net ID Read Only
                    getSettingsValueData(Settings500700DisplayPropertyType.FIELD_NET_ID, tmpEquipmentSettings.rtu.uid.orEmpty(), "", 0, null),
                    // Pivot Name Text
                    getSettingsValueData(Settings500700DisplayPropertyType.PIVOT_NAME, tmpEquipmentSettings.name.orEmpty(), "", 0, null),
                    // Panel Type Read Only
                    getSettingsValueData(Settings500700DisplayPropertyType.PANEL_TYPE, tmpEquipmentSettings.deviceType.orEmpty(), "", 0, null),
                    // Center Point Link
                    SettingsValuePropertyData(Settings500700DisplayPropertyType.CENTER_POINT, latlng, "") {
                        view.toCenterPointScreen(
                                tmpEquipmentSettings.latitude,
                                tmpEquipmentSettings.longitude
                        )
                    },
                    // System Length Text
                    getSettingsValueData(
                            Settings500700DisplayPropertyType.SYSTEM_LENGTH,
                            tmpGeneralProperties.mapSystemLength?.value?.toString() ?: "--",
                            "ft",
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    ) {
                        // Same edit rule as the first branch: unparsable input stores null and
                        // shows "--".
                        tmpGeneralProperties.mapSystemLength?.apply { value = it.toDoubleOrNull() }
                        bindData()
                    },
                    // Irrigated Area Link
                    SettingsValuePropertyData(Settings500700DisplayPropertyType.IRRIGATED_AREA,
                            "${tmpGeneralProperties.mapFieldStart}˚-${tmpGeneralProperties.mapFieldStop}˚",
                    ""
                    ) {
                        toIrrigatedArea()
                    },
                    // Unit of Measure Select
                    getSettingsTypeData(
                            Settings500700DisplayPropertyType.UNIT_OF_MEASURE,
                            tmpEquipmentSettings.measurementSysId?.displayType() ?: Settings500700DisplayPropertyType.UNKNOWN,
                        "",
                            EquipmentSettingsMeasurementSys.values().map { it.displayType() }
                    ) {
                        tmpEquipmentSettings.measurementSysId =
                                EquipmentSettingsMeasurementSys.getType(it) ?: EquipmentSettingsMeasurementSys.IMPERIAL
                        bindData()
                    },
                    // Language Select
                    getSettingsTypeData(
                            Settings500700DisplayPropertyType.LANGUAGE,
                            tmpEquipmentSettings.language?.displayType() ?: Settings500700DisplayPropertyType.UNKNOWN, "",
                            EquipmentSettingsLanguage.values().map { it.displayType() }
                    ) {
                        tmpEquipmentSettings.language = getLanguageEnum(it)
                        bindData()
                    },
                    // Timezone Link
                    SettingsValuePropertyData(
                            Settings500700DisplayPropertyType.TIMEZONE,
                            tmpEquipmentSettings.timezone ?: "UTC",
                            "", EquipmentSettings500700PresenterGetPivotInfoClosure8(this, tmpEquipmentSettings)
                    ),
                    // Time Format Select
                    getSettingsTypeData(
                            Settings500700DisplayPropertyType.TIME_FORMAT,
                            tmpEquipmentSettings.hourFormat?.displayType() ?: Settings500700DisplayPropertyType.UNKNOWN, "",
                            EquipmentSettingsTimeFormat.values().map { it.displayType() }
                    ) {
                        tmpEquipmentSettings.hourFormat = EquipmentSettingsTimeFormat.getType(it)
                        bindData()
                    })
        }
    }

    /**
     * Requires editable pivot settings; without them the application chart section is omitted. The
     * branches differ only in unit labels: "mm" and "L/S" against "in" and "gpm".
     */
    fun getApplicationChartInfo(): List<Any> {
        val tmpPivotSettings = editablePivotSettings ?: return emptyList()

        val isSpanish = UomConverterUtil.measurementSysId != 1
        return if(isSpanish) {
            listOf(
                    // Application Chart Information
                    SettingsHeaderData(Settings500700DisplayPropertyType.APPLICATION_CHART_INFORMATION),
                    // Min Application Rate Text
                    getSettingsValueData(
                            Settings500700DisplayPropertyType.MIN_APPLICATION_RATE,
                            tmpPivotSettings.rateConversionFactor?.value?.toString() ?: "",
                            "mm", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    ) {
                        // A missing rate displays as an empty string rather than "--", and
                        // unparsable input stores null.
                        tmpPivotSettings.rateConversionFactor?.apply { value = it.toDoubleOrNull() }
                        bindData()
                    },
                    // Circle Time Text
                    getSettingsValueData(
                            Settings500700DisplayPropertyType.CIRCLE_TIME,
                            tmpPivotSettings.fullCircleTime?.let { "${(it.toDouble() / 60).roundToInt()}" } ?: "--",
                            "min", InputType.TYPE_CLASS_NUMBER
                    ) {
                        // The field holds 60 times the minutes shown. 5430 displays as 91 because
                        // 90.5 rounds up, and typing "45" stores 2700. Unparsable or empty input
                        // stores 0 rather than null.
                        tmpPivotSettings.fullCircleTime = it.toDoubleOrNull()?.let { minutes -> (minutes * 60).roundToInt() } ?: 0
                        bindData()
                    },
                    // Designed Flow Text
                    getSettingsValueData(
                            Settings500700DisplayPropertyType.DESIGNED_FLOW,
                            tmpPivotSettings.benchmarkFlow?.value?.format(2) ?: "--",
                            "L/S", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    ) {
                        // The row shows at most two decimals through format(2), so 812.456 appears
                        // as "812.46", but the edit stores the full parsed Double, or null when
                        // the input is unparsable.
                        tmpPivotSettings.benchmarkFlow?.apply { value = it.toDoubleOrNull() }
                        bindData()
                    }
            )
        }else{
            listOf(
                    // Application Chart Information
                    SettingsHeaderData(Settings500700DisplayPropertyType.APPLICATION_CHART_INFORMATION),
                    // Min Application Rate Text
                    getSettingsValueData(
                            Settings500700DisplayPropertyType.MIN_APPLICATION_RATE,
                            tmpPivotSettings.rateConversionFactor?.value?.toString() ?: "",
                            "in", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    ) {
                        tmpPivotSettings.rateConversionFactor?.apply { value = it.toDoubleOrNull() }
                        bindData()
                    },
                    // Circle Time Text
                    getSettingsValueData(
                            Settings500700DisplayPropertyType.CIRCLE_TIME,
                            tmpPivotSettings.fullCircleTime?.let { "${(it.toDouble() / 60).roundToInt()}" } ?: "--",
                            "min", InputType.TYPE_CLASS_NUMBER
                    ) {
                        // Same ×60 storage and rounding as in the first branch.
                        tmpPivotSettings.fullCircleTime = it.toDoubleOrNull()?.let { minutes -> (minutes * 60).roundToInt() } ?: 0
                        bindData()
                    },
                    // Designed Flow Text
                    getSettingsValueData(
                            Settings500700DisplayPropertyType.DESIGNED_FLOW,
                            tmpPivotSettings.benchmarkFlow?.value?.format(2) ?: "--",
                            "gpm", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    ) {
                        tmpPivotSettings.benchmarkFlow?.apply { value = it.toDoubleOrNull() }
                        bindData()
                    }
            )
        }
    }

    /**
     * Restart delay and pressure-up limit always appear; the over-water timer is appended only
     * when is700Series is true, which updateList derives from the dashboard device type. No unit
     * branch exists here, and every row is labelled "min".
     */
    fun getTimers(is700Series: Boolean): List<Any> {
        val tmpPumpSettings = editablePumpSettings ?: return emptyList()

        val timerList = mutableListOf<Any>(
                // Timers
                SettingsHeaderData(Settings500700DisplayPropertyType.TIMERS),
                // Restart Delay Text
                getSettingsValueData(
                        Settings500700DisplayPropertyType.RESTART_DELAY,
                        "${tmpPumpSettings.restartDelay}", "min", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                ) {
                    // Unparsable or empty input stores 0.0. Values are shown through string
                    // templates, so 2.0 appears as "2.0".
                    tmpPumpSettings.restartDelay = (it.toDoubleOrNull() ?: 0.0)
                    bindData()
                },
                // Pressure Up Limit (min) Text
                getSettingsValueData(
                        Settings500700DisplayPropertyType.PRESSURE_UP_LIMIT,
                        "${tmpPumpSettings.pressureUpLimit}", "min", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                ) {
                    tmpPumpSettings.pressureUpLimit = (it.toDoubleOrNull() ?: 0.0)
                    bindData()
                }
        )

        if (is700Series) {
            timerList.add(
                    // Over Water Timer Text
                    getSettingsValueData(
                            Settings500700DisplayPropertyType.OVER_WATER_TIMER,
                            "${tmpPumpSettings.pcLiteOverWaterTimer}", "min", InputType.TYPE_CLASS_NUMBER
                    ) {
                        // This field is an Int parsed with toIntOrNull, so input with a decimal
                        // part such as "2.5" stores 0, as does empty input.
                        tmpPumpSettings.pcLiteOverWaterTimer = (it.toIntOrNull() ?: 0)
                        bindData()
                    }
            )
        }

        return timerList
    }

    /**
     * Requires editable pivot settings and has no unit branch; voltages are labelled "V" and
     * delays "seconds".
     */
    fun getPower(): List<Any> {
        val tmpPivotSettings = editablePivotSettings ?: return emptyList()

        return listOf(
                // Power
                SettingsHeaderData(Settings500700DisplayPropertyType.POWER),
                // Transformer Ratio Text
                getSettingsValueData(
                        Settings500700DisplayPropertyType.TRANSFORMER_RATIO,
                        "${tmpPivotSettings.transformerRatio}", "", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                ) {
                    tmpPivotSettings.transformerRatio = (it.toDoubleOrNull() ?: 0.0)
                    bindData()
                },
                // Low V Shutdown Text
                getSettingsValueData(
                        Settings500700DisplayPropertyType.LOW_V_SHUTDOWN,
                        tmpPivotSettings.lowVoltageShutdown?.value?.toString() ?: "--",
                        "V", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                ) {
                    // Voltage limits keep their wrapper object and store 0.0 on unparsable input,
                    // unlike the system length row, which stores null. A null wrapper shows "--"
                    // and drops the edit.
                    tmpPivotSettings.lowVoltageShutdown?.apply { value = it.toDoubleOrNull() ?: 0.0 }
                    bindData()
                },
                // High V Shutdown Text
                getSettingsValueData(
                        Settings500700DisplayPropertyType.HIGH_V_SHUTDOWN,
                        tmpPivotSettings.highVoltageShutdown?.value?.toString() ?: "--",
                        "V", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                ) {
                    tmpPivotSettings.highVoltageShutdown?.apply { value = it.toDoubleOrNull() ?: 0.0 }
                    bindData()
                },
                // Voltage Delay Text
                getSettingsValueData(
                        Settings500700DisplayPropertyType.VOLTAGE_DELAY,
                        "${tmpPivotSettings.voltageRestartDelay ?: "--"}",
                        "seconds", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                ) {
                    // voltageRestartDelay may be null and then shows "--", but an edit always
                    // stores a number, 0.0 when the input cannot be parsed.
                    tmpPivotSettings.voltageRestartDelay = (it.toDoubleOrNull() ?: 0.0)
                    bindData()
                },
                // Roto Phase Delay Text
                getSettingsValueData(
                        Settings500700DisplayPropertyType.ROTO_PHASE_DELAY,
                        "${tmpPivotSettings.rotoPhaseDelay}", "seconds", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                ) {
                    tmpPivotSettings.rotoPhaseDelay = (it.toDoubleOrNull() ?: 0.0)
                    bindData()
                }
        )
    }

    /**
     * updateList calls this only for "700SERIES" devices, and it also requires editable GPS
     * settings. The branches differ only in the geofence labels, "m" against "ft".
     */
    fun getGPSSettings(): List<Any> {
        val tmpGPSSettings = editableGPSSettings ?: return emptyList()

        val isSpanish = UomConverterUtil.measurementSysId != 1
        return if (isSpanish) {
            listOf(
                    // GPS Settings
                    SettingsHeaderData(Settings500700DisplayPropertyType.GPS_SETTINGS),
                    // Enable GPS Code Switch
                    SettingsSwitchPropertyData(
                            Settings500700DisplayPropertyType.ENABLE_GPS_CODE,
                            tmpGPSSettings.gpsEnabled
                    ) {
                        // Switch rows receive the new Boolean directly and write it to the
                        // editable GPS settings before bindData rebuilds the list.
                        tmpGPSSettings.gpsEnabled = it
                        bindData()
                    },
                    // Dead Reckoning Timeout Switch
                    SettingsSwitchPropertyData(
                            Settings500700DisplayPropertyType.DEAD_RECKONING_TIMEOUT,
                            tmpGPSSettings.deadReckoningEnabled
                    ) {
                        tmpGPSSettings.deadReckoningEnabled = it
                        bindData()
                    },
                    // Timeout Text
                    getSettingsValueData(
                            Settings500700DisplayPropertyType.DEAD_RECKONING_TIMEOUT,
                            "${tmpGPSSettings.deadReckoningTimeout}", "seconds", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    ) {
                        tmpGPSSettings.deadReckoningTimeout = (it.toDoubleOrNull() ?: 0.0)
                        bindData()
                    },
                    // Geofence Min Text
                    getSettingsValueData(
                            Settings500700DisplayPropertyType.GEO_FENCE_MIN,
                            tmpGPSSettings.geofenceMin?.value?.toString() ?: "--",
                            "m", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    ) {
                        // Geofence bounds keep their wrapper and store 0.0 when the input cannot
                        // be parsed. A null wrapper shows "--" and ignores edits.
                        tmpGPSSettings.geofenceMin?.apply { value = it.toDoubleOrNull() ?: 0.0 }
                        bindData()
                    },
                    // Geofence Max Text
                    getSettingsValueData(
                            Settings500700DisplayPropertyType.GEO_FENCE_MAX,
                            tmpGPSSettings.geofenceMax?.value?.toString() ?: "--",
                            "m", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    ) {
                        tmpGPSSettings.geofenceMax?.apply { value = it.toDoubleOrNull() ?: 0.0 }
                        bindData()
                    },
                    // GPS Lock Timeout Text
                    getSettingsValueData(
                            Settings500700DisplayPropertyType.GPS_LOCK_TIMEOUT,
                            "${tmpGPSSettings.positionDelay}", "seconds", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    ) {
                        // positionDelay backs the GPS lock timeout row; unparsable input stores
                        // 0.0.
                        tmpGPSSettings.positionDelay = (it.toDoubleOrNull() ?: 0.0)
                        bindData()
                    }
            )
        } else {
            listOf(
                    // GPS Settings
                    SettingsHeaderData(Settings500700DisplayPropertyType.GPS_SETTINGS),
                    // Enable GPS Code Switch
                    SettingsSwitchPropertyData(
                            Settings500700DisplayPropertyType.ENABLE_GPS_CODE,
                            tmpGPSSettings.gpsEnabled
                    ) {
                        tmpGPSSettings.gpsEnabled = it
                        bindData()
                    },
                    // Dead Reckoning Timeout Switch
                    SettingsSwitchPropertyData(
                            Settings500700DisplayPropertyType.DEAD_RECKONING_TIMEOUT,
                            tmpGPSSettings.deadReckoningEnabled
                    ) {
                        tmpGPSSettings.deadReckoningEnabled = it
                        bindData()
                    },
                    // Timeout Text
                    getSettingsValueData(
                            Settings500700DisplayPropertyType.DEAD_RECKONING_TIMEOUT,
                            "${tmpGPSSettings.deadReckoningTimeout}", "seconds",
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    ) {
                        tmpGPSSettings.deadReckoningTimeout = (it.toDoubleOrNull() ?: 0.0)
                        bindData()
                    },
                    // Geofence Min Text
                    getSettingsValueData(
                            Settings500700DisplayPropertyType.GEO_FENCE_MIN,
                            tmpGPSSettings.geofenceMin?.value?.toString() ?: "--",
                            "ft",
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    ) {
                        // Same rule as the first branch, with "ft" as the label; the number itself
                        // is not converted.
                        tmpGPSSettings.geofenceMin?.apply { value = it.toDoubleOrNull() ?: 0.0 }
                        bindData()
                    },
                    // Geofence Max Text
                    getSettingsValueData(
                            Settings500700DisplayPropertyType.GEO_FENCE_MAX,
                            tmpGPSSettings.geofenceMax?.value?.toString() ?: "--",
                            "ft",
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    ) {
                        tmpGPSSettings.geofenceMax?.apply { value = it.toDoubleOrNull() ?: 0.0 }
                        bindData()
                    },
                    // GPS Lock Timeout Text
                    getSettingsValueData(
                            Settings500700DisplayPropertyType.GPS_LOCK_TIMEOUT,
                            "${tmpGPSSettings.positionDelay}", "seconds",
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    ) {
                        tmpGPSSettings.positionDelay = (it.toDoubleOrNull() ?: 0.0)
                        bindData()
                    }
            )
        }
    }

    /**
     * Pivot settings are polled for every device, and GPS settings only when the dashboard reports
     * "700SERIES"; a null dashboard skips the GPS poll.
     */
    fun pollSettings() {
        service.pollPivotSettings(id)
        if (dashboard?.deviceType == "700SERIES")
            service.pollGPSSettings(id)
    }

    /**
     * A non-null action makes the item clickable: the click opens an input dialog seeded with the
     * displayed value, which may be "--" or "", and hands the typed string to action. A null
     * action yields an item with a null click handler, which is how the read-only rows are built.
     */
    fun getSettingsValueData(type: Settings500700DisplayPropertyType, value: String, extraValue: String, inputType: Int, action: ((String) -> Unit)?) : SettingsValuePropertyData {
        return if(action != null) SettingsValuePropertyData(type, value, extraValue) {
            view.showInputDialog(value, "", type, inputType, action)
        } else SettingsValuePropertyData(type, value, extraValue, null)
    }

    /**
     * Builds a select row showing selectedType. Clicking opens the list dialog over options and
     * passes the Int it returns to action, which maps it back to an enum value and calls bindData.
     */
    fun getSettingsTypeData(type: Settings500700DisplayPropertyType, selectedType: Settings500700DisplayPropertyType, extraValue: String, options: List<Settings500700DisplayPropertyType>, action: (Int) -> Unit) : SettingsTypePropertyData {
        return SettingsTypePropertyData(type, selectedType, "") {
            view.showListSelectionDialog(options, type, action)
        }
    }

    /**
     * Both coordinates must be non-null, and neither may equal -1000.0, the value toIrrigatedArea
     * sends when the pivot centre is missing; a latitude of -1000.0, for example, leaves
     * everything unchanged. A valid pair is written to both the pivot settings and the equipment
     * settings, so the list and the irrigated-area screen read the same centre.
     */
    fun setCenter(latitude: Double?, longitude: Double?) {
        val tmpLat = latitude ?: return
        val tmpLon = longitude ?: return

        if(tmpLat == -1000.0 || tmpLon == -1000.0) return

        editablePivotSettings?.centerLatitude = tmpLat
        editablePivotSettings?.centerLongitude = tmpLon

        editableEquipmentSettings?.latitude = tmpLat
        editableEquipmentSettings?.longitude = tmpLon
        bindData()
    }

    /**
     * Null bounds are stored as given. The row then prints "null" in its label, and
     * toIrrigatedArea passes "0.0" instead.
     */
    fun setIrrigatedArea(start: Double?, stop: Double?) {
        editableGeneralProperties?.mapFieldStart = start
        editableGeneralProperties?.mapFieldStop = stop

        bindData()
    }

    /**
     * Stores barrier bounds on the editable pivot settings and rebinds, so hasChanges can report
     * the edit.
     */
    fun setBarrierArea(start: Double?, stop: Double?) {
        editablePivotSettings?.barrierStart = start
        editablePivotSettings?.barrierStop = stop

        bindData()
    }

    /**
     * Leaving with unsaved differences asks for confirmation first; the confirm action navigates
     * back without reverting the editable copies.
     */
    fun onBackPressed(){
        if (hasChanges()){
            view.showDestructiveAction {
                view.navigateBack()
            }
        } else {
            view.navigateBack()
        }
    }

    /**
     * Each value is passed as a string, with a default when it is missing: "0.0" for absent bounds
     * or length and "-1000.0" for an absent centre. The length comes from the dashboard's
     * mapSystemLength, not from the editable general properties shown in the list.
     */
    fun toIrrigatedArea() {
        view.toIrrigatedAreaScreen(
                editableGeneralProperties?.mapFieldStart?.toString() ?: "0.0",
                editableGeneralProperties?.mapFieldStop?.toString() ?: "0.0",
                editablePivotSettings?.centerLatitude?.toString() ?: "-1000.0",
                editablePivotSettings?.centerLongitude?.toString() ?: "-1000.0",
                dashboard?.mapSystemLength?.toString() ?: "0.0"
        )
    }

    /**
     * Every edit callback ends here: the apply/cancel controls are re-evaluated and the whole list
     * is rebuilt from the editable copies.
     */
    internal fun bindData() {
        toggleApplyChanges()
        updateList()
    }

    /**
     * DashboardUtil merges the pivot and GPS statuses into one, and a missing dashboard reports
     * "offline". The refresh indicator is hidden for any merged state other than "sending".
     */
    private fun bindRemoteStatus() {
        val status = DashboardUtil.calculateRemoteStatus(
                remoteStatusPivot,
                remoteStatusGPS
        )
        view.bindRemoteStatus(status, dashboard?.rtuStatus ?: "offline")

        if (status.state != "sending") view.hideRefresh()
    }

    /**
     * Equipment settings, general properties and pivot settings are compared through
     * EquipmentSettingsUtil, while pump and GPS settings use equals through !=. The first
     * difference found skips the remaining checks.
     */
    private fun hasChanges(): Boolean {
        return EquipmentSettingsUtil.hasChanges(editableEquipmentSettings, equipmentSettings)
                || EquipmentSettingsUtil.hasChanges(editableGeneralProperties, generalProperties)
                || EquipmentSettingsUtil.hasChanges(editablePivotSettings, pivotSettings)
                || editablePumpSettings != pumpSettings
                || editableGPSSettings != gpsSettings
    }

    private fun toggleApplyChanges() {

        if (hasChanges()) { //we should present the apply changes/ cancel buttons
            view.showApplyChanges()
        } else {
            view.hideApplyChanges()
        }
    }

    /**
     * GPS and pump editables are replaced by fresh copies of the server objects, while
     * EquipmentSettingsUtil overwrites the other three in place. bindData then rebuilds the list,
     * so rows built around the old objects are discarded.
     */
    fun cancelChanges() {
        editableGPSSettings = gpsSettings?.copy()
        editablePumpSettings = pumpSettings?.copy()
        EquipmentSettingsUtil.copyEquipmentSettings(editableEquipmentSettings, equipmentSettings)
        EquipmentSettingsUtil.copyGeneralProperties(editableGeneralProperties, generalProperties)
        EquipmentSettingsUtil.copyPivotSettings(editablePivotSettings, pivotSettings)
        //reset all editables
        bindData()
    }

    /**
     * Shows progress, then sends every editable object; if any editable is null, updateAllSettings
     * returns without sending anything.
     */
    fun applyChanges() {
        view.showProgress()
        updateAllSettings()
    }

    fun saveChanges() {
        view.showProgress()
        updateAllSettings()
    }

    /**
     * A sticky subscription means an event posted before this presenter was registered is still
     * delivered, and removing it at once keeps it from being delivered again. On success a fresh
     * EquipmentSettings is filled from the server copy, so edits go to a separate object.
     */
    @Subscribe(sticky = true)
    fun onGetEquipmentSettingsEvent(event: GetEquipmentSettingsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isErrorNoPrompt(event)) {
            equipmentSettings = event.equipmentSettings
            editableEquipmentSettings = EquipmentSettings()
            EquipmentSettingsUtil.copyEquipmentSettings(editableEquipmentSettings, equipmentSettings)
        } else {
            getFailed = true
        }
        // Checked on success and on failure alike, so every reply counts toward getCheckList.
        getCheckList.check()
    }

    @Subscribe(sticky = true)
    fun onGetGeneralPropertiesEvent(event: GetGeneralPropertiesEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isErrorNoPrompt(event)) {
            generalProperties = event.generalProperties
            editableGeneralProperties = GeneralProperties()
            EquipmentSettingsUtil.copyGeneralProperties(editableGeneralProperties, generalProperties)
        } else {
            getFailed = true
        }
        getCheckList.check()
    }

    /**
     * Besides making the editable copy, the pivot load seeds remoteStatusPivot from the server's
     * status, or an empty RemoteStatus when there is none, and shows the merged status at once.
     */
    @Subscribe(sticky = true)
    fun onGetPivotSettingsEvent(event: GetPivotSettings500700Event) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isErrorNoPrompt(event)) {
            pivotSettings = event.pivotSettings500700
            editablePivotSettings = pivotSettings?.copy()
            remoteStatusPivot = pivotSettings?.remoteStatus ?: RemoteStatus()
            bindRemoteStatus()
        } else {
            getFailed = true
        }
        getCheckList.check()
    }

    @Subscribe(sticky = true)
    fun onGetPumpSettingsEvent(event: GetPumpSettingsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isErrorNoPrompt(event)) {
            pumpSettings = event.pumpSettings
            // Pump and GPS editables are made with copy(), while equipment settings and general
            // properties are filled into new objects by EquipmentSettingsUtil.
            editablePumpSettings = pumpSettings?.copy()
        } else {
            getFailed = true
        }
        getCheckList.check()
    }

    @Subscribe(sticky = true)
    fun onGetGPSSettingsEvent(event: GetGPSSettingsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isErrorNoPrompt(event)) {
            gpsSettings = event.gpsSettings
            editableGPSSettings = gpsSettings?.copy()
        } else {
            getFailed = true
        }
        getCheckList.check()
    }

    @Subscribe(sticky = true)
    fun onGetDashboardEvent(event: GetDashboardEvent){
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isErrorNoPrompt(event)) {
            dashboard = event.dashboard
            // The apply/save controls follow the subscription flag; a null dashboard or flag
            // counts as no subscription.
            view.toggleApplySaveChanges(dashboard?.hasSubscription == true)
        } else {
            getFailed = true
        }
        getCheckList.check()
    }


    /**
     * On success the response becomes the new server copy and a new editable copy is filled from
     * it, which discards local edits to this part. A failure sets updateFailed instead.
     */
    @Subscribe(sticky = true)
    fun onUpdateEquipmentSettingsEvent(event: UpdateEquipmentSettingsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isErrorNoPrompt(event)) {
            equipmentSettings = event.equipmentSettings
            editableEquipmentSettings = EquipmentSettings()
            EquipmentSettingsUtil.copyEquipmentSettings(editableEquipmentSettings, equipmentSettings)
        } else {
            updateFailed = true
        }
        updateCheckList.check()
    }

    @Subscribe(sticky = true)
    fun onUpdateGeneralPropertiesEvent(event: UpdateGeneralPropertiesEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isErrorNoPrompt(event)) {
            generalProperties = event.generalProperties
            editableGeneralProperties = GeneralProperties()
            EquipmentSettingsUtil.copyGeneralProperties(editableGeneralProperties, generalProperties)
        } else {
            updateFailed = true
        }
        updateCheckList.check()
    }

    @Subscribe(sticky = true)
    fun onUpdatePivotSettingsEvent(event: UpdatePivotSettings500700Event) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isErrorNoPrompt(event)) {
            pivotSettings = event.pivotSettings500700
            editablePivotSettings = pivotSettings?.copy()
        } else {
            updateFailed = true
        }
        updateCheckList.check()
    }

    /**
     * Listens for GetPumpSettingsUpdateEvent, and a successful event with null pumpSettings leaves
     * both copies as they were. Unlike onGetPumpSettingsEvent, this handler converts the three
     * timers before copying, and toInt truncates pcLiteOverWaterTimer toward zero.
     */
    @Subscribe(sticky = true)
    fun onUpdatePumpSettingsEvent(event: GetPumpSettingsUpdateEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isErrorNoPrompt(event)) {
            event.pumpSettings?.let { settings ->
            pumpSettings = settings

            // values arrive in seconds and are shown in minutes
            pumpSettings?.let {
                it.pressureUpLimit = it.pressureUpLimit
                        .let { limit -> UomConverterUtil.Convert(UomConverterUtil.Uoms.Second, UomConverterUtil.Uoms.Minute, limit) }
                it.restartDelay = it.restartDelay
                        .let { delay -> UomConverterUtil.Convert(UomConverterUtil.Uoms.Second, UomConverterUtil.Uoms.Minute, delay) }
                it.pcLiteOverWaterTimer = it.pcLiteOverWaterTimer
                        .let { timer -> UomConverterUtil.Convert(UomConverterUtil.Uoms.Second, UomConverterUtil.Uoms.Minute, timer.toDouble()).toInt() }
            }
            editablePumpSettings = pumpSettings?.copy()
            }
        } else {
            updateFailed = true
        }
        updateCheckList.check()
    }

    /**
     * A null gpsSettings keeps the previous server copy, but the editable copy is still rebuilt
     * from it, so local GPS edits are dropped either way.
     */
    @Subscribe(sticky = true)
    fun onUpdateGPSSettingsEvent(event: GetGPSSettingsUpdateEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isErrorNoPrompt(event)) {
            event.gpsSettings?.let { gpsSettings = it }
            editableGPSSettings = gpsSettings?.copy()
        } else {
            updateFailed = true
        }
        updateCheckList.check()
    }

    /**
     * When the apply event is not an error, the view first shows a "sending" status. A "700SERIES"
     * device then goes on to apply GPS settings, and any other device polls pivot settings. No
     * checklist is involved, and an error event ends the chain here.
     */
    @Subscribe(sticky = true)
    fun onApplyPivotSettingsEvent(event: ApplyPivotSettingsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isError(event, view, false)) {
            val status = RemoteStatus().apply { state = "sending" }
            // This status is bound directly rather than through bindRemoteStatus, so
            // remoteStatusPivot and remoteStatusGPS are unchanged and the refresh indicator is not
            // touched.
            view.bindRemoteStatus(status, dashboard?.rtuStatus)
            if(dashboard?.deviceType == "700SERIES"){
                service.applyGPSSettings(id)
            } else {
                service.pollPivotSettings(id)
            }
        }
    }

    /**
     * After GPS settings are applied, both pivot and GPS settings are polled so both remote
     * statuses can be refreshed.
     */
    @Subscribe(sticky = true)
    fun onApplyGPSSettingsEvent(event: ApplyGPSSettingsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isError(event, view, false)) {
            service.pollPivotSettings(id)
            service.pollGPSSettings(id)
        }
    }

    /**
     * A poll result without a remoteStatus keeps the previous pivot status but still rebinds the
     * merged status.
     */
    @Subscribe(sticky = true)
    fun onPollPivotSettingsEvent(event: PollPivotSettingsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isError(event, view, false)) {
            event.remoteStatus?.let { remoteStatusPivot = it }
            bindRemoteStatus()
        }
    }

    @Subscribe(sticky = true)
    fun onGetPivotSettingsPollEvent(event: PollPivotSettingsEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isError(event, view, false)) {
            event.remoteStatus?.let { remoteStatusPivot = it }
            bindRemoteStatus()
        }
    }

    /**
     * GPS polls update remoteStatusGPS the same way; the refresh indicator stays up while the
     * merged state is "sending".
     */
    @Subscribe(sticky = true)
    fun onPollGPSSettingsEvent(event: GetGPSSettingsPollEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isError(event, view, false)) {
            event.remoteStatus?.let { remoteStatusGPS = it }
            bindRemoteStatus()
        }
    }

    /**
     * Handles GetGPSSettingsPollUpdateEvent with the same rule: a null remoteStatus keeps the
     * previous GPS status.
     */
    @Subscribe(sticky = true)
    fun onGetGPSSettingsPollEvent(event: GetGPSSettingsPollUpdateEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        if (!isError(event, view, false)) {
            event.remoteStatus?.let { remoteStatusGPS = it }
            bindRemoteStatus()
        }
    }
}
