/*
 * Supplies the Application and its default SharedPreferences, and wraps single entries of that
 * file as typed preferences, each under a qualifier annotation, a fixed key and a default returned
 * while nothing is stored. Every provider is @Singleton, so all injections under one key share one
 * object, and MapInfoPreferences is built from the same three map wrappers injected elsewhere.
 */
package com.calnerix.fieldnet.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.calnerix.fieldnet.data.model.MapInfoPreferences;
import com.calnerix.fieldnet.modules.names.HasNotification;
import com.calnerix.fieldnet.modules.names.MapLatLong;
import com.calnerix.fieldnet.modules.names.MapType;
import com.calnerix.fieldnet.modules.names.MapZoom;
import com.calnerix.fieldnet.modules.names.RememberMe;
import com.calnerix.fieldnet.modules.names.ThemePreference;
import com.calnerix.fieldnet.modules.names.UserId;
import com.calnerix.fieldnet.utils.PushUtil;
import com.google.android.gms.maps.GoogleMap;
import com.allelor.module_commons.annotations.auth.AccessToken;
import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.module_commons.prefs.FloatPreference;
import com.allelor.module_commons.prefs.IntPreference;
import com.allelor.module_commons.prefs.StringPreference;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/** The root of the object graph: the application, its stored preferences and, through ApiModule, the API. */
@Module(includes = ApiModule.class, injects = PushUtil.class, library = true)
public class ApplicationModule {

    /**
     * Both provideApplication and provideSharedPreferences depend on it, so the module must be
     * built with the running Application.
     */
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences() {
        // The app's default preferences file; every wrapper below reads and writes this one file,
        // so their keys must stay distinct and unchanged, or stored values are overwritten or
        // lost.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    @AccessToken
    StringPreference provideAccessToken(SharedPreferences preferences) {
        // The "access_token" entry defaults to null when nothing is stored.
        return new StringPreference(preferences, "access_token", null);
    }

    @Provides
    @Singleton
    @UserId
    IntPreference provideUserId(SharedPreferences preferences) {
        // The "user_id" entry defaults to 0 until an id is stored.
        return new IntPreference(preferences, "user_id", 0);
    }

    @Provides
    @Singleton
    @RememberMe
    BooleanPreference provideRememberMe(SharedPreferences preferences) {
        return new BooleanPreference(preferences, "remember_me", false);
    }

    @Provides
    @Singleton
    @ThemePreference
    BooleanPreference provideThemePreference(SharedPreferences preferences) {
        return new BooleanPreference(preferences, "dark_theme", false);
    }

    @Provides
    @Singleton
    @HasNotification
    BooleanPreference provideHasNotification(SharedPreferences preferences) {
        return new BooleanPreference(preferences, "has_notification", false);
    }

    @Provides
    @Singleton
    @MapType
    IntPreference provideMapType(SharedPreferences preferences) {
        // A fresh install shows the satellite map type until another is stored.
        return new IntPreference(preferences, "map_type", GoogleMap.MAP_TYPE_SATELLITE);
    }

    @Provides
    @Singleton
    @MapLatLong
    StringPreference provideMapLatLong(SharedPreferences preferences) {
        return new StringPreference(preferences, "map_lat_lng", null);
    }

    @Provides
    @Singleton
    @MapZoom
    FloatPreference provideMapZoom(SharedPreferences preferences) {
        // Zoom defaults to 0f before any zoom is saved.
        return new FloatPreference(preferences, "map_zoom", 0f);
    }

    @Provides
    @Singleton
    MapInfoPreferences provideMapInfoPreferences(@MapLatLong StringPreference latLng, @MapType IntPreference mapType,
                                                 @MapZoom FloatPreference zoom) {
        // Receives the same singleton wrappers that provideMapLatLong, provideMapType and
        // provideMapZoom return, chosen by qualifier, so changes through either path are seen by
        // both.
        return new MapInfoPreferences(latLng, mapType, zoom);
    }
}
