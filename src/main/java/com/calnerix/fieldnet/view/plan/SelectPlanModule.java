/*
 * Dagger module that adds to the application graph for SelectPlanActivity and exposes the view
 * passed in at construction as the singleton ISelectPlanView.
 */
package com.calnerix.fieldnet.view.plan;

import com.calnerix.fieldnet.modules.ApplicationModule;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(injects = SelectPlanActivity.class, addsTo = ApplicationModule.class)
class SelectPlanModule {

    private ISelectPlanView view;

    SelectPlanModule(ISelectPlanView view) {
        this.view = view;
    }

    @Provides
    @Singleton
    ISelectPlanView provideSelectPlanView() {
        return view;
    }
}
