/*
 * Carries four nullable Double values; @Parcelize generates its Parcelable code so it can be
 * passed in Intents or Bundles.
 */
package com.calnerix.fieldnet.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExpansionTemperature(
    var currentValue: Double?,
    var shutdown: Double?,
    var restart: Double?,
    var recoveryTime: Double?
): Parcelable
