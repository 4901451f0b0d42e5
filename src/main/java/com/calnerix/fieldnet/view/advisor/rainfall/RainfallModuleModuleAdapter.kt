/*
 * Registers RainfallModule's provider with Dagger. getBindings adds one binding, keyed by the
 * IRainfallView class name, whose get calls the module's provideRainfallView. The companion arrays
 * list RainfallActivity's members as the only injection target, with no static injections or
 * includes.
 */
package com.calnerix.fieldnet.view.advisor.rainfall

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * A manifest of `@Provides`, `@Inject`-annotated constructors and members.
 */
class `RainfallModule$$ModuleAdapter` : ModuleAdapter<RainfallModule>(RainfallModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false) {

    override fun getBindings(map: BindingsGroup, module: RainfallModule) {
        // This key string must match the one RainfallPresenter's adapter requests, or the
        // presenter's view dependency cannot be linked.
        map.contributeProvidesBinding("com.calnerix.fieldnet.view.advisor.rainfall.IRainfallView", ProvideRainfallViewProvidesAdapter(module))
    }

    class ProvideRainfallViewProvidesAdapter(private val module: RainfallModule) : ProvidesBinding<IRainfallView>(
            "com.calnerix.fieldnet.view.advisor.rainfall.IRainfallView", true,
            "com.calnerix.fieldnet.view.advisor.rainfall.RainfallModule", "provideRainfallView") {

        init {
            setLibrary(false)
        }

        override fun get(): IRainfallView = module.provideRainfallView()
    }

    companion object {
        private val INJECTS: Array<String>
        private val STATIC_INJECTIONS: Array<Class<*>>
        private val INCLUDES: Array<Class<*>>

        init {
            // The members/ prefix keys injection into an existing RainfallActivity rather than
            // constructing one.
            INJECTS = arrayOf("members/com.calnerix.fieldnet.view.advisor.rainfall.RainfallActivity")
            STATIC_INJECTIONS = emptyArray()
            INCLUDES = emptyArray()
        }
    }
}
