/*
 * Groups a digital flow reading with its alert, delay, k-factor and designed-rate settings, all
 * nullable and parcelable.
 */
package com.calnerix.fieldnet.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExpansionSystemFlowDigital (
    var currentValue: Double?,
    var highAlert: Double? ,
    var delay: Double?,
    var kFactor: Double?,
    var designedFlowRate: Double?,
    var lowAlert: Double?
    ):Parcelable
