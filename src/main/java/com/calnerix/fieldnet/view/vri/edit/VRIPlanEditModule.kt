/*
 * Supplies the view passed to its constructor as the graph's IVRIPlanEditView, extending the
 * application module's graph so VRIPlanEditActivity can be injected.
 */
package com.calnerix.fieldnet.view.vri.edit

import com.calnerix.fieldnet.modules.ApplicationModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(
        addsTo = ApplicationModule::class,
        injects = arrayOf(VRIPlanEditActivity::class)
)
class VRIPlanEditModule(private val view: IVRIPlanEditView) {
    @Provides
    @Singleton
    fun provideVRIPlanEditView(): IVRIPlanEditView {
        return view
    }
}
