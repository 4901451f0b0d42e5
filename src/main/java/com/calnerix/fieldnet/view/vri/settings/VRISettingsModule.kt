/*
 * Dagger module, added on top of ApplicationModule, that serves the view it was constructed with
 * as the singleton IVRISettingsView for VRISettingsActivity's injection.
 */
package com.calnerix.fieldnet.view.vri.settings

import com.calnerix.fieldnet.modules.ApplicationModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(addsTo = ApplicationModule::class, injects = [VRISettingsActivity::class])
class VRISettingsModule(private val view: IVRISettingsView) {
    @Provides
    @Singleton
    fun provideVRIPlanSelectView(): IVRISettingsView {
        return view
    }
}
