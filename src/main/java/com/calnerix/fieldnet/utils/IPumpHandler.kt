/*
 * Same members as IM2SeriesHandler: a required Marker from drawGraphic, an optional camera update
 * and a clear call.
 */
package com.calnerix.fieldnet.utils

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.Marker
import com.calnerix.fieldnet.data.model.equipment.Equipment

interface IPumpHandler {
    val equipment : Equipment
    var selected : Boolean
    fun focusOnPivot(): CameraUpdate?
    fun drawGraphic(): Marker
    fun clearGraphic()
}
