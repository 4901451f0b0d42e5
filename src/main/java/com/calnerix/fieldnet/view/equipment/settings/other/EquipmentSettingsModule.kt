/*
 * Dagger module, added onto ApplicationModule's graph, that hands out the view it was constructed
 * with wherever IEquipmentSettingsView is needed, such as the presenter.
 */
package com.calnerix.fieldnet.view.equipment.settings.other

import com.calnerix.fieldnet.modules.ApplicationModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(
        addsTo = ApplicationModule::class,
        injects = arrayOf(
                EquipmentSettingsActivity::class
        )
)
class EquipmentSettingsModule(private val view: IEquipmentSettingsView) {

    @Provides
    @Singleton
    fun provideEquipmentSettingsView() = view
}
