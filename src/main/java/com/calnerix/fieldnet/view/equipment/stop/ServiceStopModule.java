/*
 * Dagger module built with the screen's view and added to the application graph, so the presenter
 * can receive that view as IServiceStopView.
 */
package com.calnerix.fieldnet.view.equipment.stop;

import com.calnerix.fieldnet.modules.ApplicationModule;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(
        injects = ServiceStopActivity.class,
        addsTo = ApplicationModule.class)
class ServiceStopModule {

    private IServiceStopView view;

    ServiceStopModule(IServiceStopView view) {
        this.view = view;
    }

    @Provides
    @Singleton
    IServiceStopView provideServiceStopView() {
        return view;
    }
}
