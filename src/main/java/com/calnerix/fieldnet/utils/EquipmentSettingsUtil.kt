/*
 * Copies equipment configuration objects field by field, compares them, and reads a remote status
 * to decide whether polling can stop. Each copy method overwrites an existing target in place:
 * nested value objects are given the result of their copy() call, and plain fields are assigned
 * directly. The hasChanges overloads report whether two snapshots differ. Two of them rely on the
 * types' own equality; the reporting and pivot versions compare a fixed list of fields through two
 * private null-aware helpers, reading only the value of each nested object. No state is kept
 * between calls, so the methods can run in any order.
 */
package com.calnerix.fieldnet.utils

import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettings
import com.calnerix.fieldnet.data.model.equipment.GeneralProperties
import com.calnerix.fieldnet.data.model.equipment.PivotSettings
import com.calnerix.fieldnet.data.model.equipment.PivotSettings500700
import com.calnerix.fieldnet.data.model.equipment.ReportingSettings

/**
 * Holds no fields, so each method depends only on its arguments and changes nothing except the
 * target passed to a copy method.
 */
object EquipmentSettingsUtil {
    /**
     * If either argument is null, the call does nothing and gives no sign that it skipped. Only
     * the listed fields move, and any other property of the target keeps its old value.
     */
    fun copyEquipmentSettings(settings: EquipmentSettings?, settingsToCopy: EquipmentSettings?) {
        if (settings != null && settingsToCopy != null) {
            settings.latitude = settingsToCopy.latitude
            settings.longitude = settingsToCopy.longitude
            settings.name = settingsToCopy.name
            settings.deviceType = settingsToCopy.deviceType
            settings.hourFormat = settingsToCopy.hourFormat
            settings.language = settingsToCopy.language
            settings.measurementSysId = settingsToCopy.measurementSysId
            settings.timezone = settingsToCopy.timezone
            // rtu is read without a safe call, unlike the nested values in the other copy methods.
            // The target receives the result of rtu.copy() rather than the source's own reference.
            settings.rtu = settingsToCopy.rtu.copy()
        }
    }

    /**
     * Uses the same rule as copyEquipmentSettings: both arguments must be non-null or nothing is
     * written. Nested measurements go through ?.copy(), so a null in the source sets the target's
     * field to null instead of keeping the old value.
     */
    fun copyGeneralProperties(properties: GeneralProperties?, propertiesToCopy: GeneralProperties?) {
        if (properties != null && propertiesToCopy != null) {
            properties.mapSystemLength = propertiesToCopy.mapSystemLength?.copy()
            properties.irrigationArea = propertiesToCopy.irrigationArea?.copy()
            properties.mapFieldStart = propertiesToCopy.mapFieldStart
            properties.mapFieldStop = propertiesToCopy.mapFieldStop
            properties.mapSystemLengthMeters = propertiesToCopy.mapSystemLengthMeters
            properties.pivotAge = propertiesToCopy.pivotAge
            properties.pivotBrand = propertiesToCopy.pivotBrand
            properties.flowrateForReporting = propertiesToCopy.flowrateForReporting?.copy()
        }
    }

    /**
     * Covers exactly the fields that the PivotSettings hasChanges overload compares, so adding a
     * field to one list means adding it to the other. A null nested value in the source clears the
     * matching field in the target.
     */
    fun copyPivotSettings(settings: PivotSettings?, settingsToCopy: PivotSettings?) {
        if (settings != null && settingsToCopy != null) {
            settings.lowVoltageRestart = settingsToCopy.lowVoltageRestart?.copy()
            settings.loadControlStop = settingsToCopy.loadControlStop
            settings.loadControlStart = settingsToCopy.loadControlStart
            settings.voltageRestartDelay = settingsToCopy.voltageRestartDelay
            settings.rotoPhaseDelay = settingsToCopy.rotoPhaseDelay
            settings.accountDeviceId = settingsToCopy.accountDeviceId
            settings.lowVoltageShutdown = settingsToCopy.lowVoltageShutdown?.copy()
            settings.systemLengthWet = settingsToCopy.systemLengthWet
            settings.rateDeviationTemperature = settingsToCopy.rateDeviationTemperature?.copy()
            settings.rateDeviation = settingsToCopy.rateDeviation
            settings.rateDeviationTimeFrom = settingsToCopy.rateDeviationTimeFrom
            settings.highVoltageRestart = settingsToCopy.highVoltageRestart?.copy()
            settings.highVoltageShutdown = settingsToCopy.highVoltageShutdown?.copy()
            settings.barrierHold = settingsToCopy.barrierHold
            settings.cycleTime = settingsToCopy.cycleTime
            settings.rateDeviationTimeTo = settingsToCopy.rateDeviationTimeTo
            settings.barrierStart = settingsToCopy.barrierStart
            settings.barrierStop = settingsToCopy.barrierStop
            settings.lowPressureWarning = settingsToCopy.lowPressureWarning?.copy()
            settings.benchmarkFlow = settingsToCopy.benchmarkFlow?.copy()
            settings.centerLatitude = settingsToCopy.centerLatitude
            settings.centerLongitude = settingsToCopy.centerLongitude
            settings.fullCircleTime = settingsToCopy.fullCircleTime
            settings.pressureSensor = settingsToCopy.pressureSensor
            settings.rateConversionFactor = settingsToCopy.rateConversionFactor?.copy()
            settings.systemLength = settingsToCopy.systemLength?.copy()
            settings.transformerRatio = settingsToCopy.transformerRatio
        }
    }

