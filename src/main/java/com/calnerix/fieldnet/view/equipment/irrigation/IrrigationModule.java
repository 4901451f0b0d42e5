/*
 * Holds the view passed to its constructor and exposes it as the graph's singleton
 * IIrrigationView, which IrrigationPresenter receives through its constructor.
 */
package com.calnerix.fieldnet.view.equipment.irrigation;

import com.calnerix.fieldnet.modules.ApplicationModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(addsTo = ApplicationModule.class, injects = {IrrigationActivity.class})
class IrrigationModule {

    private IIrrigationView view;

    IrrigationModule(IIrrigationView view) {
        this.view = view;
    }

    @Provides
    @Singleton
    IIrrigationView provideIrrigationView() {
        return view;
    }
}
