/*
 * Holds a snapshot of a VRIGraphic: angles and lengths for segments AB through DE, status and
 * direction strings, a location and trail-wet settings. The values are read once, so later changes
 * to the source are not seen here.
 */
package com.calnerix.fieldnet.utils

import com.calnerix.fieldnet.data.model.vri.VRIGraphic

/**
 * Copies the fields of a VRIGraphic into a flat read-only holder
 */
class VRIGraphicConverter(graphic: VRIGraphic) {
    val angleAB: Double? = graphic.angleAB
    val angleBC: Double? = graphic.angleBC
    val angleCD: Double? = graphic.angleCD
    val angleDE: Double? = graphic.angleDE
    val lengthAB: Double? = graphic.lengthAB
    val lengthBC: Double? = graphic.lengthBC
    val lengthCD: Double? = graphic.lengthCD
    val lengthDE: Double? = graphic.lengthDE
    val colorStatus: String? = graphic.colorStatus
    val direction: String? = graphic.direction
    val latitude: Double? = graphic.latitude
    val longitude: Double? = graphic.longitude
    /**
     * Only trailWetEnabled is non-null; every other field may be missing.
     */
    val trailWetEnabled: Boolean = graphic.trailWetEnabled
    val trailWetStart: Double? = graphic.trailWetStart
    val trailWetEnd: Double? = graphic.trailWetEnd
}
