package com.calnerix.fieldnet.view.plan.detail.sectional

import com.calnerix.fieldnet.modules.ApplicationModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/** A module for the sectional plans detail screen.  */
@Module(
        addsTo = ApplicationModule::class,
        injects = [SectionalPlansDetailActivity::class]
)
class SectionalPlansDetailModule(val view: ISectionalPlansDetailView) {
    /** Provides the associated view.  */
    @Provides
    @Singleton
    fun provideSectionalPlansEditView(): ISectionalPlansDetailView {
        return view
    }
}
