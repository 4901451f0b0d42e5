/*
 * Default barrier values, all 0.0, reachable from Java through the BarrierKt class.
 */
@file:JvmName("BarrierKt")

package com.calnerix.fieldnet.data.model

val BARRIER_STOP_DEFUALT = 0.0
val BARRIER_START_DEFUALT = 0.0
val BARRIER_HOLD_DEFAULT = 0.0
