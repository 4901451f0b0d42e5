/*
 * Supplies the view passed at construction to the graph, so injecting EquipmentLoadControlActivity
 * gives its presenter that Activity as IEquipmentLoadControlView.
 */
package com.calnerix.fieldnet.view.equipment.settings.load

import com.calnerix.fieldnet.modules.ApplicationModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(
    injects = arrayOf(EquipmentLoadControlActivity::class),
    addsTo = ApplicationModule::class,
    library = false
)
class EquipmentLoadControlModule(val view: IEquipmentLoadControlView) {
    @Provides @Singleton fun provideEquipmentLoadControlView() = view
}
