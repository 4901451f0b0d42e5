/*
 * Stand-in for the Google Maps SDK, which renders through Google Play services and cannot run
 * under the host (Robolectric). Makes camera updates. newLatLngBounds centres the box and
 * takes the largest zoom at which it fits the given size (or the map view's) less the padding
 * on each side.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((current, width, height, density) -> CameraPosition.fromLatLngZoom(target, current.zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((current, width, height, density) -> CameraPosition.fromLatLngZoom(target, zoom));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, width, height, density) -> {
            if (width == 0 || height == 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0."
                        + " Most likely, layout has not yet occurred for the map view.");
            }
            return fit(bounds, width, height, padding, density);
        });
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((current, mapWidth, mapHeight, density) -> fit(bounds, width, height, padding, density));
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, float density) {
        double west = Projection.x(bounds.southwest.longitude), east = Projection.x(bounds.northeast.longitude);
        if (east < west) east += 1.0;
        double north = Projection.y(bounds.northeast.latitude), south = Projection.y(bounds.southwest.latitude);
        double tile = Projection.worldSize(0f, density);
        double zoom = Math.min(log2(Math.max(1, width - 2 * padding) / ((east - west) * tile)),
                log2(Math.max(1, height - 2 * padding) / ((south - north) * tile)));
        LatLng centre = new LatLng(Projection.latitude((north + south) / 2), Projection.longitude((west + east) / 2));
        float fitting = (float) zoom;
        // a zoom rounded up to float would leave the box's edges just outside the view
        return CameraPosition.fromLatLngZoom(centre, fitting > zoom ? Math.nextDown(fitting) : fitting);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }
}
