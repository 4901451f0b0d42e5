/*
 * Registers BarrierAreaModule with the Dagger 1 runtime: BarrierAreaActivity is the only injection
 * target, and one provides binding under the IBarrierAreaView key returns the module's view.
 */
package com.calnerix.fieldnet.view.equipment.settings.barrier

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * The constructor flags are in Dagger 1's order: no overrides, no includes, a complete module and
 * not a library module; INJECTS names the one class this module may inject.
 */
class `BarrierAreaModule$$ModuleAdapter` : ModuleAdapter<BarrierAreaModule>(BarrierAreaModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false) {

    override fun getBindings(map: BindingsGroup, module: BarrierAreaModule) {
        map.contributeProvidesBinding("com.calnerix.fieldnet.view.equipment.settings.barrier.IBarrierAreaView", ProvideBarrierAreaViewProvidesAdapter(module))
    }

    class ProvideBarrierAreaViewProvidesAdapter(private val module: BarrierAreaModule) : ProvidesBinding<IBarrierAreaView>("com.calnerix.fieldnet.view.equipment.settings.barrier.IBarrierAreaView", true, "com.calnerix.fieldnet.view.equipment.settings.barrier.BarrierAreaModule", "provideBarrierAreaView") {
        init {
            setLibrary(false)
        }

        override fun get(): IBarrierAreaView = module.provideBarrierAreaView()
    }

    companion object {
        /**
         * The members/ prefix asks for field injection of BarrierAreaActivity rather than a
         * binding of that type.
         */
        private val INJECTS = arrayOf("members/com.calnerix.fieldnet.view.equipment.settings.barrier.BarrierAreaActivity")
        private val STATIC_INJECTIONS = emptyArray<Class<*>>()
        private val INCLUDES = emptyArray<Class<*>>()
    }
}
