/*
 * Holds optional general equipment settings as a mutable Parcelable value that can travel between
 * Android components; every field defaults to null, meaning unset.
 */
package com.calnerix.fieldnet.data.model.equipment

import android.os.Parcelable
import com.calnerix.fieldnet.data.model.UnitOfMeasure
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GeneralProperties(
    var pivotBrand: Int? = null,
    var pivotAge: Int? = null,
    var mapSystemLength: UnitOfMeasure? = null,
    var mapSystemLengthMeters: Double? = null,
    var mapFieldStart: Double? = null,
    var mapFieldStop: Double? = null,
    var irrigationArea: UnitOfMeasure? = null,
    var flowrateForReporting: UnitOfMeasure? = null
) : Parcelable
