/*
 * Dagger module that extends the application graph for AddEquipmentActivity and provides, as a
 * singleton, the view passed to its constructor, so the presenter can receive that view by
 * injection.
 */
package com.calnerix.fieldnet.view.watch.pivot

import com.calnerix.fieldnet.modules.ApplicationModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(
        addsTo = ApplicationModule::class,
        injects = arrayOf(
                AddEquipmentActivity::class
        )
)
class AddEquipmentModule(private val view: IAddEquipmentView) {

    @Provides
    @Singleton
    fun provideAddPivotWatchView(): IAddEquipmentView {
        return view
    }
}
