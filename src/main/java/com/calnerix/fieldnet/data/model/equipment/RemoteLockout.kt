/*
 * Parcelable pair of nullable lockout flags, both defaulting to false rather than null.
 */
package com.calnerix.fieldnet.data.model.equipment

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RemoteLockout(
    var locked: Boolean? = false,
    var cornerServiceMode: Boolean? = false
) : Parcelable
