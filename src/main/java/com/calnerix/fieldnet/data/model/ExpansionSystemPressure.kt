/*
 * Holds a nullable pressure reading with its integer type code, limits, delays and shutdown,
 * restart and warning thresholds, all parcelable.
 */
package com.calnerix.fieldnet.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExpansionSystemPressure (
    var currentValue: Double?,
    var type: Int?,
    var pressureUpLimit: Double?,
    var restartDelay: Double?,
    var targetPressure: Double?,
    var switchAction: Double?,
    var shutdown: Double?,
    var restart: Double?,
    var warning: Double?
    ):Parcelable
