/*
 * Stand-in for the Google Maps SDK, which renders through Google Play services and cannot run
 * under the host (Robolectric). A polyline on a map, made by GoogleMap.addPolyline. It keeps
 * its points, colour and flags; remove() takes it off the map it was added to.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {

    private final Collection<Polyline> shapes;
    private final List<LatLng> points;
    private final int color;
    private final boolean visible;
    private boolean clickable;

    /** Called by the stand-in GoogleMap, which passes the list of polylines it holds. */
    public Polyline(PolylineOptions options, Collection<Polyline> shapes) {
        this.shapes = shapes;
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
        visible = options.isVisible();
        clickable = options.isClickable();
    }

    public void remove() {
        shapes.remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getColor() {
        return color;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }
}