    /**
     * This is the PivotSettings500700 twin of the overload above, chosen by the static types of
     * the arguments. It follows the same null and nested-copy rules, and its field list is kept
     * identical by hand.
     */
    fun copyPivotSettings(settings: PivotSettings500700?, settingsToCopy: PivotSettings500700?) {
        if (settings != null && settingsToCopy != null) {
            settings.lowVoltageRestart = settingsToCopy.lowVoltageRestart?.copy()
            settings.loadControlStop = settingsToCopy.loadControlStop
            settings.loadControlStart = settingsToCopy.loadControlStart
            settings.voltageRestartDelay = settingsToCopy.voltageRestartDelay
            settings.rotoPhaseDelay = settingsToCopy.rotoPhaseDelay
            settings.accountDeviceId = settingsToCopy.accountDeviceId
            settings.lowVoltageShutdown = settingsToCopy.lowVoltageShutdown?.copy()
            settings.systemLengthWet = settingsToCopy.systemLengthWet
            settings.rateDeviationTemperature = settingsToCopy.rateDeviationTemperature?.copy()
            settings.rateDeviation = settingsToCopy.rateDeviation
            settings.rateDeviationTimeFrom = settingsToCopy.rateDeviationTimeFrom
            settings.highVoltageRestart = settingsToCopy.highVoltageRestart?.copy()
            settings.highVoltageShutdown = settingsToCopy.highVoltageShutdown?.copy()
            settings.barrierHold = settingsToCopy.barrierHold
            settings.cycleTime = settingsToCopy.cycleTime
            settings.rateDeviationTimeTo = settingsToCopy.rateDeviationTimeTo
            settings.barrierStart = settingsToCopy.barrierStart
            settings.barrierStop = settingsToCopy.barrierStop
            settings.lowPressureWarning = settingsToCopy.lowPressureWarning?.copy()
            settings.benchmarkFlow = settingsToCopy.benchmarkFlow?.copy()
            settings.centerLatitude = settingsToCopy.centerLatitude
            settings.centerLongitude = settingsToCopy.centerLongitude
            settings.fullCircleTime = settingsToCopy.fullCircleTime
            settings.pressureSensor = settingsToCopy.pressureSensor
            settings.rateConversionFactor = settingsToCopy.rateConversionFactor?.copy()
            settings.systemLength = settingsToCopy.systemLength?.copy()
            settings.transformerRatio = settingsToCopy.transformerRatio
        }
    }

    /**
     * Copies the four reporting fields. positionChangeReportingThreshold is the only nested
     * object, so it alone goes through ?.copy().
     */
    fun copyReportingSettings(settings: ReportingSettings?, settingsToCopy: ReportingSettings?) {
        if (settings != null && settingsToCopy != null) {
            settings.vibrationThreshold = settingsToCopy.vibrationThreshold
            settings.intervalsBeforeStopped = settingsToCopy.intervalsBeforeStopped
            settings.positionChangeReportingThreshold = settingsToCopy.positionChangeReportingThreshold?.copy()
            settings.vibrationDuration = settingsToCopy.vibrationDuration
        }
    }

    /**
     * Relies on equals. Two nulls give false, and one null gives true. Otherwise the result is
     * whatever EquipmentSettings.equals decides, which may include fields that
     * copyEquipmentSettings never touches.
     */
    fun hasChanges(s1: EquipmentSettings?, s2: EquipmentSettings?) = s1 != s2

