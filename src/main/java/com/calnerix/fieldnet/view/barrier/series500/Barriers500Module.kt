/*
 * Adds to ApplicationModule's graph so Barriers500Activity can be injected, and binds
 * IBarriers500View to the view passed in.
 */
package com.calnerix.fieldnet.view.barrier.series500

import com.calnerix.fieldnet.modules.ApplicationModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(
        addsTo = ApplicationModule::class,
        injects = arrayOf(Barriers500Activity::class)
)
class Barriers500Module(val view: IBarriers500View) {
    @Provides @Singleton
    fun provideBarriersView(): IBarriers500View {
        return view
    }
}
