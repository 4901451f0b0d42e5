/*
 * Holds a timestamp, state, percent and failure text, each defaulting to null, so it can also be
 * built with no arguments.
 */
package com.calnerix.fieldnet.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RemoteStatus(

    var timestamp: String? = null,
    var state: String? = null,
    var percent: Double? = null,
    var failure_reason: String? = null
): Parcelable
