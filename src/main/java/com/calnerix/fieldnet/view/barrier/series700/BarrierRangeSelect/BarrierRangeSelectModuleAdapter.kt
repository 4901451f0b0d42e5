/*
 * Registers BarrierRangeSelectModule with the Dagger 1 runtime: BarrierRangeSelectActivity is the
 * only injection target, and the module's view is bound under both view keys.
 */
package com.calnerix.fieldnet.view.barrier.series700.BarrierRangeSelect

import com.calnerix.fieldnet.view.plan.detail.sectional.range.ISectionalEditRangeSelectView

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * The arguments follow Dagger 1's ModuleAdapter order: INJECTS as the injectable types, no static
 * injections, overrides false, no includes, complete true and library false.
 */
class `BarrierRangeSelectModule$$ModuleAdapter` : ModuleAdapter<BarrierRangeSelectModule>(BarrierRangeSelectModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false) {

    /**
     * Both bindings hold the module instance passed in here, so the two view keys return the same
     * view object that was handed to BarrierRangeSelectModule.
     */
    override fun getBindings(map: BindingsGroup, module: BarrierRangeSelectModule) {
        map.contributeProvidesBinding("com.calnerix.fieldnet.view.barrier.series700.BarrierRangeSelect.IBarrierRangeSelectView", ProvideBarrierRangeSelectViewProvidesAdapter(module))
        // Keys are fully qualified type names. This one must match the parent interface's name
        // exactly, or a lookup for that type finds no binding.
        map.contributeProvidesBinding("com.calnerix.fieldnet.view.plan.detail.sectional.range.ISectionalEditRangeSelectView", ProvideRangeSelectViewProvidesAdapter(module))
    }

    class ProvideBarrierRangeSelectViewProvidesAdapter(private val module: BarrierRangeSelectModule) : ProvidesBinding<IBarrierRangeSelectView>("com.calnerix.fieldnet.view.barrier.series700.BarrierRangeSelect.IBarrierRangeSelectView", true, "com.calnerix.fieldnet.view.barrier.series700.BarrierRangeSelect.BarrierRangeSelectModule", "provideBarrierRangeSelectView") {
        init {
            setLibrary(false)
        }

        override fun get(): IBarrierRangeSelectView = module.provideBarrierRangeSelectView()
    }

    class ProvideRangeSelectViewProvidesAdapter(private val module: BarrierRangeSelectModule) : ProvidesBinding<ISectionalEditRangeSelectView>("com.calnerix.fieldnet.view.plan.detail.sectional.range.ISectionalEditRangeSelectView", true, "com.calnerix.fieldnet.view.barrier.series700.BarrierRangeSelect.BarrierRangeSelectModule", "provideRangeSelectView") {
        init {
            setLibrary(false)
        }

        /**
         * Each get() goes back to the module's method, which returns the stored view rather than
         * building a new one.
         */
        override fun get(): ISectionalEditRangeSelectView = module.provideRangeSelectView()
    }

    companion object {
        /**
         * The members/ prefix is Dagger 1's key for injecting the activity's fields, as opposed to
         * a plain type key.
         */
        private val INJECTS = arrayOf("members/com.calnerix.fieldnet.view.barrier.series700.BarrierRangeSelect.BarrierRangeSelectActivity")
        private val STATIC_INJECTIONS = emptyArray<Class<*>>()
        private val INCLUDES = emptyArray<Class<*>>()
    }
}
