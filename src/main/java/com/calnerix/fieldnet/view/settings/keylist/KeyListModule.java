/*
 * Dagger module added on top of the application graph for the key list screen; it holds the view
 * handed over by the activity and supplies it as IKeyListView.
 */
package com.calnerix.fieldnet.view.settings.keylist;

import com.calnerix.fieldnet.modules.ApplicationModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        addsTo = ApplicationModule.class,
        injects = { KeyListActivity.class})
class KeyListModule {

    private IKeyListView view;


    KeyListModule(IKeyListView view) {
        this.view = view;
    }

    @Provides
    @Singleton
    IKeyListView provideKeyListView() {
        return view;
    }

}
