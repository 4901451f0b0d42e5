/*
 * Registers ZoneDetailModule's one provider with Dagger. getBindings contributes a ProvidesBinding
 * under the IZoneDetailView key. That binding's get calls provideZoneDetailView on the module
 * instance it was built with. The companion arrays list the activity members key and empty static
 * injections and includes.
 */
package com.calnerix.fieldnet.view.advisor.zones.details

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * A manager of a module's bindings.
 */
class `ZoneDetailModule$$ModuleAdapter` : ModuleAdapter<ZoneDetailModule>({
    /**
     * The immediately invoked lambda only yields the module class that is passed to the
     * ModuleAdapter constructor.
     */
    val result = ZoneDetailModule::class.java
    result
}()
, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false) {

    /**
     * A {@link dagger.internal.Binding binding} for {@link IZoneDetailView IZoneDetailView}.
     */
    class ProvideZoneDetailViewProvidesAdapter(private val module: ZoneDetailModule) : ProvidesBinding<IZoneDetailView>("com.calnerix.fieldnet.view.advisor.zones.details.IZoneDetailView", true, "com.calnerix.fieldnet.view.advisor.zones.details.ZoneDetailModule", "provideZoneDetailView") {
        init {
            setLibrary(false)
        }

        override fun get(): IZoneDetailView {
            return module.provideZoneDetailView()
        }

    }

    override fun getBindings(map: BindingsGroup, module: ZoneDetailModule) {
        // Each call creates a new provider around the given module, so the view it returns is the
        // one that module was constructed with.
        map.contributeProvidesBinding("com.calnerix.fieldnet.view.advisor.zones.details.IZoneDetailView", ProvideZoneDetailViewProvidesAdapter(module))
    }

    companion object {
        private val INJECTS = arrayOf("members/com.calnerix.fieldnet.view.advisor.zones.details.ZoneDetailActivity")
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
        private val INCLUDES = arrayOfNulls<Class<*>>(0)
    }
}
