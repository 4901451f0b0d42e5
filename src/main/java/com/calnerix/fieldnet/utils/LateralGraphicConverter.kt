/*
 * Copies the fields of a LateralGraphic into read-only values when it is constructed, turning its
 * numeric fields into Double so drawing code needs no conversions. Nullable source fields stay
 * null, and one value, the perpendicular heading, is derived here.
 */
package com.calnerix.fieldnet.utils

import com.calnerix.fieldnet.data.model.equipment.LateralGraphic

class LateralGraphicConverter(graphic:LateralGraphic) {

    // key properties from the lateral graphic for clarity
    val longitude: Double = graphic.centroid.longitude
    val latitude: Double = graphic.centroid.latitude
    val length: Double = graphic.length.toDouble()
    val width: Double = graphic.width.toDouble()
    val heading: Double = graphic.angle.toDouble()
    /**
     * The value is not wrapped to 0–360, so a heading of 300 gives 390.
     */
    val perpindicular: Double = heading + 90

    val direction: String? = graphic.direction

    // wet properties
    val colorStatus: String? = graphic.colorStatus
    val trailLeaderEnabled: Boolean = graphic.trailLeaderEnabled
    val trailLeaderEnd: Double? = graphic.trailLeaderEnd?.toDouble()
    val trailLeaderStart: Double? = graphic.trailLeaderStart?.toDouble()
    val trailWetEnabled: Boolean = graphic.trailWetEnabled
    val trailWetStart: Double? = graphic.trailWetStart?.toDouble()
    val trailWetEnd: Double? = graphic.trailWetEnd?.toDouble()
    val softBarrierEnabled: Boolean = graphic.softBarrierEnabled
    val softBarrierStart: Double? = graphic.softBarrierStart?.toDouble()
    val softBarrierEnd: Double? = graphic.softBarrierEnd?.toDouble()

    // service position
    val servicePosition: Double? = graphic.servicePosition?.toDouble()

    // position
    val position: Double? = graphic.position?.toDouble()

    /**
     * Hose positions are taken as they are, with no conversion and no copy.
     */
    val hoseStops: List<Double>? = graphic.hoses
}
