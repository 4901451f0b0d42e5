/*
 * Dagger module, added to ApplicationModule's graph, that supplies the view instance passed to its
 * constructor as IEquipmentSettings500700View when injecting EquipmentSettings500700Activity.
 */
package com.calnerix.fieldnet.view.equipment.settings.series500700

import com.calnerix.fieldnet.modules.ApplicationModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(injects = arrayOf(EquipmentSettings500700Activity::class), addsTo = ApplicationModule::class)
class EquipmentSettings500700Module(private val view: IEquipmentSettings500700View) {

    @Singleton
    @Provides
    fun provideEquipmentSettings500_700View(): IEquipmentSettings500700View {
        return view
    }
}
