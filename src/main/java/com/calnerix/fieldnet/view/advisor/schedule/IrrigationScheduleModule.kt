/*
 * Dagger module, added onto the application graph, that can inject the activity and supplies the
 * view it was constructed with as IIrrigationScheduleView.
 */
package com.calnerix.fieldnet.view.advisor.schedule

import com.calnerix.fieldnet.modules.ApplicationModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(
    addsTo = ApplicationModule::class,
    injects = [IrrigationScheduleActivity::class]
)
class IrrigationScheduleModule(private val view: IIrrigationScheduleView) {

    @Singleton
    @Provides
    fun provideIrrigationScheduleView(): IIrrigationScheduleView {
        return view
    }
}
