/*
 * Parcelable pair of a plan's nullable id and its name.
 */
package com.calnerix.fieldnet.data.model.plan

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlanLimited(
    val id: Int?,
    val name: String
) : Parcelable {


}
