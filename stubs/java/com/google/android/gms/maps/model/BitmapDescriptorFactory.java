/*
 * Stand-in for the Google Maps SDK, which renders through Google Play services and cannot run
 * under the host (Robolectric). Makes marker images: fromResource decodes a drawable of the
 * running application into a Bitmap.
 */
package com.google.android.gms.maps.model;

import android.app.ActivityThread;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        Bitmap bitmap = BitmapFactory.decodeResource(ActivityThread.currentApplication().getResources(), resourceId);
        if (bitmap == null) throw new IllegalArgumentException("not a bitmap resource: " + resourceId);
        return new BitmapDescriptor(bitmap);
    }
}
