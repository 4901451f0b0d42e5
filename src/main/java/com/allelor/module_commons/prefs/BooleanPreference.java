/*
 * get returns the stored value, or the constructor's default when the key is absent.
 */
package com.allelor.module_commons.prefs;

import android.content.SharedPreferences;

/** A boolean kept in SharedPreferences under one key. */
public class BooleanPreference extends BasePreference {

    private final boolean defaultValue;

    public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        super(preferences, key);
        this.defaultValue = defaultValue;
    }

    public boolean get() {
        return preferences.getBoolean(key, defaultValue);
    }

    public void set(boolean value) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so a get right after sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
