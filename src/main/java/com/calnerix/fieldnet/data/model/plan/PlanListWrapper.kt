/*
 * Parcelable holder for a list of PlanLimited entries.
 */
package com.calnerix.fieldnet.data.model.plan

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlanListWrapper(
    val plans: List<PlanLimited>
) : Parcelable
