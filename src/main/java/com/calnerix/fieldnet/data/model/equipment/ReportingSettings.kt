/*
 * Holds optional reporting settings as a Parcelable data class; every field defaults to null,
 * keeping unset distinct from zero.
 */
package com.calnerix.fieldnet.data.model.equipment

import android.os.Parcelable
import com.calnerix.fieldnet.data.model.UnitOfMeasure
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReportingSettings(
  var vibrationThreshold: Double? = null,
  var vibrationDuration: Double? = null,
  var positionChangeReportingThreshold: UnitOfMeasure? = null,
  var intervalsBeforeStopped: Double? = null
) : Parcelable
