/*
 * A Dagger module added to the application graph: it injects SectionalEditRangeSelectActivity and
 * hands out the view given to its constructor as ISectionalEditRangeSelectView.
 */
package com.calnerix.fieldnet.view.plan.detail.sectional.range

import com.calnerix.fieldnet.modules.ApplicationModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(addsTo = ApplicationModule::class, injects = [SectionalEditRangeSelectActivity::class])
class SectionalEditRangeSelectModule(private val view: ISectionalEditRangeSelectView) {

    @Provides
    @Singleton
    fun provideSectionalEditRangeSelectView(): ISectionalEditRangeSelectView = view
}
