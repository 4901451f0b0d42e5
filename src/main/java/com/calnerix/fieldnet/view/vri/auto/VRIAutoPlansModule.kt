/*
 * A Dagger module that supplies the view passed to its constructor as a singleton
 * IVRIAutoPlansView when VRIAutoPlansActivity is injected.
 */
package com.calnerix.fieldnet.view.vri.auto

import com.calnerix.fieldnet.modules.ApplicationModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(
        addsTo = ApplicationModule::class,
        injects = arrayOf(VRIAutoPlansActivity::class)
)
class VRIAutoPlansModule(private val view: IVRIAutoPlansView) {

    @Provides
    @Singleton
    fun provideVRIAutoPlansView(): IVRIAutoPlansView {
        return view
    }
}
