/*
 * Provides the IBarriers700View given to the constructor as a singleton binding. The binding adds
 * to ApplicationModule's graph so that Barriers700Activity can be injected.
 */
package com.calnerix.fieldnet.view.barrier.series700

import com.calnerix.fieldnet.modules.ApplicationModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(injects = arrayOf(Barriers700Activity::class), addsTo = ApplicationModule::class)
class Barriers700Module(val view: IBarriers700View) {
    @Provides
    @Singleton
    fun provideBarriersView(): IBarriers700View = view
}
