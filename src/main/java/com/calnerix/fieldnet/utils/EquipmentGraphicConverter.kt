/*
 * Copies the drawing values of an EquipmentGraphic into fields when it is constructed. Later
 * changes to the graphic are not seen here. Each optional start, end and position value becomes a
 * Double through a safe call, so a missing value stays null and is not replaced by a default.
 */
package com.calnerix.fieldnet.utils

import com.calnerix.fieldnet.data.model.equipment.EquipmentGraphic

class EquipmentGraphicConverter(graphic: EquipmentGraphic) {

    val longitude: Double = graphic.longitude
    val latitude: Double = graphic.latitude
    val radius: Double = graphic.radius
    val direction: String? = graphic.direction
    val colorStatus: String? = graphic.colorStatus

    /**
     * Each Boolean flag is copied as is, whether or not its start and end values are present.
     */
    val partial: Boolean = graphic.partial
    val partialStart = graphic.partialStart?.toDouble()
    val partialEnd = graphic.partialEnd?.toDouble()

    val trailLeaderEnd = graphic.trailLeaderEnd?.toDouble()
    val trailLeaderStart = graphic.trailLeaderStart?.toDouble()

    val trailWetEnabled: Boolean = graphic.trailWetEnabled
    val trailWetStart = graphic.trailWetStart?.toDouble()
    val trailWetEnd = graphic.trailWetEnd?.toDouble()

    val softBarrier: Boolean = graphic.softBarrier
    val softBarrierStart = graphic.softBarrierStart?.toDouble()
    val softBarrierEnd = graphic.softBarrierEnd?.toDouble()

    val servicePosition = graphic.servicePosition?.toDouble()
    val position = graphic.position?.toDouble()

    val irrigationStartLine = graphic.irrigationStartLine?.toDouble()
}
