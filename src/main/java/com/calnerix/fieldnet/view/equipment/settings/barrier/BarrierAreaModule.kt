/*
 * A Dagger module added to the application graph: it injects BarrierAreaActivity and hands out
 * the view given to its constructor as IBarrierAreaView.
 */
package com.calnerix.fieldnet.view.equipment.settings.barrier

import com.calnerix.fieldnet.modules.ApplicationModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(addsTo = ApplicationModule::class, injects = [BarrierAreaActivity::class])
class BarrierAreaModule(private val view: IBarrierAreaView) {

    @Provides
    @Singleton
    fun provideBarrierAreaView(): IBarrierAreaView = view
}
