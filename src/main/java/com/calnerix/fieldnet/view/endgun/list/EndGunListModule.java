/*
 * Dagger module that keeps the view passed to its constructor and serves it as the singleton
 * IEndGunListView, in a graph that extends the application module's graph.
 */
package com.calnerix.fieldnet.view.endgun.list;

import com.calnerix.fieldnet.modules.ApplicationModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = EndGunListActivity.class,
        addsTo = ApplicationModule.class
)
class EndGunListModule {
    private IEndGunListView view;

    EndGunListModule(IEndGunListView view) {
        this.view = view;
    }

    @Provides
    @Singleton
    IEndGunListView provideEndGunListView() {
        return view;
    }
}
