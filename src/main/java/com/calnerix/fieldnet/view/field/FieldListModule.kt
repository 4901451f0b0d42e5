/*
 * Dagger module added to the ApplicationModule graph for injecting FieldListActivity. It hands out
 * the IFieldListView passed to its constructor, so a FieldListPresenter built in that graph talks
 * to this view.
 */
package com.calnerix.fieldnet.view.field

import com.calnerix.fieldnet.modules.ApplicationModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(
        addsTo = ApplicationModule::class,
        injects = arrayOf(
                FieldListActivity::class
        )
)
class FieldListModule(private val view: IFieldListView) {

    @Provides
    @Singleton
    fun provideFieldListView(): IFieldListView {
        return view
    }
}
