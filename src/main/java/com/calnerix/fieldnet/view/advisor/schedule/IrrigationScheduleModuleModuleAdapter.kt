/*
 * Registers IrrigationScheduleModule with Dagger at runtime. getBindings contributes one provides
 * binding keyed by the view interface name, and that binding answers get by calling the module's
 * provideIrrigationScheduleView. INJECTS names the activity's members key, the same key its inject
 * adapter uses, and the module declares no static injections or includes.
 */
package com.calnerix.fieldnet.view.advisor.schedule

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

class `IrrigationScheduleModule$$ModuleAdapter` : ModuleAdapter<IrrigationScheduleModule>(
    IrrigationScheduleModule::class.java,
    INJECTS,
    STATIC_INJECTIONS,
    IS_SINGLETON,
    INCLUDES,
    true, false) {

    override fun getBindings(graph: BindingsGroup, module: IrrigationScheduleModule) {
        graph.contributeProvidesBinding(
            "com.calnerix.fieldnet.view.advisor.schedule.IIrrigationScheduleView",
            ProvideIrrigationScheduleViewProvidesAdapter(module))
    }

    /**
     * Provides bindings for `@Provides`-annotated methods on IrrigationScheduleModule instances.
     */
    class ProvideIrrigationScheduleViewProvidesAdapter(private val module: IrrigationScheduleModule) :
        ProvidesBinding<IIrrigationScheduleView>("com.calnerix.fieldnet.view.advisor.schedule.IIrrigationScheduleView", true, "com.calnerix.fieldnet.view.advisor.schedule.IrrigationScheduleModule",
            "provideIrrigationScheduleView") {

        init {
            setLibrary(false)
        }

        /**
         * Each call goes to the module, which hands back the view it was constructed with, so
         * every get returns that same instance.
         */
        override fun get(): IIrrigationScheduleView {
            return module.provideIrrigationScheduleView()
        }
    }

    companion object {
        private val INJECTS = arrayOf<String>("members/com.calnerix.fieldnet.view.advisor.schedule.IrrigationScheduleActivity")
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
        private val INCLUDES = arrayOfNulls<Class<*>>(0)
        private const val IS_SINGLETON = false
    }
}
