/*
 * Draws a lateral machine on a GoogleMap as layered rectangles and lines, all placed from one
 * corner point computed once from the graphic's centroid, heading, length and width. drawGraphic
 * adds the wet, leader and soft-barrier areas, the marker lines, a direction flag, the outline and
 * the hose stops. Every shape goes into gons or lines so that clearGraphic can remove it. The
 * outline is kept in outerGon: selection changes its fill and focusOnPivot frames the camera on
 * it, so both do nothing until drawGraphic has run once.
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

class LateralHandler(equipment: Equipment, map: GoogleMap, val context:Context) : IEquipmentHandler{

    override val equipment: Equipment = equipment
    private val geoTools = GeoTools(map, context)
    private val graphic = LateralGraphicConverter(equipment.irrigationDashboard.lateralGraphic)
    /**
     * Computed once at construction, so every rectangle and line offset is measured along the
     * heading from this same corner.
     */
    val start = geoTools.findBottomLeft(graphic.latitude, graphic.longitude, graphic.heading, graphic.length, graphic.width)

    override var selected = false
        set(value) {
            field = value
            // The fill changes only when an outline already exists; drawOuterRect later sets a
            // transparent fill whatever this flag holds.
            outerGon?.let {
                it.fillColor = if (field) colors.colorFill else Color.TRANSPARENT
            }
        }
    private var outerGon: Polygon? = null

    private val colors = EquipmentUtils.getPivotGraphicColors(graphic.colorStatus, true)
    private val gons = arrayListOf<Polygon>()
    private val lines = arrayListOf<Polyline>()


    override fun drawGraphic(): Polygon? {


        // The filled areas are added first and the outline last; the outline's zIndex of 1 puts it
        // above the default-zIndex shapes.
        drawWet()
        drawLead()
        drawSoftStop()
        drawLines()
        drawFlag()
        val newOuterGon = drawOuterRect()
        drawHoseStops()

        // Kept only after every shape is added, so selection and camera focus use the newest
        // outline.
        outerGon = newOuterGon

        return newOuterGon
    }

    /**
     * outerGon is left set after clearing, so focusOnPivot still returns the points of the removed
     * outline.
     */
    override fun clearGraphic() {
        gons.forEach { it.remove() }
        lines.forEach { it.remove() }
        gons.clear()
        lines.clear()
    }

    override fun drawCustomMarker(): Marker? {
        return null
    }

    override fun focusOnPivot(): CameraUpdate? {
        outerGon?.let {
            return geoTools.getCameraUpdate(it.points)
        }
        return null
    }

    private fun drawWet(){
        // Drawn only when the flag is on and both ends are present; the rectangle's length is end
        // minus start and it is offset by start, e.g. 50 to 120 gives a length of 70 beginning 50
        // along.
        if (graphic.trailWetEnabled && graphic.trailWetStart != null && graphic.trailWetEnd != null){
            val newGon = geoTools.addRectangle(start, graphic.trailWetEnd!! - graphic.trailWetStart!!, graphic.width, graphic.heading, graphic.trailWetStart)
            newGon.strokeColor = Color.TRANSPARENT
            newGon.fillColor = colors.colorTrailWet
            gons.add(newGon)
        }
    }

    private fun drawLead(){
        // Only the flag is checked, so both leader ends must be non-null when it is on, or the !!
        // throws.
        if (graphic.trailLeaderEnabled){
            val newGon = geoTools.addRectangle(start, graphic.trailLeaderEnd!! - graphic.trailLeaderStart!!, graphic.width, graphic.heading, graphic.trailLeaderStart)
            newGon.strokeColor = Color.TRANSPARENT
            newGon.fillColor = colors.colorTrailLead
            gons.add(newGon)
        }
    }

    private fun drawSoftStop(){
        // Same rule as the leader: when enabled, both barrier ends must be present, or the !!
        // throws.
        if (graphic.softBarrierEnabled){
            val newGon = geoTools.addRectangle(start, graphic.softBarrierEnd!! - graphic.softBarrierStart!!, graphic.width, graphic.heading, graphic.softBarrierStart)
            newGon.strokeColor = Color.TRANSPARENT
            newGon.fillColor = Color.GRAY
            gons.add(newGon)
        }
    }

    private fun drawLines(){

        // wet line
        if (graphic.trailWetStart != null){
            // A line across the full width, drawn along the perpendicular at the wet start offset.
            val newLine = geoTools.addLateralLine(start, graphic.width, graphic.perpindicular, graphic.trailWetStart!!, Color.YELLOW)
            lines.add(newLine)
        }

        // position line
        if (graphic.position != null) {
            val newLine = geoTools.addLateralLine(start, graphic.width, graphic.perpindicular, graphic.position!!, Color.BLACK)
            lines.add(newLine)
        }

        // service line
        if (graphic.servicePosition != null){
            // Only the service offset goes through a feet-to-meter conversion before drawing, e.g.
            // 100 ft becomes about 30.48 m; the other offsets are passed unchanged.
            val convertedOffset = UomConverterUtil.Convert(
                UomConverterUtil.Uoms.Feet,
                UomConverterUtil.Uoms.Meter, graphic.servicePosition
            )
            val newLines = geoTools.addDottedLateralLine(start, graphic.width, graphic.perpindicular, convertedOffset, Color.DKGRAY)
            lines.addAll(newLines)
        }
    }

    private fun drawFlag(){
        // A flag needs a known direction and a position; any direction other than "forward"
        // inverts it.
        if (graphic.direction != null && graphic.direction != "unknown" && graphic.position != null){
            val invert = graphic.direction != "forward"
            val newPolygon = geoTools.addCenterFlag(start, graphic.width, graphic.perpindicular, graphic.position!!, invert, Color.BLACK)
            gons.add(newPolygon)
        }
    }

    private fun drawHoseStops(){
        if (graphic.hoseStops != null && graphic.hoseStops.isNotEmpty()){
            // Hose stops are placed along the heading itself rather than the perpendicular used by
            // the marker lines.
            val newLines = geoTools.addHoseStops(start, graphic.heading, graphic.hoseStops, graphic.width)
            lines.addAll(newLines.asIterable())
        }
    }

    private fun drawOuterRect() : Polygon{
        // always add outer polygon
        val newPolygon = geoTools.addRectangle(start, graphic.length, graphic.width, graphic.heading)
        newPolygon.strokeColor = colors.colorOuter
        newPolygon.fillColor = Color.TRANSPARENT
        // Only the outline is made clickable, so taps on the machine land on this shape.
        newPolygon.isClickable = true
        newPolygon.zIndex = 1f

        gons.add(newPolygon)

        return newPolygon
    }
}
