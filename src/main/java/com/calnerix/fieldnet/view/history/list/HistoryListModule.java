/*
 * Dagger module that extends the application graph for HistoryListActivity. It exposes the view it
 * was built with as the singleton IHistoryListView, so the presenter calls back into that same
 * view.
 */
package com.calnerix.fieldnet.view.history.list;

import com.calnerix.fieldnet.modules.ApplicationModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = {
                HistoryListActivity.class
        },
        addsTo = ApplicationModule.class
)
class HistoryListModule {

    //region Variables
    private IHistoryListView view;
    //endregion

    //region Constructor
    HistoryListModule(IHistoryListView view) {
        this.view = view;
    }
    //endregion

    //region Providers
    @Provides @Singleton IHistoryListView provideHistoryListView() {
        return view;
    }
    //endregion
}
