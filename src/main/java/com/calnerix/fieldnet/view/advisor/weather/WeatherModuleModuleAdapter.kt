package com.calnerix.fieldnet.view.advisor.weather

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * A manager of modules and make contributions available for injection.
 */
class `WeatherModule$$ModuleAdapter` : ModuleAdapter<WeatherModule>(/* The module class */
    WeatherModule::class.java,
    /* The types needing injection. */
    arrayOf("members/com.calnerix.fieldnet.view.advisor.weather.WeatherActivity"),
    /* The classes requiring static injection. */
    arrayOfNulls<Class<*>>(0),
    false,
    /* The modules included by this module. */
    arrayOfNulls<Class<*>>(0),
    true,
    false) {
    override fun getBindings(
        keysToBindings: BindingsGroup,
        `module`: WeatherModule
    ) {
        keysToBindings.contributeProvidesBinding(
            "com.calnerix.fieldnet.view.advisor.weather.IWeatherView",
            ProvideWeatherViewProvidesAdapter(module)
        )
    }

    /**
     * Code gen module adapter for creating bindings
     */
    class ProvideWeatherViewProvidesAdapter(
        private val module: WeatherModule
    ) : ProvidesBinding<IWeatherView>(
        "com.calnerix.fieldnet.view.advisor.weather.IWeatherView",
        true,
        "com.calnerix.fieldnet.view.advisor.weather.WeatherModule",
        "provideWeatherView"
    ) {

        init {
            setLibrary(false)
        }

        override fun get(): IWeatherView {
            return module.provideWeatherView()
        }

    }
}
