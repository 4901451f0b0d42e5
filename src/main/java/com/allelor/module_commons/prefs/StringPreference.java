/*
 * get can return null when the default passed in is null and the key is unset.
 */
package com.allelor.module_commons.prefs;

import android.content.SharedPreferences;

/** A String kept in SharedPreferences under one key. */
public class StringPreference extends BasePreference {

    private final String defaultValue;

    public StringPreference(SharedPreferences preferences, String key, String defaultValue) {
        super(preferences, key);
        this.defaultValue = defaultValue;
    }

    public String get() {
        return preferences.getString(key, defaultValue);
    }

    public void set(String value) {
        // In SharedPreferences, putString with null removes the key, so isSet becomes false
        // afterwards.
        preferences.edit().putString(key, value).apply();
    }
}
