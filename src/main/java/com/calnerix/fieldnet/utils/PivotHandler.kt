/*
 * Draws one irrigation pivot on a Google map from its dashboard graphic. drawGraphic layers the
 * wet trail, soft barrier, position lines, direction flag, outer circle and center dot through
 * GeoTools, and keeps each shape so clearGraphic can remove them. The outer circle is also stored
 * on its own, because selection fills it and focusOnPivot frames the camera on its points. Until
 * drawGraphic has run, both of those have no circle to act on. Colors are worked out from the
 * graphic's status once, at construction.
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
import com.calnerix.fieldnet.view.map.MapActivity

class PivotHandler(override val equipment: Equipment, map: GoogleMap, val context: Context) : IEquipmentHandler {

    override var selected: Boolean = false
        set(value) {
            field = value
            // This only recolors an outer circle that is already drawn; drawOuterCircle itself
            // always starts the circle transparent, whatever selected holds.
            outerGon?.fillColor = if (field) colors.colorFill else Color.TRANSPARENT
        }

    private val geoTools = GeoTools(map, context)
    /**
     * Both coordinates must be present, or construction throws.
     */
    private val center = LatLng(equipment.irrigationDashboard.graphic.latitude!!, equipment.irrigationDashboard.graphic.longitude!!)
    private val graphic = EquipmentGraphicConverter(equipment.irrigationDashboard.graphic)
    private val colors = EquipmentUtils.getPivotGraphicColors(graphic.colorStatus, true)

    private val gons = ArrayList<Polygon>()
    private val lines = ArrayList<Polyline>()
    private var outerGon: Polygon? = null

    override fun drawGraphic(): Polygon? {
        drawWet()
        drawSoftStop(context)
        drawLines()
        drawFlag()
        val center = drawOuterCircle()
        drawDot()
        // Kept so the selected setter and focusOnPivot can reach the outer circle after drawing.
        this.outerGon = center
        return center
    }

    override fun clearGraphic() {
        gons.forEach { it.remove() }
        lines.forEach { it.remove() }
        gons.clear()
        lines.clear()
    }

    override fun focusOnPivot(): CameraUpdate? {
        this.outerGon?.let {
            val pointList = it.points
            return geoTools.getCameraUpdate(pointList)
        }
        return null
    }

    private fun drawWet() {
        if (graphic.trailWetEnabled && graphic.trailWetStart != null && graphic.trailWetEnd != null) {
            val poly = geoTools.addPartialCirclePoly(center, graphic.radius, graphic.trailWetStart!!, graphic.trailWetEnd!!)
            poly.strokeColor = Color.TRANSPARENT
            poly.fillColor = colors.colorTrailWet
            gons.add(poly)
        }
    }

    private fun drawSoftStop(context: Context) {
        // Skipped when the handler is hosted by MapActivity. When softBarrier is set, both barrier
        // angles must be non-null or this throws.
        if (graphic.softBarrier && context !is MapActivity) {
            val poly = geoTools.addPartialCirclePoly(center, graphic.radius, graphic.softBarrierStart!!, graphic.softBarrierEnd!!)
            poly.strokeColor = Color.TRANSPARENT
            poly.fillColor = Color.GRAY
            gons.add(poly)
        }
    }

    private fun drawLines() {
        // The yellow start line shows only with the wet trail. The service position gives several
        // dotted segments, and all of them are tracked in lines.
        if (graphic.trailWetEnabled && graphic.irrigationStartLine != null) {
            lines.add(geoTools.addLine(center, graphic.radius, graphic.irrigationStartLine!!, Color.YELLOW))
        }
        if (graphic.position != null) {
            lines.add(geoTools.addLine(center, graphic.radius, graphic.position!!, Color.BLACK))
        }
        if (graphic.servicePosition != null) {
            lines.addAll(geoTools.addDottedLine(center, graphic.radius, graphic.servicePosition!!, color = Color.DKGRAY))
        }
    }

    private fun drawFlag() {
        // Any other direction value draws no flag; the boolean tells GeoTools whether the flag
        // points forward.
        if ((graphic.direction == "forward" || graphic.direction == "reverse") && graphic.position != null) {
            gons.add(geoTools.addEndFlag(center, graphic.radius, graphic.position!!, graphic.direction == "forward", Color.BLACK))
        }
    }

    private fun drawOuterCircle(): Polygon {
        // A partial pivot needs both partialStart and partialEnd; a full pivot passes 0.0 for both
        // angles.
        val circle = if (graphic.partial) {
            geoTools.addPartialCirclePoly(center, graphic.radius, graphic.partialStart!!, graphic.partialEnd!!)
        } else {
            geoTools.addPartialCirclePoly(center, graphic.radius, 0.0, 0.0)
        }
        circle.strokeColor = colors.colorOuter
        circle.fillColor = Color.TRANSPARENT
        circle.isClickable = true
        circle.zIndex = 1f // Move above other graphics
        gons.add(circle)
        return circle
    }

    private fun drawDot() {
        // The dot's radius is a tenth of the pivot's, so a radius of 400 gives 40. Like the outer
        // circle, it is drawn above the other shapes.
        val dot = geoTools.addPartialCirclePoly(center, graphic.radius * 0.1, 0.0, 0.0)
        dot.strokeColor = Color.BLACK
        dot.fillColor = Color.BLACK
        dot.zIndex = 1f // Move above other graphics
        gons.add(dot)
    }

    override fun drawCustomMarker(): Marker? {
        return null
    }
}
