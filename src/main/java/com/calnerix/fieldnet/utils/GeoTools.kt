/*
 * Builds map overlays from geometry: each add method computes vertices with
 * SphericalUtil.computeOffset, which walks a distance in meters from a point along a heading in
 * degrees clockwise from north, then adds the resulting Polygon or Polylines to the map and
 * returns them. In the lateral and centre-flag methods, offset moves the start to the left of
 * heading (heading - 90). Rectangles and the second line of hose stops extend to the right
 * (heading + 90). findBottomLeft turns a centre into the corner that addRectangle starts from.
 */
package com.calnerix.fieldnet.utils

import android.content.Context
import android.graphics.Color
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil
import kotlin.math.abs

open class GeoTools(val map: GoogleMap, val context: Context) {

    /**
     * Fits the bounds of includePoints into a viewport the size of the whole screen, with the same
     * padding on every side taken from screen width, e.g. 1080 px at 0.1 gives 108 px. At least
     * one point is needed, since building LatLngBounds with none throws IllegalStateException.
     */
    fun getCameraUpdate(includePoints: List<LatLng>, paddingPercentage: Double = 0.1): CameraUpdate {
        val padding: Int
        val width= context.resources.displayMetrics.widthPixels
        val height = context.resources.displayMetrics.heightPixels

        padding = (width * paddingPercentage).toInt()

        val bounds = LatLngBounds.builder()
        includePoints.forEach {
            bounds.include(it)
        }

        return CameraUpdateFactory.newLatLngBounds(bounds.build(), width, height, padding)
    }

    /**
     * Draws part of the circle of radiusInMeters around center, sweeping clockwise from
     * startHeading to endHeading.
     */
    fun addPartialCirclePoly(
        center: LatLng,
        radiusInMeters: Double,
        startHeading: Double = 0.0,
        endHeading: Double = 360.0,
        numberOfPoints: Int? = null,
        close: Boolean = true,
    ): Polygon {
        var points: Iterable<LatLng> = emptyList()

        var stopAt: Double = endHeading
        // An end at or before the start wraps by 360: start 300 and end 60 give stopAt 420, a 120
        // degree sweep, and equal headings give a full circle.
        if (endHeading <= startHeading) stopAt += 360

        val polygonOptions = PolygonOptions()

        // Without numberOfPoints there is one step per whole degree, 120 in the example; a sweep
        // under one degree gives no steps and only the end point.
        val pointsBetween = numberOfPoints ?: (abs(startHeading - stopAt).toInt())

        for (i in 0..pointsBetween - 1) {
            val computedHeading = startHeading + ((stopAt - startHeading) / pointsBetween.toDouble()) * i
            points = points.plus(
                SphericalUtil.computeOffset(
                    center,
                    radiusInMeters,
                    computedHeading
                )
            )
            if (computedHeading > stopAt) break
        }
        // The loop stops one step short of stopAt, e.g. at 419, so the end point is appended here.
        points = points.plus(SphericalUtil.computeOffset(center, radiusInMeters, stopAt))

        // Closing puts center at both ends for a pie slice; otherwise the arc's two ends are
        // joined by a straight chord.
        if (close) {
            polygonOptions.add(center)
            polygonOptions.addAll(points)
            polygonOptions.add(center)
        } else {
            polygonOptions.addAll(points)
        }

        return map.addPolygon(polygonOptions)
    }

    /**
     * Draws a filled triangle at the far end of a line of lineLength from start: the base runs
     * along the line from 80% to 100% of the length, and the apex sits 20% of the length to one
     * side of the 96% point.
     */
    fun addEndFlag(
        start: LatLng,
        lineLength: Double,
        heading: Double,
        clockWise: Boolean,
        color: Int,
    ): Polygon {
        var points: Iterable<LatLng> = emptyList()

        val flagVertex = SphericalUtil.computeOffset(start, 0.96 * lineLength, heading)
        points = points.plus(SphericalUtil.computeOffset(start, lineLength, heading))
        points = points.plus(SphericalUtil.computeOffset(start, 0.8 * lineLength, heading))
        // clockWise gives heading + 90, the right side, otherwise heading - 90; heading 0 with
        // clockWise points the flag east.
        points = points.plus(
            SphericalUtil.computeOffset(
                flagVertex,
                0.20 * lineLength,
                heading - (if (clockWise) -90 else 90)
            )
        )

        val polygonOptions = PolygonOptions()
        polygonOptions.addAll(points)
        polygonOptions.fillColor(color)
        val polygon = map.addPolygon(polygonOptions)

        return polygon
    }

