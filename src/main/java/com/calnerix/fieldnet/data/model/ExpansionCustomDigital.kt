/*
 * Holds an expansion digital input's name, value, boolean flag and thresholds, all nullable and
 * mutable.
 */
package com.calnerix.fieldnet.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize supplies the Parcelable implementation.
 */
@Parcelize
data class ExpansionCustomDigital(
    var currentValue: Double?,
    var name: String?,
    var isBoolean: Boolean?,
    var highWarning: Double?,
    var lowWarning: Double?,
    var highShutdown: Double?,
    var lowShutdown: Double?): Parcelable
