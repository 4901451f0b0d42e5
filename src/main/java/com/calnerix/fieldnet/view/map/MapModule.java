/*
 * Dagger module for MapActivity's graph, built on ApplicationModule, that supplies the IMapView
 * passed to its constructor as a singleton.
 */
package com.calnerix.fieldnet.view.map;

import com.calnerix.fieldnet.modules.ApplicationModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(addsTo = ApplicationModule.class, injects = MapActivity.class)
class MapModule {
    private IMapView view;

    MapModule(IMapView view) {
        this.view = view;
    }

    @Provides @Singleton
    IMapView provideMapView() {
        return view;
    }
}
