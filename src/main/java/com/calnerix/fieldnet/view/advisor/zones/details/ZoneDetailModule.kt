/*
 * Dagger module that is added to the application module, injects ZoneDetailActivity and provides
 * the view given to its constructor as a singleton IZoneDetailView.
 */
package com.calnerix.fieldnet.view.advisor.zones.details

import com.calnerix.fieldnet.modules.ApplicationModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(
        injects = [ZoneDetailActivity::class],
        addsTo = ApplicationModule::class
)
class ZoneDetailModule(private val view: IZoneDetailView) {

    @Provides
    @Singleton
    fun provideZoneDetailView():  IZoneDetailView{
        return view
    }

}
