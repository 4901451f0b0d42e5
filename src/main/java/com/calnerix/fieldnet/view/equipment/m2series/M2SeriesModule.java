/*
 * Dagger module, added on top of ApplicationModule, that exposes the activity passed to its
 * constructor as the IM2SeriesView for this screen's graph. M2SeriesActivity.getModule creates it
 * with itself as the view.
 */
package com.calnerix.fieldnet.view.equipment.m2series;

import com.calnerix.fieldnet.modules.ApplicationModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        addsTo = ApplicationModule.class,
        injects = {
                M2SeriesActivity.class
        }
)
class M2SeriesModule {
    private IM2SeriesView view;

    M2SeriesModule(IM2SeriesView view) {
        this.view = view;
    }

    @Provides @Singleton IM2SeriesView providePumpView() {
        return view;
    }
}
