/*
 * Keeps map settings in preference objects. Map type and zoom are exposed directly, while the
 * position sits in a private string preference reached only through setLatLng and getLatLng.
 */
package com.calnerix.fieldnet.data.model;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.allelor.module_commons.prefs.FloatPreference;
import com.allelor.module_commons.prefs.IntPreference;
import com.allelor.module_commons.prefs.StringPreference;

import org.jetbrains.annotations.Nullable;

public class MapInfoPreferences {

    public IntPreference mapTypePref;
    public FloatPreference zoomLevelPref;
    private StringPreference latLngPreference;

    public MapInfoPreferences(
        StringPreference latLngPreference,
        IntPreference mapTypePref,
        FloatPreference zoomLevelPref) {
        this.latLngPreference = latLngPreference;
        this.mapTypePref = mapTypePref;
        this.zoomLevelPref = zoomLevelPref;
    }

    // Stored as "latitude:longitude"
    public void setLatLng(@NonNull LatLng latLng) {
        // Uses Java's double-to-string form, so 41.25 and -96.0 become "41.25:-96.0"; minus signs
        // and exponents never add a colon.
        String latlng = latLng.latitude + ":" + latLng.longitude;

        latLngPreference.set(latlng);
    }

    @Nullable
    public LatLng getLatLng() {
        if (latLngPreference.get() == null) return null;

        String latlng = latLngPreference.get();
        // A value without a colon leaves parts with one entry, so parts[1] throws, and a
        // non-numeric part makes parseDouble throw NumberFormatException.
        String[] parts = latlng.split(":");
        LatLng newLatLng = new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
        return newLatLng;
    }
}
