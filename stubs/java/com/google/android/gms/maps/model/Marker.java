/*
 * Stand-in for the Google Maps SDK, which renders through Google Play services and cannot run
 * under the host (Robolectric). A marker on a map, made by GoogleMap.addMarker. remove() takes
 * it off the map it was added to; getPosition and getIcon let a test see it.
 */
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {

    private final Collection<Marker> shapes;
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final boolean visible;
    private Object tag;

    /** Called by the stand-in GoogleMap, which passes the list of markers it holds. */
    public Marker(MarkerOptions options, Collection<Marker> shapes) {
        this.shapes = shapes;
        position = options.getPosition();
        icon = options.getIcon();
        visible = options.isVisible();
    }

    public void remove() {
        shapes.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
