/*
 * Registers AdvancedPlanDetailModule's single provider with Dagger's binding graph. getBindings
 * files one ProvidesBinding under the IAdvancedPlanDetailView key, and that binding calls back
 * into the module each time the view is requested. The companion arrays state what the module
 * injects and includes.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * Module adapter for [AdvancedPlanDetailModule]; Dagger finds it by its class name.
 */
class `AdvancedPlanDetailModule$$ModuleAdapter` : ModuleAdapter<AdvancedPlanDetailModule>(
    AdvancedPlanDetailModule::class.java,
    INJECTS,
    STATIC_INJECTIONS,
    false,
    INCLUDES,
    true,
    false) {

    override fun getBindings(bindings: BindingsGroup, module: AdvancedPlanDetailModule) {
        // The key string must equal the fully qualified interface name, because that is the key
        // the presenter's inject adapter requests.
        bindings.contributeProvidesBinding(
            "com.calnerix.fieldnet.view.plan.detail.advanced.IAdvancedPlanDetailView",
            ProvideAdvancedPlanDetailViewProvidesAdapter(
                module))
    }

    /**
     * An adapter for the provider method in the module.
     */
    class ProvideAdvancedPlanDetailViewProvidesAdapter(private val module: AdvancedPlanDetailModule) :
        ProvidesBinding<IAdvancedPlanDetailView>(
            "com.calnerix.fieldnet.view.plan.detail.advanced.IAdvancedPlanDetailView",
            true,
            "com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailModule",
            "provideAdvancedPlanDetailView") {
        init {
            setLibrary(false)
        }

        override fun get(): IAdvancedPlanDetailView {
            return module.provideAdvancedPlanDetailView()
        }
    }

    companion object {
        /**
         * Only the activity is listed, matching the injects attribute on the module.
         */
        private val INJECTS = arrayOf("members/com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailActivity")
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>()
    }
}
