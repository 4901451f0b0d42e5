/*
 * Parcelable holder of five nullable flow values with no defaults, so every one must be passed,
 * possibly as null, when constructing.
 */
package com.calnerix.fieldnet.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExpansionAuxFlowDigital(
    var currentValue: Double?,
    var highAlert: Double?,
    var delay: Double?,
    var kFactor: Double?,
    var lowAlert: Double?
) : Parcelable
