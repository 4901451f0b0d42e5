/*
 * Stand-in for the Google Maps SDK, which renders through Google Play services and cannot run
 * under the host (Robolectric). Which gestures a person may use on the map; the stand-in
 * keeps the switches so that a test can read them.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean scroll = true;
    private boolean zoom = true;
    private boolean tilt = true;
    private boolean rotate = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scroll = enabled;
        zoom = enabled;
        tilt = enabled;
        rotate = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotate = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scroll;
    }

    public boolean isZoomGesturesEnabled() {
        return zoom;
    }

    public boolean isTiltGesturesEnabled() {
        return tilt;
    }

    public boolean isRotateGesturesEnabled() {
        return rotate;
    }
}
