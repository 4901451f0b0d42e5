/*
 * Carries five nullable, mutable Double fields as a Parcelable data class for Android Bundles.
 */
package com.calnerix.fieldnet.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExpansionRainfall(
    var currentValue: Double?,
    var shutdownAccumulated: Double?,
    var shutdownTime: Double?,
    var shutdownLimit: Double?,
    var resolution: Double?
) : Parcelable
