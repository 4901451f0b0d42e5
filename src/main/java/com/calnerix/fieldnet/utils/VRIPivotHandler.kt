/*
 * Draws one pivot's graphic on a Google map from the equipment's VRI controller dashboard, and
 * removes it again. drawGraphic builds, in order, the wet-trail wedge, the start and center lines,
 * the direction flag, the outer circle and the center dot, each through GeoTools around the
 * dashboard's latitude and longitude. Every shape goes into gons or lines so clearGraphic can
 * remove them all. The outer circle is also kept in outerGon, which the selected setter fills and
 * focusOnPivot frames, so both only take effect after drawGraphic has run.
 */
package com.calnerix.fieldnet.utils

import android.content.Context
import android.graphics.Color
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.calnerix.fieldnet.data.model.equipment.Equipment
import com.calnerix.fieldnet.data.model.equipment.EquipmentColors

class VRIPivotHandler(
    override val equipment: Equipment,
    map: GoogleMap,
    val context: Context
) : IEquipmentHandler {
    /**
     * Setting this before drawGraphic only records the flag, since outerGon is still null;
     * drawOuterCircle always starts the outline with a transparent fill.
     */
    override var selected: Boolean = false
        set(value) {
            field = value
            outerGon?.fillColor = if (selected) colors.colorFill else Color.TRANSPARENT
        }

    private val geoTools = GeoTools(map, context)
    private var outerGon: Polygon? = null
    private val center: LatLng = LatLng(
        equipment.vriControllerDashboard.graphic.latitude,
        equipment.vriControllerDashboard.graphic.longitude
    )
    private val graphic: VRIGraphicConverter = VRIGraphicConverter(equipment.vriControllerDashboard.graphic)
    private val colors: EquipmentColors = EquipmentUtils.getPivotGraphicColors(graphic.colorStatus, true)
    private val gons = ArrayList<Polygon>()
    private val lines = ArrayList<Polyline>()

    override fun drawGraphic(): Polygon? {
        drawWet()

        drawLines()

        drawFlag()
        // The outer circle is kept in this field as well as in gons, so the selected setter and
        // focusOnPivot can reach this one polygon.
        drawOuterCircle().also { outerGon = it }
        drawDot()
        return outerGon
    }

    override fun clearGraphic() {
        gons.forEach { it.remove() }
        lines.forEach { it.remove() }
        // The lists are emptied after the shapes leave the map, so a later clearGraphic does not
        // call remove on shapes already taken away.
        gons.clear()
        lines.clear()
    }

    override fun drawCustomMarker(): Marker? {
        return null
    }

    override fun focusOnPivot(): CameraUpdate?{
        if (outerGon != null){
            val cameraPositions = outerGon!!.points
            return geoTools.getCameraUpdate(cameraPositions)
        }
        return null
    }

    private fun drawWet() {
        // A wedge is drawn only when the trail is enabled and both its start and its end are
        // known; a null lengthAB gives a radius of 0.0.
        if (graphic.trailWetEnabled && graphic.trailWetStart != null && graphic.trailWetEnd != null) {
            val wetGon =
                geoTools.addPartialCirclePoly(center, graphic.lengthAB ?: 0.0, graphic.trailWetStart!!, graphic.trailWetEnd!!)
            wetGon.strokeColor = Color.TRANSPARENT
            wetGon.fillColor = colors.colorTrailWet
            gons.add(wetGon)
        }
    }

    private fun drawLines() {
        // startLine
        if (graphic.trailWetEnabled && graphic.trailWetStart != null) {
            val startLine = geoTools.addLine(
                center,
                (graphic.lengthAB ?: 0.0), // radius
                graphic.trailWetStart!!, // 회전각
                colors.colorTrailWet // color
            )
            lines.add(startLine)
        }
        // 센터라인
        if (graphic.angleAB != null) {
            val centerLine =
                geoTools.addLine(center, graphic.lengthAB ?: 0.0, graphic.angleAB!!, Color.BLACK)
            lines.add(centerLine)
        }
    }

    // 회전 방향에 따라 방향표시기
    private fun drawFlag() {
        // Only forward or reverse, in any letter case, draws a flag; the boolean passed on is true
        // for forward and false for reverse.
        if ("forward".equals(graphic.direction, true) || "reverse".equals(graphic.direction, true)) {
            if (graphic.angleAB != null) {
                val outerFlag = geoTools.addEndFlag(
                    center,
                    graphic.lengthAB ?: 0.0,
                    graphic.angleAB!!,
                    "forward".equals(graphic.direction, true),
                    Color.BLACK
                )
                gons.add(outerFlag)
            }
        }
    }

    private fun drawOuterCircle(): Polygon {
        val outerGon = geoTools.addPartialCirclePoly(center, (graphic.lengthAB ?: 0.0))
        outerGon.strokeColor = colors.colorOuter
        outerGon.fillColor = Color.TRANSPARENT
        outerGon.isClickable = true
        // The outer circle and the dot get zIndex 1, so they draw above the wedge, lines and flag,
        // which keep the default zIndex 0.
        outerGon.zIndex = 1.0f
        gons.add(outerGon)

        return outerGon
    }

    // 가운데 동그라미
    private fun drawDot() {
        // The dot radius is a tenth of the arm length, e.g. a lengthAB of 400.0 gives 40.0.
        val dotGon = geoTools.addPartialCirclePoly(center, (graphic.lengthAB ?: 0.0) * 0.1)
        dotGon.strokeColor = Color.BLACK
        dotGon.fillColor = Color.BLACK
        dotGon.zIndex = 1.0f
        gons.add(dotGon)
    }
}
