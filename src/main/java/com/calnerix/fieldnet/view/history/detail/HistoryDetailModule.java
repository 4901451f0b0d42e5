/*
 * Dagger module that extends the application graph for HistoryDetailActivity; it holds the view
 * given at construction and returns that same instance whenever IHistoryDetailView is requested.
 */
package com.calnerix.fieldnet.view.history.detail;

import com.calnerix.fieldnet.modules.ApplicationModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        addsTo = ApplicationModule.class,
        injects = {
                HistoryDetailActivity.class,
        }
)
class HistoryDetailModule {

    private IHistoryDetailView view;

    HistoryDetailModule(IHistoryDetailView view) {
        this.view = view;
    }

    @Provides
    @Singleton
    IHistoryDetailView provideHistoryDetailView() {
        return view;
    }
}
