/*
 * A Dagger module added to the application graph for injecting GrowthStagesActivity. It hands out
 * the view passed to its constructor as the singleton IGrowthStagesView.
 */
package com.calnerix.fieldnet.view.advisor.zones.stages

import com.calnerix.fieldnet.modules.ApplicationModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(
        addsTo = ApplicationModule::class,
        injects = arrayOf(
                GrowthStagesActivity::class
        )
)
class GrowthStagesModule(private val view: IGrowthStagesView) {

    @Provides
    @Singleton
    fun provideGrowthStagesView(): IGrowthStagesView {
        return view
    }
}
