/*
 * Gives Dagger the pump screen's view as a singleton IPumpView, extending the application graph so
 * that PumpActivity can be injected.
 */
package com.calnerix.fieldnet.view.equipment.pump;

import com.calnerix.fieldnet.modules.ApplicationModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        addsTo = ApplicationModule.class,
        injects = {
                PumpActivity.class
        }
)
class PumpModule {

    private IPumpView view;

    PumpModule(IPumpView view) {
        this.view = view;
    }

    @Singleton
    @Provides
    IPumpView providePumpView() {
        return view;
    }
}
