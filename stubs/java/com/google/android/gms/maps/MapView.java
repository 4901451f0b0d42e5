/*
 * Stand-in for the Google Maps SDK, which renders through Google Play services and cannot run
 * under the host (Robolectric). A view that holds a GoogleMap and draws nothing. getMapAsync hands
 * the map to its callback on the main looper once onCreate has been called, after the view has
 * been attached and laid out (View.post), so that the map has its size, as on a device.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final List<OnMapReadyCallback> callbacks = new ArrayList<>();
    private boolean created;
    private GoogleMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        deliver();
    }

    /** Nothing to start: the stand-in renders no tiles. */
    public void onResume() {
    }

    /** Nothing to stop: the stand-in renders no tiles. */
    public void onPause() {
    }

    /** Nothing to release: the stand-in holds no renderer. */
    public void onDestroy() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callbacks.add(callback);
        deliver();
    }

    private void deliver() {
        if (!created || callbacks.isEmpty()) return;
        post(() -> {
            if (callbacks.isEmpty()) return;
            boolean first = map == null;
            if (first) map = new GoogleMap(this);
            List<OnMapReadyCallback> ready = new ArrayList<>(callbacks);
            callbacks.clear();
            for (OnMapReadyCallback callback : ready) callback.onMapReady(map);
            // a new map settles once it has loaded
            if (first) map.cameraChanged(false);
        });
    }
}
