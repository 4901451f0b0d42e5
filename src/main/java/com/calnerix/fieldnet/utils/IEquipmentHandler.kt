/*
 * Contract for drawing one piece of equipment on the map; nullable returns let an implementation
 * such as HosereelHandler skip a graphic, marker or camera update.
 */
package com.calnerix.fieldnet.utils

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.calnerix.fieldnet.data.model.equipment.Equipment

interface IEquipmentHandler {
    val equipment : Equipment
    var selected : Boolean
    fun drawGraphic(): Polygon?
    fun focusOnPivot(): CameraUpdate?
    fun clearGraphic()
    fun drawCustomMarker() : Marker?
}
