/*
 * Registers AdvancedPlansListModule with the Dagger 1 runtime: both plan list fragments may be
 * injected, and one provides binding under the IAdvancedPlansListView key returns the module's
 * view.
 */
package com.calnerix.fieldnet.view.plan.manage.advanced

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * Passes the companion's arrays with overrides false, complete true and library false, so the
 * runtime treats the module as complete and non-overriding.
 */
class `AdvancedPlansListModule$$ModuleAdapter` : ModuleAdapter<AdvancedPlansListModule>(AdvancedPlansListModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false) {

    override fun getBindings(map: BindingsGroup, module: AdvancedPlansListModule) {
        // Any injection of IAdvancedPlansListView in this graph, such as the list presenter's
        // constructor parameter, receives the module's view.
        map.contributeProvidesBinding("com.calnerix.fieldnet.view.plan.manage.advanced.IAdvancedPlansListView", ProvideAdvancedPlansListViewProvidesAdapter(module))
    }

    class ProvideAdvancedPlansListViewProvidesAdapter(private val module: AdvancedPlansListModule) : ProvidesBinding<IAdvancedPlansListView>("com.calnerix.fieldnet.view.plan.manage.advanced.IAdvancedPlansListView", true, "com.calnerix.fieldnet.view.plan.manage.advanced.AdvancedPlansListModule", "provideAdvancedPlansListView") {
        init {
            setLibrary(false)
        }

        /**
         * Returns whichever fragment built the module, so each tab's presenter talks to its own
         * fragment.
         */
        override fun get(): IAdvancedPlansListView = module.provideAdvancedPlansListView()
    }

    companion object {
        /**
         * Both fragments are listed for members injection because each one creates this module
         * with itself as the view.
         */
        private val INJECTS = arrayOf(
                "members/com.calnerix.fieldnet.view.plan.manage.advanced.AdvancedPlansListFragment",
                "members/com.calnerix.fieldnet.view.plan.manage.sectional.SectionalPlansListFragment")
        private val STATIC_INJECTIONS = emptyArray<Class<*>>()
        private val INCLUDES = emptyArray<Class<*>>()
    }
}
