/*
 * Registers IrrigatedAreaModule with the Dagger 1 runtime: IrrigatedAreaActivity is the only
 * injection target, and one provides binding under the IIrrigatedAreaView key returns the module's
 * view.
 */
package com.calnerix.fieldnet.view.equipment.settings.irrigated

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * The flags are in Dagger 1's order: overrides false, complete true, library false. The module
 * adds no includes and no static injections.
 */
class `IrrigatedAreaModule$$ModuleAdapter` : ModuleAdapter<IrrigatedAreaModule>(IrrigatedAreaModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false) {

    override fun getBindings(map: BindingsGroup, module: IrrigatedAreaModule) {
        // The key string must equal the fully qualified name of IIrrigatedAreaView, or injecting
        // that type finds no binding.
        map.contributeProvidesBinding("com.calnerix.fieldnet.view.equipment.settings.irrigated.IIrrigatedAreaView", ProvideIrrigatedAreaViewProvidesAdapter(module))
    }

    class ProvideIrrigatedAreaViewProvidesAdapter(private val module: IrrigatedAreaModule) : ProvidesBinding<IIrrigatedAreaView>("com.calnerix.fieldnet.view.equipment.settings.irrigated.IIrrigatedAreaView", true, "com.calnerix.fieldnet.view.equipment.settings.irrigated.IrrigatedAreaModule", "provideIrrigatedAreaView") {
        init {
            setLibrary(false)
        }

        override fun get(): IIrrigatedAreaView = module.provideIrrigatedAreaView()
    }

    companion object {
        /**
         * The members/ key lets the graph inject IrrigatedAreaActivity's fields.
         */
        private val INJECTS = arrayOf("members/com.calnerix.fieldnet.view.equipment.settings.irrigated.IrrigatedAreaActivity")
        private val STATIC_INJECTIONS = emptyArray<Class<*>>()
        private val INCLUDES = emptyArray<Class<*>>()
    }
}
