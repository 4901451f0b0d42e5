/*
 * A Dagger module added to the application graph: it injects VRIPolygonActivity and hands out the
 * view given to its constructor as IVRIPolygonView.
 */
package com.calnerix.fieldnet.view.vri.polygon

import com.calnerix.fieldnet.modules.ApplicationModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(addsTo = ApplicationModule::class, injects = [VRIPolygonActivity::class])
class VRIPolygonModule(private val view: IVRIPolygonView) {

    @Provides
    @Singleton
    fun provideVRIPolygonView(): IVRIPolygonView = view
}
