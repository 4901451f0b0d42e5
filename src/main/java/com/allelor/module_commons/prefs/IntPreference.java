/*
 * Reads and writes one int key, falling back to the default when the key is absent.
 */
package com.allelor.module_commons.prefs;

import android.content.SharedPreferences;

/** An int kept in SharedPreferences under one key. */
public class IntPreference extends BasePreference {

    private final int defaultValue;

    public IntPreference(SharedPreferences preferences, String key, int defaultValue) {
        super(preferences, key);
        this.defaultValue = defaultValue;
    }

    public int get() {
        // A value of another type stored under the key makes getInt throw ClassCastException.
        return preferences.getInt(key, defaultValue);
    }

    public void set(int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
