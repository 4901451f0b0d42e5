/*
 * Holds nine mutable, nullable Double values in one data class that Android can write to and
 * restore from a Parcel.
 */
package com.calnerix.fieldnet.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code from the primary constructor, so all nine properties, null
 * ones included, survive parceling.
 */
@Parcelize
data class ExpansionAuxPressure(
    var currentValue: Double?,
    var sensorShutdown: Double?,
    var sensorWarning: Double?,
    var switchAction: Double?,
    var sensorType: Double?,
    var pressureUpLimit: Double?,
    var restart: Double?,
    var targetPressure: Double?,
    var restartDelay: Double?
) : Parcelable
