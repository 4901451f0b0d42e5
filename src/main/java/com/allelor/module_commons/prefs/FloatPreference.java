/*
 * get falls back to the default only when the key is absent; SharedPreferences throws
 * ClassCastException if the key holds another type.
 */
package com.allelor.module_commons.prefs;

import android.content.SharedPreferences;

/** A float kept in SharedPreferences under one key. */
public class FloatPreference extends BasePreference {

    private final float defaultValue;

    public FloatPreference(SharedPreferences preferences, String key, float defaultValue) {
        super(preferences, key);
        this.defaultValue = defaultValue;
    }

    public float get() {
        return preferences.getFloat(key, defaultValue);
    }

    public void set(float value) {
        // apply changes memory immediately and disk asynchronously, so a following get already
        // returns the new value.
        preferences.edit().putFloat(key, value).apply();
    }
}
