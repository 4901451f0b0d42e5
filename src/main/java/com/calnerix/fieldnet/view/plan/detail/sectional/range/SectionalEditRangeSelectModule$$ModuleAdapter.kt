/*
 * Registers SectionalEditRangeSelectModule with the Dagger 1 runtime: SectionalEditRangeSelectActivity
 * is the only injection target, and one provides binding under the ISectionalEditRangeSelectView
 * key returns the module's view.
 */
package com.calnerix.fieldnet.view.plan.detail.sectional.range

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * The constructor flags read, in order, overrides false, complete true and library false; the key
 * arrays come from the companion object, which is set up when the class loads, before any instance
 * is built.
 */
class `SectionalEditRangeSelectModule$$ModuleAdapter` : ModuleAdapter<SectionalEditRangeSelectModule>(SectionalEditRangeSelectModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false) {

    override fun getBindings(map: BindingsGroup, module: SectionalEditRangeSelectModule) {
        // Keyed by the interface's fully qualified name, so an injected
        // ISectionalEditRangeSelectView in this graph is served by this binding.
        map.contributeProvidesBinding("com.calnerix.fieldnet.view.plan.detail.sectional.range.ISectionalEditRangeSelectView", ProvideSectionalEditRangeSelectViewProvidesAdapter(module))
    }

    class ProvideSectionalEditRangeSelectViewProvidesAdapter(private val module: SectionalEditRangeSelectModule) : ProvidesBinding<ISectionalEditRangeSelectView>("com.calnerix.fieldnet.view.plan.detail.sectional.range.ISectionalEditRangeSelectView", true, "com.calnerix.fieldnet.view.plan.detail.sectional.range.SectionalEditRangeSelectModule", "provideSectionalEditRangeSelectView") {
        init {
            setLibrary(false)
        }

        override fun get(): ISectionalEditRangeSelectView = module.provideSectionalEditRangeSelectView()
    }

    companion object {
        /**
         * The members/ prefix asks for field injection into an existing activity, not for
         * constructing one.
         */
        private val INJECTS = arrayOf("members/com.calnerix.fieldnet.view.plan.detail.sectional.range.SectionalEditRangeSelectActivity")
        private val STATIC_INJECTIONS = emptyArray<Class<*>>()
        private val INCLUDES = emptyArray<Class<*>>()
    }
}
