/*
 * Holds one pivot's nullable settings, mostly numbers and unit-tagged values plus a pressure
 * sensor and remote status, and can be passed between Android components as a Parcelable. The
 * no-argument copy() builds a new instance whose unit values and remote status are separate
 * objects, so editing the copy leaves the source unchanged for those fields.
 */
package com.calnerix.fieldnet.data.model.equipment

import android.os.Parcelable
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.data.model.UnitOfMeasure
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes and reads every primary-constructor property, so each new property must be a
 * type it can parcel; accountDeviceId and cycleTime start at 0.0 while the rest start at null.
 */
@Parcelize
data class PivotSettings500700(

    var lowVoltageRestart: UnitOfMeasure? = null,
    var loadControlStop: Int? = null,
    var systemLengthWet: Double? = null,
    var voltageRestartDelay: Double? = null,
    var rateDeviationTemperature: UnitOfMeasure? = null,
    var rateDeviation: Double? = null,
    var rotoPhaseDelay: Double? = null,
    var rateDeviationTimeFrom: Double? = null,
    var accountDeviceId: Double? = 0.0,
    var highVoltageRestart: UnitOfMeasure? = null,
    var barrierHold: Double? = null,
    var highVoltageShutdown: UnitOfMeasure? = null,
    var lowVoltageShutdown: UnitOfMeasure? = null,
    var cycleTime: Double? = 0.0,
    var loadControlStart: Int? = null,
    var rateDeviationTimeTo: Double? = null,
    var transformerRatio: Double? = null,
    var centerLatitude: Double? = null,
    var centerLongitude: Double? = null,
    var lowPressureWarning: UnitOfMeasure? = null,
    var rateConversionFactor: UnitOfMeasure? = null,
    var fullCircleTime: Int? = null,
    var benchmarkFlow: UnitOfMeasure? = null,
    var systemLength: UnitOfMeasure? = null,
    var barrierStart: Double? = null,
    var barrierStop: Double? = null,
    var pressureSensor: PivotSettings500700PressureSensor? = null,
    var remoteStatus: RemoteStatus? = null

) : Parcelable {

    // Copy that also duplicates the nested unit and status objects
    fun copy(): PivotSettings500700 {
        // Each safe call keeps null as null, so an unset value such as lowVoltageRestart stays
        // unset in the copy rather than failing.
        val lowVoltageRestartCopy = lowVoltageRestart?.copy()
        val rateDeviationTemperatureCopy = rateDeviationTemperature?.copy()
        val rateConversionFactorCopy = rateConversionFactor?.copy()
        val highVoltageRestartCopy = highVoltageRestart?.copy()
        val highVoltageShutdownCopy = highVoltageShutdown?.copy()
        val lowVoltageShutdownCopy = lowVoltageShutdown?.copy()
        val lowPressureWarningCopy = lowPressureWarning?.copy()
        val benchmarkFlowCopy = benchmarkFlow?.copy()
        val systemLengthCopy = systemLength?.copy()
        // The named arguments resolve to the generated data-class copy, not this method. Fields
        // not named here, such as pressureSensor, are carried over as they are.
        return copy(
            lowVoltageRestart = lowVoltageRestartCopy,
            rateDeviationTemperature = rateDeviationTemperatureCopy,
            highVoltageRestart = highVoltageRestartCopy,
            highVoltageShutdown = highVoltageShutdownCopy,
            lowVoltageShutdown = lowVoltageShutdownCopy,
            lowPressureWarning = lowPressureWarningCopy,
            rateConversionFactor = rateConversionFactorCopy,
            benchmarkFlow = benchmarkFlowCopy,
            systemLength = systemLengthCopy,
            remoteStatus = remoteStatus?.copy()
        )
    }
}