    /**
     * Splits length into 2 * numberOfDashes equal segments, each starting where the last ended,
     * and draws only the odd ones, so it starts with a gap and ends on a dash: length 80 with 4
     * dashes draws 10-20, 30-40, 50-60 and 70-80 m. Zero dashes returns an empty list.
     */
    fun addDottedLine(
        start: LatLng,
        length: Double,
        heading: Double,
        numberOfDashes: Int = 4,
        color: Int,
    ): ArrayList<Polyline> {
        val pairs = ArrayList<Pair<LatLng, LatLng>>()

        var startVertex = start
        for (i in 0..(numberOfDashes * 2 - 1)) {
            val endVertex =
                SphericalUtil.computeOffset(startVertex, length / (numberOfDashes * 2), heading)
            if (i % 2 != 0) {
                pairs.add(Pair(startVertex, endVertex))
            }
            startVertex = endVertex
        }

        val polyLines = ArrayList<Polyline>()
        pairs.forEach {
            polyLines.add(
                map.addPolyline(
                    PolylineOptions()
                        .add(it.first)
                        .add(it.second)
                        .color(color)
                )
            )
        }

        return polyLines
    }

    fun addLine(
        start: LatLng,
        length: Double,
        heading: Double,
        color: Int,
    ): Polyline {
        val end = SphericalUtil.computeOffset(start, length, heading)
        val polyline = map.addPolyline(
            PolylineOptions()
                .add(start)
                .add(end)
                .color(color)
        )

        return polyline
    }

    // heading goes across length
    fun addRectangle(
        initial: LatLng,
        length: Double,
        width: Double,
        heading: Double,
        offset: Double = 0.0,
    ): Polygon {
        // Offset slides the first corner forward along heading, not sideways.
        val initialVertex = if (offset == 0.0) initial else
            SphericalUtil.computeOffset(initial, offset, heading)
        val points = ArrayList<LatLng>()
        // Corners run forward length, right width, back length, then repeat the first corner, so
        // the rectangle lies to the right of the heading line.
        points.add(initialVertex)
        points.add(SphericalUtil.computeOffset(initialVertex, length, heading))
        points.add(
            SphericalUtil.computeOffset(
                points.last(),
                width,
                heading + 90
            )
        )
        points.add(
            SphericalUtil.computeOffset(
                points.last(),
                length,
                heading + 180
            )
        )
        points.add(initialVertex)

        val polygon = map.addPolygon(PolygonOptions().addAll(points))

        return polygon
    }

    /**
     * Draws a line parallel to heading, shifted offset meters to its left.
     */
    fun addLateralLine(
        initial: LatLng,
        length: Double,
        heading: Double,
        offset: Double,
        color: Int,
    ): Polyline {
        val modifiedInitialVertex = SphericalUtil.computeOffset(initial, offset, heading - 90)
        val secondVertex =
            SphericalUtil.computeOffset(
                modifiedInitialVertex,
                length,
                heading
            )

        val polyline = map.addPolyline(
            PolylineOptions().add(modifiedInitialVertex).add(secondVertex).color(color)
        )

        return polyline
    }

    /**
     * Uses 2 * numberOfDashes - 1 segments and draws the even ones, so the line starts and ends on
     * a dash: length 70 with 4 dashes draws 0-10, 20-30, 40-50 and 60-70 m. One dash covers the
     * whole length; zero returns an empty list.
     */
    fun addDottedLateralLine(
        initial: LatLng,
        length: Double,
        heading: Double,
        offset: Double,
        color: Int,
        numberOfDashes: Int = 4,
    ): ArrayList<Polyline> {
        val pairs = ArrayList<Pair<LatLng, LatLng>>()
        var startVertex = SphericalUtil.computeOffset(initial, offset, heading - 90)

        for (i in 0..(numberOfDashes * 2 - 2)) {
            val endVertex =
                SphericalUtil.computeOffset(startVertex, length / (numberOfDashes * 2 - 1), heading)
            if (i % 2 == 0) {
                pairs.add(Pair(startVertex, endVertex))
            }
            startVertex = endVertex
        }

        val polyLines = ArrayList<Polyline>()
        pairs.forEach {
            polyLines.add(
                map.addPolyline(
                    PolylineOptions()
                        .add(it.first)
                        .add(it.second)
                        .color(color)
                )
            )
        }

        return polyLines
    }

