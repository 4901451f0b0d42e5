/*
 * Stand-in for the Google Maps SDK, which renders through Google Play services and cannot run
 * under the host (Robolectric). A polygon on a map, made by GoogleMap.addPolygon. It keeps its
 * points, holes, colours and flags; remove() takes it off the map it was added to.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polygon {

    private final Collection<Polygon> shapes;
    private final List<LatLng> points;
    private final List<List<LatLng>> holes;
    private final boolean visible;
    private int fillColor;
    private int strokeColor;
    private float zIndex;
    private boolean clickable;
    private Object tag;

    /** Called by the stand-in GoogleMap, which passes the list of polygons it holds. */
    public Polygon(PolygonOptions options, Collection<Polygon> shapes) {
        this.shapes = shapes;
        points = new ArrayList<>(options.getPoints());
        holes = new ArrayList<>(options.getHoles());
        visible = options.isVisible();
        fillColor = options.getFillColor();
        strokeColor = options.getStrokeColor();
        zIndex = options.getZIndex();
        clickable = options.isClickable();
    }

    public void remove() {
        shapes.remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public List<List<LatLng>> getHoles() {
        return new ArrayList<>(holes);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
