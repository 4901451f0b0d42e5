/*
 * Dagger module for the plans screen: it holds the activity passed in by getModule and provides it
 * as the single IManagePlansView within the graph that extends ApplicationModule.
 */
package com.calnerix.fieldnet.view.plan.manage

import com.calnerix.fieldnet.modules.ApplicationModule

import dagger.Provides

import javax.inject.Singleton

/**
 * Dagger 1 Module for ManagePlansActivity
 */

@dagger.Module(
        addsTo = ApplicationModule::class,
        injects = arrayOf(
                ManagePlansActivity::class
        )
)
class ManagePlansModule(val view: IManagePlansView) {

    @Provides @Singleton fun provideManagePlanView(): IManagePlansView {
        return this.view
    }
}