    /**
     * A smaller addEndFlag centred on the midpoint of the left-shifted line: the base spans 45% to
     * 55% of lineLength and the apex sits 10% of the length to the side of the 50% point, with the
     * same clockWise rule.
     */
    fun addCenterFlag(
        initial: LatLng,
        lineLength: Double,
        heading: Double,
        offset: Double,
        clockWise: Boolean,
        color: Int,
    ): Polygon {
        var points: Iterable<LatLng> = emptyList()

        val modifiedInitialVertex = SphericalUtil.computeOffset(initial, offset, heading - 90)
        val flagVertex = SphericalUtil.computeOffset(modifiedInitialVertex, 0.5 * lineLength, heading)
        points = points.plus(SphericalUtil.computeOffset(modifiedInitialVertex, 0.55 * lineLength, heading))
        points = points.plus(SphericalUtil.computeOffset(modifiedInitialVertex, 0.45 * lineLength, heading))
        points = points.plus(
            SphericalUtil.computeOffset(
                flagVertex,
                0.10 * lineLength,
                heading - (if (clockWise) -90 else 90)
            )
        )

        val polygonOptions = PolygonOptions()
        polygonOptions.addAll(points)
        polygonOptions.fillColor(color)
        val polygon = map.addPolygon(polygonOptions)

        return polygon

    }

    /**
     * Marks each distance in stops, in meters along heading, with a white tick 9 m long centred on
     * it, so a stop at 100 spans 95.5 to 104.5. Ticks go on the line through start and again on a
     * parallel line width meters to its right.
     */
    fun addHoseStops(
        start: LatLng,
        heading: Double,
        stops: List<Double>,
        width: Double,
    ) : ArrayList<Polyline> {
        val stopLength = 9.0
        val stopColor = Color.WHITE

        val polyLines = ArrayList<Polyline>()

        val endStart = SphericalUtil.computeOffset(start, width, heading + 90)
        stops.forEach {
            val startVertex = SphericalUtil.computeOffset(start, it - stopLength / 2, heading)
            val endVertex = SphericalUtil.computeOffset(start, it + stopLength / 2, heading)
            // zIndex 1 draws ticks above overlays at the default zIndex of 0.
            polyLines.add(
                map.addPolyline(
                    PolylineOptions()
                        .add(startVertex)
                        .add(endVertex)
                        .color(stopColor)
                        .zIndex(1F)
                )
            )
        }

        stops.forEach {
            val startVertex = SphericalUtil.computeOffset(endStart, it - stopLength / 2, heading)
            val endVertex = SphericalUtil.computeOffset(endStart, it + stopLength / 2, heading)
            polyLines.add(
                map.addPolyline(
                    PolylineOptions()
                        .add(startVertex)
                        .add(endVertex)
                        .color(stopColor)
                        .zIndex(1F)
                )
            )

        }

        // First-line ticks come first, then second-line ticks, 2 * stops.size in total.
        return polyLines
    }

    /**
     * Steps back half the length (heading - 180) and left half the width (heading - 90). Passing
     * the result with the same length, width and heading to addRectangle, which builds forward and
     * to the right, gives a rectangle centred on latitude and longitude.
     */
    fun findBottomLeft(
        latitude: Double,
        longitude: Double,
        heading: Double,
        length: Double,
        width: Double,
    ): LatLng {
        val centroid = LatLng(latitude, longitude)
        var bottomLeft = SphericalUtil.computeOffset(centroid, length / 2, heading - 180)
        bottomLeft = SphericalUtil.computeOffset(bottomLeft, width / 2, heading - 90)
        return bottomLeft
    }
}
