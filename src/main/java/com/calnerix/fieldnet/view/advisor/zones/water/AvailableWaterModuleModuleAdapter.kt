/*
 * Registers AvailableWaterModule's single provider with the Dagger graph. getBindings adds a
 * binding under the IAvailableWaterView key that calls provideAvailableWaterView on the module
 * instance passed in. The companion arrays give the superclass constructor the only injection
 * target plus empty static-injection and include lists.
 */
package com.calnerix.fieldnet.view.advisor.zones.water

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

class `AvailableWaterModule$$ModuleAdapter` : ModuleAdapter<AvailableWaterModule>(
    AvailableWaterModule::class.java,
    INJECTS,
    STATIC_INJECTIONS,
    false,
    INCLUDES,
    true,
    false
) {


    override fun getBindings(
        graph: BindingsGroup,
        module: AvailableWaterModule
    ) {
        graph.contributeProvidesBinding(
            "com.calnerix.fieldnet.view.advisor.zones.water.IAvailableWaterView",
            ProvideAvailableWaterViewProvidesAdapter(module)
        )
    }

    /**
     * Marked singleton by the true flag. The key and method-name strings must match the interface
     * name and the provider method in AvailableWaterModule.
     */
    class ProvideAvailableWaterViewProvidesAdapter(private val module: AvailableWaterModule) : ProvidesBinding<IAvailableWaterView>(
        "com.calnerix.fieldnet.view.advisor.zones.water.IAvailableWaterView",
        true,
        "com.calnerix.fieldnet.view.advisor.zones.water.AvailableWaterModule",
        "provideAvailableWaterView"
    ) {
        init {
            setLibrary(false)
        }

        override fun get(): IAvailableWaterView {
            return module.provideAvailableWaterView()
        }
    }

    companion object {
        private val INJECTS = arrayOf("members/com.calnerix.fieldnet.view.advisor.zones.water.AvailableWaterActivity")
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>()
    }
}