    /**
     * Uses the same equality rule for GeneralProperties. Unlike the field-based overloads below, a
     * null object against a non-null one always counts as a change here.
     */
    fun hasChanges(p1: GeneralProperties?, p2: GeneralProperties?) = p1 != p2

    /**
     * Because of the safe calls, a null object reads as a set of all-null fields. Comparing null
     * with a ReportingSettings whose four values are all null yields false. Comparing null with
     * one whose vibrationThreshold is 2.0 yields true, since compareDoubles(null, 2.0) is false.
     * The nested threshold is compared only by its value.
     */
    fun hasChanges(p1: ReportingSettings?, p2: ReportingSettings?) =
            !compareDoubles(p1?.vibrationThreshold, p2?.vibrationThreshold) ||
                    !compareDoubles(p1?.vibrationDuration, p2?.vibrationDuration) ||
                    !compareDoubles(p1?.positionChangeReportingThreshold?.value, p2?.positionChangeReportingThreshold?.value) ||
                    !compareDoubles(p1?.intervalsBeforeStopped, p2?.intervalsBeforeStopped)

    /**
     * Returns true at the first differing field, because || short-circuits. Nested objects such as
     * lowVoltageRestart are compared only by value, so a difference in any of their other
     * properties goes unreported. loadControlStop, loadControlStart, fullCircleTime and
     * pressureSensor use compareIntegers. The rest are doubles compared exactly, so a stored 0.1 +
     * 0.2 against 0.3 counts as a change.
     */
    fun hasChanges(s1: PivotSettings?, s2: PivotSettings?) =
            !compareDoubles(s1?.lowVoltageRestart?.value, s2?.lowVoltageRestart?.value) ||
                    !compareIntegers(s1?.loadControlStop, s2?.loadControlStop) ||
                    !compareIntegers(s1?.loadControlStart, s2?.loadControlStart) ||
                    !compareDoubles(s1?.voltageRestartDelay, s2?.voltageRestartDelay) ||
                    !compareDoubles(s1?.rotoPhaseDelay, s2?.rotoPhaseDelay) ||
                    !compareDoubles(s1?.accountDeviceId, s2?.accountDeviceId) ||
                    !compareDoubles(s1?.lowVoltageShutdown?.value, s2?.lowVoltageShutdown?.value) ||
                    !compareDoubles(s1?.systemLengthWet, s2?.systemLengthWet) ||
                    !compareDoubles(s1?.rateDeviationTemperature?.value, s2?.rateDeviationTemperature?.value) ||
                    !compareDoubles(s1?.rateDeviation, s2?.rateDeviation) ||
                    !compareDoubles(s1?.rateDeviationTimeFrom, s2?.rateDeviationTimeFrom) ||
                    !compareDoubles(s1?.highVoltageRestart?.value, s2?.highVoltageRestart?.value) ||
                    !compareDoubles(s1?.highVoltageShutdown?.value, s2?.highVoltageShutdown?.value) ||
                    !compareDoubles(s1?.highVoltageRestart?.value, s2?.highVoltageRestart?.value) ||
                    !compareDoubles(s1?.barrierHold, s2?.barrierHold) ||
                    !compareDoubles(s1?.cycleTime, s2?.cycleTime) ||
                    !compareDoubles(s1?.rateDeviationTimeTo, s2?.rateDeviationTimeTo) ||
                    !compareDoubles(s1?.barrierStart, s2?.barrierStart) ||
                    !compareDoubles(s1?.barrierStop, s2?.barrierStop) ||
                    !compareDoubles(s1?.lowPressureWarning?.value, s2?.lowPressureWarning?.value) ||
                    !compareDoubles(s1?.highVoltageRestart?.value, s2?.highVoltageRestart?.value) ||
                    !compareDoubles(s1?.benchmarkFlow?.value, s2?.benchmarkFlow?.value) ||
                    !compareDoubles(s1?.centerLatitude, s2?.centerLatitude) ||
                    !compareDoubles(s1?.centerLongitude, s2?.centerLongitude) ||
                    !compareIntegers(s1?.fullCircleTime, s2?.fullCircleTime) ||
                    !compareIntegers(s1?.pressureSensor, s2?.pressureSensor) ||
                    !compareDoubles(s1?.rateConversionFactor?.value, s2?.rateConversionFactor?.value) ||
                    !compareDoubles(s1?.systemLength?.value, s2?.systemLength?.value) ||
                    !compareDoubles(s1?.transformerRatio, s2?.transformerRatio)

