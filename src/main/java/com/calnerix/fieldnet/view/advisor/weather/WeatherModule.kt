package com.calnerix.fieldnet.view.advisor.weather

import com.calnerix.fieldnet.modules.ApplicationModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * This is the Dagger module
 */
@Module(injects = [WeatherActivity::class], addsTo = ApplicationModule::class)
class WeatherModule(// Reference to the view using this module
    private val view: IWeatherView
) {

    @Provides
    @Singleton
    fun provideWeatherView(): IWeatherView {
        return view
    }
}
