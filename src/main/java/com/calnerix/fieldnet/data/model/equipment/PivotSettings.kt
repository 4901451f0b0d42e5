/*
 * Holds a mutable set of pivot settings, mostly nullable numbers, UnitOfMeasure values and three
 * RemoteStatus objects, which Android can parcel. Every field defaults to null except
 * accountDeviceId and cycleTime, which start at 0.0. The no-argument copy() calls the generated
 * data-class copy, replacing each nested object with its own copy() while passing the number
 * fields through unchanged.
 */
package com.calnerix.fieldnet.data.model.equipment

import android.os.Parcelable
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.data.model.UnitOfMeasure
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel writing and CREATOR from the primary constructor, so any property
 * added there is parceled too and must have a type Parcelize supports. The Int and Double fields
 * are left out of copy() because those values are immutable, so sharing them between the original
 * and the copy is harmless.
 */
@Parcelize
data class PivotSettings(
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
        var pressureSensor: Int? = null,
        var remoteStatus: RemoteStatus? = null,
        var poll: RemoteStatus? = null,
        var apply: RemoteStatus? = null
) : Parcelable {

    // Copy that also duplicates the nested UnitOfMeasure and RemoteStatus objects
    fun copy(): PivotSettings = copy(
            lowVoltageRestart = lowVoltageRestart?.copy(),
            rateDeviationTemperature = rateDeviationTemperature?.copy(),
            rateConversionFactor = rateConversionFactor?.copy(),
            highVoltageRestart = highVoltageRestart?.copy(),
            highVoltageShutdown = highVoltageShutdown?.copy(),
            lowVoltageShutdown = lowVoltageShutdown?.copy(),
            lowPressureWarning = lowPressureWarning?.copy(),
            benchmarkFlow = benchmarkFlow?.copy(),
            systemLength = systemLength?.copy(),
            remoteStatus = remoteStatus?.copy(),
            poll = poll?.copy(),
            apply  = apply?.copy()
    )
}
