/*
 * Describes a span from startPosition to endPosition with a rate, a water switch and five
 * accessory switches; Gson reads the accessory flags from snake_case keys and the other fields
 * under their property names.
 */
package com.calnerix.fieldnet.data.model.plan

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so absent JSON keys leave zero positions and rate and every switch
 * off.
 */
@Parcelize
data class SectionArea(
    var startPosition: Double? = 0.0,
    var endPosition: Double? = 0.0,
    var rate: Double? = 0.0,
    var waterOn: Boolean? = false,
    @SerializedName("accessory_1_on") var accessory1On: Boolean? = false,
    @SerializedName("accessory_2_on") var accessory2On: Boolean? = false,
    @SerializedName("accessory_3_on") var accessory3On: Boolean? = false,
    @SerializedName("accessory_4_on") var accessory4On: Boolean? = false,
    @SerializedName("accessory_5_on") var accessory5On: Boolean? = false
) : Parcelable
