/*
 * Holds parcelable pump settings as numbers and optional units of measure, each defaulting to zero
 * or null.
 */
package com.calnerix.fieldnet.data.model.pump

import android.os.Parcelable
import com.calnerix.fieldnet.data.model.UnitOfMeasure
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PumpSettings (
    var pressureUpLimit: Double = 0.0,
    var pcLiteOverWaterTimer: Int = 0,
    var overWaterTimer: Double = 0.0,
    var lowTemperatureRestart: UnitOfMeasure? = null,
    var pivotControlLitePressureSensorType: Int = 0,
    var lowPressureShutdown: UnitOfMeasure? = null,
    var restartDelay: Double = 0.0,
    var lowPressureWarning: UnitOfMeasure? = null,
    var accountDeviceId: Int = 0,
    var lowTemperatureShutdown: UnitOfMeasure? = null

): Parcelable {

    /**
     * Copies each non-null unit of measure with its own copy() instead of sharing the reference;
     * null units stay null.
     */
    fun copy(): PumpSettings {
        // Arguments are positional, so their order must match the constructor's; swapping
        // overWaterTimer and restartDelay, both Double, would still compile.
        return PumpSettings(
            pressureUpLimit,
            pcLiteOverWaterTimer,
            overWaterTimer,
            lowTemperatureRestart?.copy(),
            pivotControlLitePressureSensorType,
            lowPressureShutdown?.copy(),
            restartDelay,
            lowPressureWarning?.copy(),
            accountDeviceId,
            lowTemperatureShutdown?.copy()
        )
    }

}
