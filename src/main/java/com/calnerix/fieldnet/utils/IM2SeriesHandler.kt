/*
 * Like IEquipmentHandler, but drawGraphic must return a Marker and there is no separate custom
 * marker call.
 */
package com.calnerix.fieldnet.utils

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.Marker
import com.calnerix.fieldnet.data.model.equipment.Equipment

interface IM2SeriesHandler {
    val equipment : Equipment
    var selected : Boolean
    fun focusOnPivot(): CameraUpdate?
    fun clearGraphic()
    fun drawGraphic(): Marker
}
