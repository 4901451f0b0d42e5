/*
 * Binds the running activity as IAvailableWaterView on top of the ApplicationModule graph, so
 * AvailableWaterPresenter can receive it in its constructor.
 */
package com.calnerix.fieldnet.view.advisor.zones.water

import com.calnerix.fieldnet.modules.ApplicationModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(
    addsTo = ApplicationModule::class,
    injects = [AvailableWaterActivity::class]
)
class AvailableWaterModule(private val view: IAvailableWaterView) {

    @Provides
    @Singleton
    fun provideAvailableWaterView(): IAvailableWaterView {
        return view
    }
}
