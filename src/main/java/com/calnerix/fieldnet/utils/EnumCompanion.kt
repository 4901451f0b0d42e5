package com.calnerix.fieldnet.utils

/**
 * Companion helper that looks up an enum instance by its value in a prebuilt map.
 */
open class EnumCompanion<T, V>(private val valueMap: Map<T, V>) {

    fun fromValue(type: T): V? = valueMap[type]
}
