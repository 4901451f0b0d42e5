/*
 * Supplies the given view, the activity itself, as `ICropZoneView`, extending
 * `ApplicationModule`'s graph for `CropZoneActivity`.
 */
package com.calnerix.fieldnet.view.advisor.zones

import com.calnerix.fieldnet.modules.ApplicationModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(injects = arrayOf(CropZoneActivity::class), addsTo = ApplicationModule::class)
class CropZoneModule(private val view: ICropZoneView) {
    @Provides @Singleton fun provideCropZoneView() = view
}
