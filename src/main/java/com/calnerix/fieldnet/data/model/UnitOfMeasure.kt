/*
 * A Parcelable unit-and-value record whose defaults allow a no-argument constructor.
 */
package com.calnerix.fieldnet.data.model

import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UnitOfMeasure (
    @JvmField var uomId: Int = 0,
    @JvmField var uom: String? = null,
    @JvmField var value: Double? = null,
    @JvmField var precision: Int = 0
): Parcelable
