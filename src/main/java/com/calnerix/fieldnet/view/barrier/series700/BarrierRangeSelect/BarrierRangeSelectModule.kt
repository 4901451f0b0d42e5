/*
 * A Dagger module added to the application graph: it injects BarrierRangeSelectActivity and hands
 * out the view given to its constructor both as IBarrierRangeSelectView and as the range editor's
 * ISectionalEditRangeSelectView, which the shared presenter's members binding also asks for.
 */
package com.calnerix.fieldnet.view.barrier.series700.BarrierRangeSelect

import com.calnerix.fieldnet.modules.ApplicationModule
import com.calnerix.fieldnet.view.plan.detail.sectional.range.ISectionalEditRangeSelectView

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(addsTo = ApplicationModule::class, injects = [BarrierRangeSelectActivity::class])
class BarrierRangeSelectModule(private val view: IBarrierRangeSelectView) {

    @Provides
    @Singleton
    fun provideBarrierRangeSelectView(): IBarrierRangeSelectView = view

    @Provides
    @Singleton
    fun provideRangeSelectView(): ISectionalEditRangeSelectView = view
}
