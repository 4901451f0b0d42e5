/*
 * Binds ISelectVRIPlan to the view given at construction and extends the application graph for
 * SelectVRIPlanActivity, so anything injected there that asks for ISelectVRIPlan gets the
 * activity.
 */
package com.calnerix.fieldnet.view.vri.list

import com.calnerix.fieldnet.modules.ApplicationModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(addsTo = ApplicationModule::class, injects = [SelectVRIPlanActivity::class])
class SelectVRIPlanModule(private val view: ISelectVRIPlan) {

    @Provides
    @Singleton
    fun provideVRIPlanListView(): ISelectVRIPlan = view

}
