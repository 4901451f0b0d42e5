/*
 * Holds barrier start, stop and hold values plus per-direction enable and auto-reverse flags, all
 * nullable, mutable and defaulting to zero or false.
 */
package com.calnerix.fieldnet.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties.
 */
@Parcelize
data class Barrier(
    var barrierStart: Double? = BARRIER_START_DEFUALT,
    var barrierStop: Double? = BARRIER_STOP_DEFUALT,
    var barrierHold: Double? = BARRIER_HOLD_DEFAULT,

    var forwardAutoReverse: Boolean? = false,
    var reverseAutoReverse: Boolean? = false,
    var forwardEnabled: Boolean? = false,
    var reverseEnabled: Boolean? = false
) : Parcelable
