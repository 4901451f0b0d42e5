/*
 * Wraps a single nullable, mutable Double in a Parcelable data class.
 */
package com.calnerix.fieldnet.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExpansionLoadControl(
    var currentValue: Double?
) : Parcelable
