/*
 * A Dagger module, added to ApplicationModule's graph, that injects SettingsActivity and hands out
 * the one ISettingsView passed to its constructor as a singleton.
 */
package com.calnerix.fieldnet.view.settings;

import com.calnerix.fieldnet.modules.ApplicationModule;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(
        addsTo = ApplicationModule.class,
        injects = SettingsActivity.class
)
class SettingsModule {

    private ISettingsView view;

    SettingsModule(ISettingsView view) {
        this.view = view;
    }

    @Provides
    @Singleton
    ISettingsView provideProfileView() {
        return view;
    }
}
