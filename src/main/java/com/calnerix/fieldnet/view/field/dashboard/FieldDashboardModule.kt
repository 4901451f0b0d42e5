/*
 * Dagger module for the dashboard activity; it holds the view passed to its constructor and
 * supplies it as the singleton IFieldDashboardView binding.
 */
package com.calnerix.fieldnet.view.field.dashboard

import com.calnerix.fieldnet.modules.ApplicationModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(addsTo = ApplicationModule::class, injects = arrayOf(FieldDashboardActivity::class))
class FieldDashboardModule(private val view: IFieldDashboardView) {

    //TODO why not just @Inject for consistency?
    @Provides
    @Singleton
    fun provideFieldDashboardView(): IFieldDashboardView {
        return view
    }
}
