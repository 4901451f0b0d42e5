/*
 * A Dagger module added to the application graph: it injects IrrigatedAreaActivity and hands out
 * the view given to its constructor as IIrrigatedAreaView.
 */
package com.calnerix.fieldnet.view.equipment.settings.irrigated

import com.calnerix.fieldnet.modules.ApplicationModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(addsTo = ApplicationModule::class, injects = [IrrigatedAreaActivity::class])
class IrrigatedAreaModule(private val view: IIrrigatedAreaView) {

    @Provides
    @Singleton
    fun provideIrrigatedAreaView(): IIrrigatedAreaView = view
}