    /**
     * Same comparison for PivotSettings500700. Here pressureSensor is checked with a plain !=,
     * which handles nulls the same way as the helpers: equal when both are null, different when
     * only one is.
     */
    fun hasChanges(s1: PivotSettings500700?, s2: PivotSettings500700?) =
            !compareDoubles(s1?.lowVoltageRestart?.value, s2?.lowVoltageRestart?.value) ||
                    !compareIntegers(s1?.loadControlStop, s2?.loadControlStop) ||
                    !compareIntegers(s1?.loadControlStart, s2?.loadControlStart) ||
                    !compareDoubles(s1?.voltageRestartDelay, s2?.voltageRestartDelay) ||
                    !compareDoubles(s1?.rotoPhaseDelay, s2?.rotoPhaseDelay) ||
                    !compareDoubles(s1?.accountDeviceId, s2?.accountDeviceId) ||
                    !compareDoubles(s1?.lowVoltageShutdown?.value, s2?.lowVoltageShutdown?.value) ||
                    !compareDoubles(s1?.systemLengthWet, s2?.systemLengthWet) ||
                    !compareDoubles(s1?.rateDeviationTemperature?.value, s2?.rateDeviationTemperature?.value) ||
                    !compareDoubles(s1?.rateDeviation, s2?.rateDeviation) ||
                    !compareDoubles(s1?.rateDeviationTimeFrom, s2?.rateDeviationTimeFrom) ||
                    !compareDoubles(s1?.highVoltageRestart?.value, s2?.highVoltageRestart?.value) ||
                    !compareDoubles(s1?.highVoltageShutdown?.value, s2?.highVoltageShutdown?.value) ||
                    !compareDoubles(s1?.highVoltageRestart?.value, s2?.highVoltageRestart?.value) ||
                    !compareDoubles(s1?.barrierHold, s2?.barrierHold) ||
                    !compareDoubles(s1?.cycleTime, s2?.cycleTime) ||
                    !compareDoubles(s1?.rateDeviationTimeTo, s2?.rateDeviationTimeTo) ||
                    !compareDoubles(s1?.barrierStart, s2?.barrierStart) ||
                    !compareDoubles(s1?.barrierStop, s2?.barrierStop) ||
                    !compareDoubles(s1?.lowPressureWarning?.value, s2?.lowPressureWarning?.value) ||
                    !compareDoubles(s1?.highVoltageRestart?.value, s2?.highVoltageRestart?.value) ||
                    !compareDoubles(s1?.benchmarkFlow?.value, s2?.benchmarkFlow?.value) ||
                    !compareDoubles(s1?.centerLatitude, s2?.centerLatitude) ||
                    !compareDoubles(s1?.centerLongitude, s2?.centerLongitude) ||
                    !compareIntegers(s1?.fullCircleTime, s2?.fullCircleTime) ||
                    s1?.pressureSensor != s2?.pressureSensor ||
                    !compareDoubles(s1?.rateConversionFactor?.value, s2?.rateConversionFactor?.value) ||
                    !compareDoubles(s1?.systemLength?.value, s2?.systemLength?.value) ||
                    !compareDoubles(s1?.transformerRatio, s2?.transformerRatio)

    /**
     * Null matches only null. Otherwise the smart-cast d1 is compared with ==, which for values
     * statically typed as Double follows IEEE 754. So a NaN field never equals itself and always
     * reports a change, while -0.0 and 0.0 count as equal. No tolerance is applied.
     */
    private fun compareDoubles(d1: Double?, d2: Double?) = if (d1 == null) d2 == null else d1 == d2
    /**
     * Integer counterpart with the same null rule. For example, (null, 0) is unequal and (5, 5) is
     * equal.
     */
    private fun compareIntegers(i1: Int?, i2: Int?) = if (i1 == null) i2 == null else i1 == i2

    /**
     * Polling counts as finished for every state except "sending", matched without regard to case,
     * so "SENDING" keeps polling. A null status or a null state makes equals return false, so the
     * method returns true and reports polling as done.
     */
    fun isDonePolling(remoteStatus: RemoteStatus?) : Boolean {
        return !"sending".equals(remoteStatus?.state, ignoreCase = true)
    }
}
