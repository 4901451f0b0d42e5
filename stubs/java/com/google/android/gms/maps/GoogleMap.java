/*
 * Stand-in for the Google Maps SDK, which renders through Google Play services and cannot run
 * under the host (Robolectric). The map MapView and MapFragment hand out: it draws nothing, but
 * keeps its markers, polygons and polylines, its camera, map type, gesture settings and listeners,
 * so that the app's map code runs. A camera change is seen at once by getCameraPosition and
 * reported to the camera listeners afterwards on the main looper (onCameraMove, then
 * onCameraIdle), as a real map does; a map also settles once (onCameraIdle) after it is first
 * handed out.
 *
 * For tests, acting as the person using the map: clickAt(point) taps the map (the topmost visible
 * clickable polygon there, else the map itself), clickMarker, clickPolygon and clickPolyline tap
 * those shapes; a pan is moveCamera. getMarkers, getPolygons and getPolylines list what is drawn.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /** Only so that maps-utils' renderer, which names it, links; no info windows are drawn. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
    private int mapType = MAP_TYPE_NORMAL;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnPolygonClickListener polygonClickListener;
    private OnPolylineClickListener polylineClickListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraIdleListener cameraIdleListener;
    private boolean reportPending;
    private boolean movedSinceReport;

    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public void clear() {
        markers.clear();
        polygons.clear();
        polylines.clear();
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition to = update.move.from(camera, view.getWidth(), view.getHeight(),
                view.getResources().getDisplayMetrics().density);
        camera = CameraPosition.fromLatLngZoom(to.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, to.zoom)));
        cameraChanged(true);
    }

    /** The stand-in has no frames to animate through: the camera goes straight to the end. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), view.getResources().getDisplayMetrics().density);
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        polygonClickListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    /** Reports a camera change to the listeners once the current message is done; changes in between are reported together. */
    void cameraChanged(boolean moved) {
        movedSinceReport |= moved;
        if (reportPending) return;
        reportPending = true;
        view.post(() -> {
            reportPending = false;
            boolean report = movedSinceReport;
            movedSinceReport = false;
            if (report && cameraMoveListener != null) cameraMoveListener.onCameraMove();
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    // ---- for tests: what is drawn, and a person's taps ----

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** A tap at a point: the topmost visible clickable polygon there gets it, else the map. */
    public void clickAt(LatLng point) {
        Polygon hit = null;
        for (Polygon polygon : polygons) {
            if (polygon.isVisible() && polygon.isClickable() && inside(point, polygon)
                    && (hit == null || polygon.getZIndex() >= hit.getZIndex())) {
                hit = polygon;
            }
        }
        if (hit != null) {
            if (polygonClickListener != null) polygonClickListener.onPolygonClick(hit);
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    /** A tap on a marker; unless the listener consumes it, the map centres on the marker, as a real map does. */
    public void clickMarker(Marker marker) {
        if (!markers.contains(marker) || !marker.isVisible()) throw new IllegalStateException("the marker is not shown on this map");
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
            animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        }
    }

    /** A tap on a polygon, which reaches the polygon listener only if the polygon is shown and clickable. */
    public void clickPolygon(Polygon polygon) {
        if (!polygons.contains(polygon) || !polygon.isVisible() || !polygon.isClickable()) {
            throw new IllegalStateException("the polygon is not shown on this map or not clickable");
        }
        if (polygonClickListener != null) polygonClickListener.onPolygonClick(polygon);
    }

    /** A tap on a polyline, which reaches the polyline listener only if the polyline is shown and clickable. */
    public void clickPolyline(Polyline polyline) {
        if (!polylines.contains(polyline) || !polyline.isVisible() || !polyline.isClickable()) {
            throw new IllegalStateException("the polyline is not shown on this map or not clickable");
        }
        if (polylineClickListener != null) polylineClickListener.onPolylineClick(polyline);
    }

    private static boolean inside(LatLng point, Polygon polygon) {
        if (!inside(point, polygon.getPoints())) return false;
        for (List<LatLng> hole : polygon.getHoles()) {
            if (inside(point, hole)) return false;
        }
        return true;
    }

    /** Even-odd rule on the plain latitude/longitude plane, which is close enough for field-sized shapes. */
    private static boolean inside(LatLng point, List<LatLng> ring) {
        boolean in = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            LatLng a = ring.get(i), b = ring.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                in = !in;
            }
        }
        return in;
    }
}
