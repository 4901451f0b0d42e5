package com.allelor.module_commons.prefs;

import android.content.SharedPreferences;

/** One key in SharedPreferences; the subclasses read and write its value by type. */
abstract class BasePreference {

    protected final SharedPreferences preferences;
    protected final String key;

    BasePreference(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public boolean isSet() {
        return preferences.contains(key);
    }

    public void delete() {
        preferences.edit().remove(key).apply();
    }
}
