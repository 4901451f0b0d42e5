/*
 * Dagger module that supplies the view passed to its constructor wherever an
 * IAdvancedPlanDetailView is needed, such as the presenter's constructor.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import com.calnerix.fieldnet.modules.ApplicationModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(addsTo = ApplicationModule::class, injects = [AdvancedPlanDetailActivity::class])
class AdvancedPlanDetailModule(val view: IAdvancedPlanDetailView) {
    @Provides @Singleton fun provideAdvancedPlanDetailView(): IAdvancedPlanDetailView = view
}
