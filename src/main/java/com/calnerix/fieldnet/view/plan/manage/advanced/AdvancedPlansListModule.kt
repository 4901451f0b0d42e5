/*
 * A Dagger module added to the application graph for one plan list tab. It injects either list
 * fragment and hands out the fragment given to its constructor as IAdvancedPlansListView.
 */
package com.calnerix.fieldnet.view.plan.manage.advanced

import com.calnerix.fieldnet.modules.ApplicationModule
import com.calnerix.fieldnet.view.plan.manage.sectional.SectionalPlansListFragment

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(addsTo = ApplicationModule::class, injects = [AdvancedPlansListFragment::class, SectionalPlansListFragment::class])
class AdvancedPlansListModule(private val view: IAdvancedPlansListView) {

    @Provides
    @Singleton
    fun provideAdvancedPlansListView(): IAdvancedPlansListView = view
}
