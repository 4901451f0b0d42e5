/*
 * Holds an expansion analog input's reading, ranges, thresholds and recovery time as nullable,
 * mutable properties.
 */
package com.calnerix.fieldnet.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable implementation, including null handling for each property.
 */
@Parcelize
data class ExpansionCustomAnalog(
    var currentValue: Double?,
    var name: String?,
    var measurementType: Int?,
    var voltageMin: Double?,
    var voltageMax: Double?,
    var measurementMin: Double?,
    var measurementMax: Double?,
    var highWarning: Double?,
    var lowWarning: Double?,
    var highShutdown: Double?,
    var lowShutdown: Double?,
    var recoveryTime: Double?): Parcelable
