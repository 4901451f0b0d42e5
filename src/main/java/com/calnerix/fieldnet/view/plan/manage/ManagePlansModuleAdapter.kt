/*
 * Registers ManagePlansModule's provider with a Dagger binding graph. getBindings adds one binding
 * under the IManagePlansView key, and that binding's get calls provideManagePlanView on the given
 * module instance, returning the view the module was built with. The companion arrays declare
 * ManagePlansActivity as the only injection target, with no static injections and no included
 * modules.
 */
package com.calnerix.fieldnet.view.plan.manage

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

class `ManagePlansModule$$ModuleAdapter`
/**
 * Constructs a new [ModuleAdapter].
 */
    : ModuleAdapter<ManagePlansModule>(ManagePlansModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false) {

    override fun getBindings(
            graph: BindingsGroup,
            module: ManagePlansModule) {
        graph.contributeProvidesBinding("com.calnerix.fieldnet.view.plan.manage.IManagePlansView",
                ProvideManagePlanViewProvidesAdapter(module))

    }

    /**
     * Provides an instance of [ManagePlansModule.provideManagePlanView]
     */
    class ProvideManagePlanViewProvidesAdapter(private val module: ManagePlansModule) : ProvidesBinding<IManagePlansView>("com.calnerix.fieldnet.view.plan.manage.IManagePlansView",
            true, "com.calnerix.fieldnet.view.plan.manage.ManagePlansModule",
            "provideManagePlanView") {

        init {
            setLibrary(false)
        }

        /**
         * Each call delegates to the module, which returns its stored view, so the same instance
         * comes back every time.
         */
        override fun get(): IManagePlansView {
            return module.provideManagePlanView()
        }
    }

    companion object {
        private val INJECTS = arrayOf("members/com.calnerix.fieldnet.view.plan.manage.ManagePlansActivity")
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
        private val INCLUDES = arrayOfNulls<Class<*>>(0)
    }

}
