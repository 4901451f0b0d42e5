/*
 * The Dagger 1 adapter for GrowthStagesModule. It names GrowthStagesActivity as the only injection
 * target and lists no static injections or includes. In getBindings it adds one provides binding,
 * keyed by IGrowthStagesView, that calls provideGrowthStagesView on the module instance.
 */
package com.calnerix.fieldnet.view.advisor.zones.stages

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

class `GrowthStagesModule$$ModuleAdapter` : ModuleAdapter<GrowthStagesModule>(GrowthStagesModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false) {
        companion object {
            private  val INJECTS: Array<String> = arrayOf("members/com.calnerix.fieldnet.view.advisor.zones.stages.GrowthStagesActivity" )
            private  val STATIC_INJECTIONS: Array<Class<*>> =arrayOf()
            private val INCLUDES: Array<Class<*>> =arrayOf()
}


override fun getBindings(map:BindingsGroup, module:GrowthStagesModule) {
        map.contributeProvidesBinding("com.calnerix.fieldnet.view.advisor.zones.stages.IGrowthStagesView",
        `GrowthStagesModule$$ModuleAdapter`.ProvideGrowthStagesViewProvidesAdapter(module))
        }

class ProvideGrowthStagesViewProvidesAdapter(private val module:GrowthStagesModule) : ProvidesBinding<IGrowthStagesView>("com.calnerix.fieldnet.view.advisor.zones.stages.IGrowthStagesView",
        true, "com.calnerix.fieldnet.view.advisor.zones.stages.GrowthStagesModule", "provideGrowthStagesView") {

        init {
            // Marks the binding as not coming from a library module.
            setLibrary(false)
        }

        override fun get():IGrowthStagesView {
        return module.provideGrowthStagesView()
        }

        }

}
