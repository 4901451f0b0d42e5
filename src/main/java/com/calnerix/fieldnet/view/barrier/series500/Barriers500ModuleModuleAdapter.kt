/*
 * Registers Barriers500Module's one provider with the injection runtime. getBindings puts a
 * binding under IBarriers500View's name, backed by ProvideBarriersViewProvidesAdapter. That
 * adapter's get calls provideBarriersView on the module instance it holds. INJECTS names the
 * activity's members key, and the module declares no static injections or includes.
 */
package com.calnerix.fieldnet.view.barrier.series500

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

class `Barriers500Module$$ModuleAdapter`: ModuleAdapter<Barriers500Module>(Barriers500Module::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false) {
    override fun getBindings(map: BindingsGroup, module: Barriers500Module) {
        map.contributeProvidesBinding("com.calnerix.fieldnet.view.barrier.series500.IBarriers500View", ProvideBarriersViewProvidesAdapter(module))
    }

    companion object {
        private val INJECTS = arrayOf(
                "members/com.calnerix.fieldnet.view.barrier.series500.Barriers500Activity"
        )
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>()
    }

    class ProvideBarriersViewProvidesAdapter(private val module: Barriers500Module): ProvidesBinding<IBarriers500View>("com.calnerix.fieldnet.view.barrier.series500.IBarriers500View", true, "com.calnerix.fieldnet.view.barrier.series500.Barriers500Module", "provideBarriersView") {
        init {
            setLibrary(false)
        }
        override fun get(): IBarriers500View {
            // Always returns the view the module was constructed with, so every caller gets the
            // same object.
            return module.provideBarriersView()
        }

    }
}
