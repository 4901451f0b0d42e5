/*
 * Stand-in for the Google Maps SDK, which renders through Google Play services and cannot run
 * under the host (Robolectric). A snapshot of how the map shows the world: Web Mercator, whose
 * world is 256 dp wide at zoom 0 and twice as wide at each zoom level up, centred on the camera
 * target and as large as the map view.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private static final double MAX_LATITUDE = 85.05112878;

    private final VisibleRegion visibleRegion;

    Projection(CameraPosition camera, int width, int height, float density) {
        double world = worldSize(camera.zoom, density);
        double x = x(camera.target.longitude), y = y(camera.target.latitude);
        double halfWidth = width / 2.0 / world, halfHeight = height / 2.0 / world;
        double south = latitude(Math.min(1.0, y + halfHeight)), north = latitude(Math.max(0.0, y - halfHeight));
        boolean wholeWidth = halfWidth >= 0.5;
        visibleRegion = new VisibleRegion(new LatLngBounds(
                new LatLng(south, wholeWidth ? -180.0 : longitude(x - halfWidth)),
                new LatLng(north, wholeWidth ? Math.nextDown(180.0) : longitude(x + halfWidth))));
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }

    /** The width of the whole world in pixels at this zoom. */
    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2.0, zoom);
    }

    /** Longitude to a fraction of the world's width, from 0 at 180 W. */
    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude to a fraction of the world's height, from 0 at the northern edge. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360.0 - 180.0;
    }

    static double latitude(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
    }
}
