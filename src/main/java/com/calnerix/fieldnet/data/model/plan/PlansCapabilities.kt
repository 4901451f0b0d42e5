/*
 * Holds nullable flags for accessories two through five, which Gson reads from the snake_case JSON
 * keys given in the annotations; Parcelable lets instances pass between Android components.
 */
package com.calnerix.fieldnet.data.model.plan

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Only acc2Enabled defaults to true, while the other three stay null when their key is absent.
 */
@Parcelize
data class PlansCapabilities(@SerializedName("acc2_enabled")
                             var acc2Enabled: Boolean? = true,
                             @SerializedName("acc3_enabled")
                             var acc3Enabled: Boolean? = null,
                             @SerializedName("acc4_enabled")
                             var acc4Enabled: Boolean? = null,
                             @SerializedName("acc5_enabled")
                             var acc5Enabled: Boolean? = null) : Parcelable
