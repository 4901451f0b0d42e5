/*
 * Stand-in for the Google Maps SDK, which renders through Google Play services and cannot run
 * under the host (Robolectric). A change of the camera, made by CameraUpdateFactory and applied
 * by GoogleMap.moveCamera or animateCamera to the map's current camera and view size.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        CameraPosition from(CameraPosition current, int width, int height, float density);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
